/*
 * Builds the requests for posting, forwarding, sharing, emotions and comments, with one endpoint
 * per method, each sent through a fresh DefaultHttpServiceClient whose ServiceTicket is returned.
 * Reads (detail, emotions, audiences, comments, share users, batch posts) use doGet, and writes
 * use doPost. Uploads use doPostWithFile or doPostWithFiles, with each file under a fixed field
 * name. The media variants step down when a file is null: addPostWithPicAndAudio falls back to
 * addPostWithPic when audio is missing, which in turn falls back to addPost when the picture is
 * missing, so each request carries only the files actually given. The class keeps no fields of its
 * own.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.CommentVO;
import com.selrovel.openapi.model.EmotionVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.PostVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.PostService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostServiceImpl extends BaseService implements PostService {
    /**
     * Only passes the provider up to BaseService.
     */
    public PostServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * A text-only post. circleId is handed to buildParam as the List itself, not joined into one
     * string, so how several circles are encoded is up to Params.
     */
    @Override
    public ServiceTicket addPost(String content, String scope, List<String> circleId, Callback<FeedVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_addPost));
        Params params = buildParam(
                new Object[] { "content", content },
                new Object[] { "scope", scope },
                new Object[] { "circleId", circleId });

        return client.doPost(params, callback);
    }

    /**
     * With a null pic this delegates to the four-argument addPost, so the request goes to the
     * plain addPost endpoint rather than the addPostWithPic endpoint.
     */
    @Override
    public ServiceTicket addPostWithPic(String content, String scope, List<String> circleId, File pic, Callback<FeedVO> callback) {
        if (pic == null) {
            return addPost(content, scope, circleId, callback);
        }

        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_addPostWithPic));
        Params params = buildParam(
                new Object[] { "content", content },
                new Object[] { "scope", scope },
                new Object[] { "circleId", circleId });

        // The picture is attached under the field name "pic", next to the same three text fields
        // that addPost sends.
        return client.doPostWithFile(params, pic, "pic", callback);
    }

    /**
     * The post being forwarded is named by both postId and publisherId, and is sent in one doPost
     * together with the new content, scope and circle list.
     */
    @Override
    public ServiceTicket forwardPost(String postId, String publisherId, String content, String scope, List<String> circleId, Callback<FeedVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_forwardPost));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId },
                new Object[] { "content", content },
                new Object[] { "scope", scope },
                new Object[] { "circleId", circleId });

        return client.doPost(params, callback);
    }

    /**
     * Here, and in the hide, abuse, emotion, detail and comment calls, a post is addressed by the
     * pair postId plus publisherId. removePost and hidePost send identical fields and differ only
     * in their endpoint.
     */
    @Override
    public ServiceTicket removePost(String postId, String publisherId, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_removePost));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId });

        return client.doPost(params, callback);
    }

    @Override
    public ServiceTicket hidePost(String postId, String publisherId, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_hidePost));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId });

        return client.doPost(params, callback);
    }

    /**
     * Adds a free-text reason as a third field; apart from that it is built like removePost.
     */
    @Override
    public ServiceTicket abusePost(String postId, String publisherId, String reason, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_abusePost));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId },
                new Object[] { "reason", reason });

        return client.doPost(params, callback);
    }

    /**
     * The emotion type is an unchecked string, and the callback receives an EmotionVO.
     */
    @Override
    public ServiceTicket addEmotion(String postId, String publisherId, String type, Callback<EmotionVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_addEmotion));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId },
                new Object[] { "type", type });

        return client.doPost(params, callback);
    }

    /**
     * Offset paging: the ints become decimal text, so offset 0 and size 20 are sent as "0" and
     * "20".
     */
    @Override
    public ServiceTicket getPostEmotions(String postId, String publisherId, int offset, int size, Callback<ResultList<EmotionVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_getPostEmotions));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId },
                new Object[] { "offset", String.valueOf(offset) },
                new Object[] { "size", String.valueOf(size) });

        return client.doGet(params, callback);
    }

    @Override
    public ServiceTicket getPostDetail(String postId, String publisherId, Callback<PostVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_getPostDetail));
        Params params = buildParam(
                new Object[]{"postId", postId},
                new Object[]{"publisherId", publisherId});
        return client.doGet(params, callback);
    }

    @Override
    public ServiceTicket getPostAudiences(String postId, String publisherId, int offset, int size,
            Callback<ResultList<UserVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_getPostAudiences));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId },
                new Object[] { "offset", String.valueOf(offset) },
                new Object[] { "size", String.valueOf(size) });
        return client.doGet(params, callback);
    }

    /**
     * Unlike the offset-based lists, comments page by a primitive long cursor, which therefore
     * cannot be null; cursor 0 is sent as "0". orderType is passed through unchecked.
     */
    @Override
    public ServiceTicket getPostComments(String postId, String publisherId, long cursor, int size, String orderType,
            Callback<ResultCursorList<CommentVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_getPostComments));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId },
                new Object[] { "cursor", String.valueOf(cursor) },
                new Object[] { "size", String.valueOf(size) },
                new Object[] { "orderType", orderType });
        return client.doGet(params, callback);
    }

    @Override
    public ServiceTicket addComment(String postId, String publisherId, String content, Callback<CommentVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_addComment));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId },
                new Object[] { "content", content });
        return client.doPost(params, callback);
    }

    @Override
    public ServiceTicket removeComment(String commentId, String postId, String publisherId, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_removeComment));
        Params params = buildParam(
                new Object[] { "commentId", commentId },
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId });
        return client.doPost(params, callback);
    }

    /**
     * Batch lookup: both lists go to buildParam as List objects under singular names. Nothing here
     * checks that postId and publisherId have the same length or matching order.
     */
    @Override
    public ServiceTicket getPosts(List<String> postId, List<String> publisherId, Callback<List<PostVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_getPosts));
        Params params = buildParam(
                new Object[] { "postId", postId },
                new Object[] { "publisherId", publisherId });
        return client.doGet(params, callback);
    }

    /**
     * An extended addPost that posts to the same addPost endpoint. time and location are passed as
     * objects (a Long and a LocationVO) rather than converted to text, and location comes before
     * time in the parameter order.
     */
    @Override
    public ServiceTicket addPost(String content, String scope, List<String> circleId, Long time, LocationVO location, String extra, Callback<FeedVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_addPost));
        Params params = buildParam(
                new Object[] { "content", content },
                new Object[] { "scope", scope },
                new Object[] { "circleId", circleId },
                new Object[] { "location", location },
                new Object[] { "time", time },
                new Object[] { "extra", extra });

        return client.doPost(params, callback);
    }


    /**
     * With a null pic this delegates to the seven-argument addPost, which keeps time, location and
     * extra. Otherwise the same six fields go out with the picture under "pic".
     */
    @Override
    public ServiceTicket addPostWithPic(String content, String scope, List<String> circleId, Long time, LocationVO location, String extra, File pic, Callback<FeedVO> callback) {
        if (pic == null) {
            return addPost(content, scope, circleId, time, location, extra, callback);
        }

        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_addPostWithPic));
        Params params = buildParam(
                new Object[] { "content", content },
                new Object[] { "scope", scope },
                new Object[] { "circleId", circleId },
                new Object[] { "location", location },
                new Object[] { "time", time },
                new Object[] { "extra", extra });

        return client.doPostWithFile(params, pic, "pic", callback);
    }

    /**
     * offset and size are boxed Integers, so a null becomes the text "null" through String.valueOf
     * instead of being dropped. Only postId identifies the post here, without a publisherId.
     */
    @Override
    public ServiceTicket getPostShareUsers(String postId, Integer offset, Integer size,
            Callback<ResultList<UserVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_getShareUsers));
        Params params = buildParam(
                new Object[]{"postId", postId},
                new Object[]{"offset", String.valueOf(offset)},
                new Object[]{"size", String.valueOf(size)});

        return client.doGet(params, callback);
    }

    /**
     * Only postId is sent, with no publisherId.
     */
    @Override
    public ServiceTicket unsharePost(String postId, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_unsharePost));
        Params params = buildParam(
                new Object[]{"postId", postId});

        return client.doPost(params, callback);
    }

    /**
     * Here time is converted with String.valueOf, unlike the addPost variants, which pass the Long
     * as it is. A null time is therefore sent as the text "null", while location stays a
     * LocationVO object.
     */
    @Override
    public ServiceTicket sharePost(String postId, String publisherId, Long time, LocationVO location, String extra, Callback<PostVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_sharePost));

        Params params = buildParam(
                new Object[]{"postId", postId},
                new Object[]{"publisherId", publisherId},
                new Object[]{"time", String.valueOf(time)},
                new Object[]{"location", location},
                new Object[]{"extra", extra});

        return client.doPost(params, callback);
    }

    /**
     * Picks one of three requests by which files are present. With no audio it goes to
     * addPostWithPic, which may itself fall back to addPost. Audio without a picture becomes a
     * single-file upload under "audio", and both files become a two-file upload. duration is sent
     * only on the two audio paths and is dropped without audio.
     */
    @Override
    public ServiceTicket addPostWithPicAndAudio(String content, String scope, List<String> circleId, File pic, File audio, Long duration, Long time, LocationVO location, String extra, Callback<FeedVO> callback) {
        if (audio == null) {
            return addPostWithPic(content, scope, circleId, time, location, extra, pic, callback);
        }
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.POST_SERVICE_addPostWithPicAndAudio));
        Params params;
        // The audio-only case: for example, with pic null, audio set and duration 12, the request
        // sends duration "12" and the audio under "audio" to the addPostWithPicAndAudio endpoint.
        if (pic == null) {
            params = buildParam(
                    new Object[] { "content", content },
                    new Object[] { "scope", scope },
                    new Object[] { "circleId", circleId },
                    new Object[] { "location", location },
                    new Object[] { "time", time },
                    new Object[] { "duration", String.valueOf(duration) },
                    new Object[] { "extra", extra });
            return client.doPostWithFile(params, audio, "audio", callback);
        }

        // The map keys are the field names the two files are sent under in doPostWithFiles.
        Map<String, File> fileMap = new HashMap<String, File>();
        fileMap.put("pic", pic);
        fileMap.put("audio", audio);
        // Sends the same seven fields as the audio-only branch; a null duration goes out as the
        // text "null".
        params = buildParam(
                new Object[] { "content", content },
                new Object[] { "scope", scope },
                new Object[] { "circleId", circleId },
                new Object[] { "location", location },
                new Object[] { "time", time },
                new Object[] { "duration", String.valueOf(duration) },
                new Object[] { "extra", extra });
        return client.doPostWithFiles(params, fileMap, callback);
    }
}
