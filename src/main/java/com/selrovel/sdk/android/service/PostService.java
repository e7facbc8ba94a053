/*
 * Declares the post operations: creating posts with an optional picture, audio, time and location,
 * forwarding and sharing, moderation, emotions, comments and lookups. Every method takes a
 * Callback typed to its result as its last argument and returns a ServiceTicket. Within each
 * addPost and addPostWithPic pair, the longer overload only adds belongTime, location and extra.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.CommentVO;
import com.selrovel.openapi.model.EmotionVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.PostVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.io.File;
import java.util.List;

public interface PostService {

    /**
     * Short form that carries no belongTime, location or extra.
     */
    ServiceTicket addPost(String content, String scope, List<String> circleId, Callback<FeedVO> callback);
    
    /**
     * @param belongTime set a specify time for this post
     * @param location set a location for this post. if NULL do nothing
     */
    ServiceTicket addPost(String content, String scope, List<String> circleId, Long belongTime, LocationVO location, String extra, Callback<FeedVO> callback);

    /**
     * Same as the short addPost, plus one picture file.
     */
    ServiceTicket addPostWithPic(String content, String scope, List<String> circleId, File pic, Callback<FeedVO> callback);
    
    /**
     * Picture variant of the long addPost, taking belongTime, location and extra as well as pic.
     */
    ServiceTicket addPostWithPic(String content, String scope, List<String> circleId, Long belongTime, LocationVO location, String extra, File pic, Callback<FeedVO> callback);

    /**
     * @param duration audio duration of milliseconds
     */
    ServiceTicket addPostWithPicAndAudio(String text, String scope, List<String> circleId, File pic, File audio, Long duration, Long belongTime, LocationVO location, String extra, Callback<FeedVO> callback);
    
    /**
     * Identifies the source both by postId and by fromUserId, and adds new content, a tagType and
     * target circles.
     */
    ServiceTicket forwardPost(String postId, String fromUserId, String content,
            String tagType, List<String> circleId, Callback<FeedVO> callback);

    /**
     * Like most post calls here, the moderation calls pass an operatorId next to postId; abusePost
     * also passes a free-text reason.
     */
    ServiceTicket removePost(String postId, String operatorId, Callback<Callback.Void> callback);

    ServiceTicket hidePost(String postId, String operatorId, Callback<Callback.Void> callback);

    ServiceTicket abusePost(String postId, String operatorId, String reason, Callback<Callback.Void> callback);

    /**
     * Returns the created EmotionVO; getPostEmotions then lists emotions, paged by int offset and
     * size.
     */
    ServiceTicket addEmotion(String postId, String operatorId, String emotion, Callback<EmotionVO> callback);
    ServiceTicket getPostEmotions(String postId, String operatorId, int offset, int size, Callback<ResultList<EmotionVO>> callback);
    ServiceTicket getPostDetail(String postId, String operatorId, Callback<PostVO> callback);
    /**
     * Batch lookup by lists of ids; the result is a plain List, not a paged ResultList.
     */
    ServiceTicket getPosts(List<String> postIds, List<String> operatorIds, Callback<List<PostVO>> callback);
    ServiceTicket getPostAudiences(String postId, String operatorId, int offset, int size, Callback<ResultList<UserVO>> callback);

    /**
     * Comments are cursor-paged from sinceTime, with direction given as a free string, unlike the
     * offset-paged emotions and audiences.
     */
    ServiceTicket getPostComments(String postId, String operatorId, long sinceTime, int size, String direction, Callback<ResultCursorList<CommentVO>> callback);
    ServiceTicket addComment(String postId, String operatorId, String content, Callback<CommentVO> callback);
    /**
     * The callback parameter is named ret here and in unsharePost, but it plays the same role as
     * callback elsewhere.
     */
    ServiceTicket removeComment(String postId, String operatorId, String commentId, Callback<Callback.Void> ret);

    /**
     * Offset and size are boxed Integers here, so they can be null, unlike the int paging of
     * getPostEmotions and getPostAudiences.
     */
    ServiceTicket getPostShareUsers(String postId, Integer offset, Integer size, Callback<ResultList<UserVO>> callback);
    ServiceTicket unsharePost(String postId, Callback<Callback.Void> ret);
    /**
     * Yields a PostVO rather than the FeedVO returned by the add and forward calls.
     */
    ServiceTicket sharePost(String postId, String content, Long belongTime, LocationVO location, String extra, Callback<PostVO> callback);
}
