/*
 * Runs user, circle, post, comment and emotion calls from start to end against the test server,
 * each call driven through call or callError from JobTestBase. Every test writes data and then
 * reads it back through other service methods, so each check depends on the writes before it in
 * the same test. signInAs switches which user the later calls act as, and file builds an upload
 * file of a given size, whose number comes back as the pic or audio value.
 */
package com.selrovel.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.selrovel.openapi.model.CircleDetailVO;
import com.selrovel.openapi.model.CommentVO;
import com.selrovel.openapi.model.EmotionVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.PostVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.UserPageVO;
import com.selrovel.openapi.model.UserProfileVO;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.service.CircleService;
import com.selrovel.sdk.android.service.PostService;
import com.selrovel.sdk.android.service.UserService;
import com.selrovel.sdk.android.spi.http.Callback;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Jobs 7 to 10: users, circles, posts, and the comments and emotions on a post.
 */
public class UserCirclePostJobsTest extends JobTestBase {

    @Test
    public void usersProfilePageAndAvatar() throws Exception {
        UserService users = Selrovel.getUserService();
        // Bob writes a profile first, so that it can be read back at the end of the test while
        // Alice is signed in.
        signInAs("bob");
        call(new Recorder<UserProfileVO>() {}, r -> users.updateUserProfile("Bob", "male", null, null, null, null, r));
        signInAs("alice");
        UserProfileVO profile = call(new Recorder<UserProfileVO>() {},
                r -> users.updateUserProfile("Alice", "female", "1990-01-01", "杭州", "Selrovel", "hi", r));
        assertEquals("杭州", profile.getCity());
        // The number passed to file comes back as the pic value, which is why "321" is expected
        // below.
        File pic = file("face.png", 321);
        UserProfileVO withPic = call(new Recorder<UserProfileVO>() {},
                r -> users.updateUserProfile("Alice B", "female", "1990-01-01", "杭州", "Selrovel", "hi", pic, r));
        // The update with a picture changes the same profile in place, so the id is unchanged.
        assertEquals(profile.getId(), withPic.getId());
        assertEquals("321", withPic.getPic());
        assertEquals("Alice B", call(new Recorder<UserProfileVO>() {}, r -> users.getUserProfile(profile.getId(), r)).getName());
        UserPageVO page = call(new Recorder<UserPageVO>() {}, r -> users.getUserPage(profile.getId(), r));
        assertEquals("Selrovel", page.getCompany());
        // Alice is reading her own page, and it reports "noncontact".
        assertEquals("noncontact", page.getConnectionType());
        // uploadAvatar changes only the picture; the name set just before is kept.
        UserProfileVO avatar = call(new Recorder<UserProfileVO>() {}, r -> users.uploadAvatar(file("avatar.png", 77), r));
        assertEquals("77", avatar.getPic());
        assertEquals("Alice B", avatar.getName());
        assertEquals("77", call(new Recorder<UserProfileVO>() {}, r -> users.getUserProfile(profile.getId(), r)).getPic());
        // Bob's profile is still there after the switch to Alice.
        assertEquals("Bob", call(new Recorder<UserProfileVO>() {}, r -> users.getUserProfile("bob", r)).getName());
    }

    @Test
    public void circlesListAddRenameRemove() {
        CircleService circles = Selrovel.getCircleService();
        // Circle names are non-ASCII text, which tests that it reaches the server and comes back
        // unchanged.
        CircleDetailVO family = call(new Recorder<CircleDetailVO>() {}, r -> circles.addCircle("家人", r));
        CircleDetailVO work = call(new Recorder<CircleDetailVO>() {}, r -> circles.addCircle("同事", r));
        assertEquals(2, call(new Recorder<List<CircleDetailVO>>() {}, circles::getCircles).size());
        assertEquals("家", call(new Recorder<CircleDetailVO>() {}, r -> circles.renameCircle(family.getId(), "家", r)).getName());
        // removeCircle reports success with the shared Callback.Void instance.
        assertSame(Callback.Void.instance(), call(new Recorder<Callback.Void>() {}, r -> circles.removeCircle(work.getId(), r)));
        List<CircleDetailVO> left = call(new Recorder<List<CircleDetailVO>>() {}, circles::getCircles);
        assertEquals(1, left.size());
        assertEquals("家", left.get(0).getName());
        // Renaming keeps the circle's id, and only the removed circle is gone.
        assertEquals(family.getId(), left.get(0).getId());
    }

    @Test
    public void postsAddForwardShareHideRemoveAndRead() throws Exception {
        PostService posts = Selrovel.getPostService();
        List<String> circleIds = Arrays.asList("c1", "c2");
        // The content is stored as given, with the bracketed prefix left in place.
        FeedVO text = call(new Recorder<FeedVO>() {}, r -> posts.addPost("[draft] hello", "public", circleIds, r));
        assertEquals("[draft] hello", text.getContent());
        assertEquals("public", text.getScope());
        File pic = file("p.png", 100);
        File audio = file("a.amr", 2000);
        FeedVO withPic = call(new Recorder<FeedVO>() {}, r -> posts.addPostWithPic("pic", "public", circleIds, pic, r));
        assertEquals("100", withPic.getPic());
        LocationVO location = new LocationVO();
        location.setLatitude(30.25);
        // The long form carries picture, audio, duration and location; the checks below confirm
        // that each of them reaches the stored feed.
        FeedVO both = call(new Recorder<FeedVO>() {}, r -> posts.addPostWithPicAndAudio("both", "friend", circleIds,
                pic, audio, 12L, 1000L, location, "x", r));
        assertEquals("100", both.getPic());
        assertEquals("2000", both.getAudio());
        assertEquals("both", both.getContent());
        assertEquals(circleIds, both.getCircleId());
        assertEquals(30.25, both.getLocation().getLatitude(), 0);
        assertEquals(Long.valueOf(12), both.getDuration());
        // A null picture is allowed, and it gives a post with audio only and a null pic.
        FeedVO audioOnly = call(new Recorder<FeedVO>() {}, r -> posts.addPostWithPicAndAudio("voice", "friend", circleIds,
                null, audio, 12L, 1000L, location, "x", r));
        assertEquals("2000", audioOnly.getAudio());
        assertNull(audioOnly.getPic());
        FeedVO forwarded = call(new Recorder<FeedVO>() {},
                r -> posts.forwardPost(text.getId(), "alice", "look", "public", circleIds, r));
        assertEquals("look", forwarded.getContent());

        PostVO share = call(new Recorder<PostVO>() {}, r -> posts.sharePost(text.getId(), "alice", null, location, "e", r));
        // A share made with a null third argument has no time set.
        assertNull(share.getTime());
        assertEquals("alice", call(new Recorder<ResultList<UserVO>>() {},
                r -> posts.getPostShareUsers(text.getId(), 0, 10, r)).getValues().get(0).getId());
        call(new Recorder<Callback.Void>() {}, r -> posts.unsharePost(text.getId(), r));
        // After the unshare no share users are left.
        assertEquals(0, call(new Recorder<ResultList<UserVO>>() {}, r -> posts.getPostShareUsers(text.getId(), 0, 10, r)).getTotalCount());
        assertEquals("[draft] hello", call(new Recorder<PostVO>() {}, r -> posts.getPostDetail(text.getId(), "alice", r)).getContent());
        assertEquals(0, call(new Recorder<ResultList<UserVO>>() {},
                r -> posts.getPostAudiences(text.getId(), "alice", 0, 10, r)).getValues().size());

        assertEquals("pic", call(new Recorder<PostVO>() {}, r -> posts.getPostDetail(withPic.getId(), "alice", r)).getContent());
        List<PostVO> several = call(new Recorder<List<PostVO>>() {},
                r -> posts.getPosts(Arrays.asList(text.getId(), both.getId()), Arrays.asList("alice", "alice"), r));
        // Posts come back as both then text, the reverse of the order in which the ids were asked
        // for.
        assertEquals(Arrays.asList("both", "[draft] hello"), Arrays.asList(several.get(0).getContent(), several.get(1).getContent()));
        assertEquals(2, several.size());
        call(new Recorder<Callback.Void>() {}, r -> posts.hidePost(forwarded.getId(), "alice", r));
        // The hidden forwarded post is missing from the author's list; the rest come back newest
        // first.
        assertEquals(Arrays.asList("voice", "both", "pic", "[draft] hello"), call(new Recorder<ResultCursorList<FeedVO>>() {},
                r -> Selrovel.getFeedService().getUserPosts("alice", null, 0, 10, r)).getValues().stream().map(FeedVO::getContent).collect(Collectors.toList()));
        call(new Recorder<Callback.Void>() {}, r -> posts.abusePost(forwarded.getId(), "alice", "spam", r));
        call(new Recorder<Callback.Void>() {}, r -> posts.removePost(withPic.getId(), "alice", r));
        // A removed post is reported through the callback as "not_found".
        assertEquals("not_found", callError(new Recorder<PostVO>() {},
                r -> posts.getPostDetail(withPic.getId(), "alice", (Recorder<PostVO>) r)).getError());
        // An upload file that does not exist ends in error "99999" through the callback.
        assertEquals("99999", callError(new Recorder<FeedVO>() {}, r -> posts.addPostWithPic("gone", "public", circleIds,
                new File(folder.getRoot(), "missing.png"), (Recorder<FeedVO>) r)).getError());
    }

    @Test
    public void commentsAndEmotionsOnAPost() {
        PostService posts = Selrovel.getPostService();
        // A post may be added with null circle ids.
        FeedVO post = call(new Recorder<FeedVO>() {}, r -> posts.addPost("hello", "public", null, r));
        FeedVO other = call(new Recorder<FeedVO>() {}, r -> posts.addPost("other", "public", null, r));
        // A comment and an emotion on another post check that the later reads are filtered by
        // post.
        call(new Recorder<CommentVO>() {}, r -> posts.addComment(other.getId(), "alice", "elsewhere", r));
        call(new Recorder<EmotionVO>() {}, r -> posts.addEmotion(other.getId(), "alice", "cry", r));
        CommentVO first = call(new Recorder<CommentVO>() {}, r -> posts.addComment(post.getId(), "alice", "好", r));
        assertEquals(post.getId(), first.getPostId());
        call(new Recorder<CommentVO>() {}, r -> posts.addComment(post.getId(), "alice", "second", r));
        ResultCursorList<CommentVO> comments = call(new Recorder<ResultCursorList<CommentVO>>() {},
                r -> posts.getPostComments(post.getId(), "alice", 0, 10, "desc", r));
        // Only the two comments on this post are counted; the one on the other post is left out.
        assertEquals(Long.valueOf(2), comments.getTotalCount());
        // With "desc" the newer comment comes first.
        assertEquals(Arrays.asList("second", "好"), Arrays.asList(comments.getValues().get(0).getContent(),
                comments.getValues().get(1).getContent()));
        // removeComment takes the comment id and then the post id; one comment is left afterwards.
        call(new Recorder<Callback.Void>() {}, r -> posts.removeComment(first.getId(), post.getId(), "alice", r));
        assertEquals(Long.valueOf(1), call(new Recorder<ResultCursorList<CommentVO>>() {},
                r -> posts.getPostComments(post.getId(), "alice", 0, 10, "desc", r)).getTotalCount());

        assertEquals("like", call(new Recorder<EmotionVO>() {}, r -> posts.addEmotion(post.getId(), "alice", "like", r)).getType());
        call(new Recorder<EmotionVO>() {}, r -> posts.addEmotion(post.getId(), "alice", "smile", r));
        // With 1 as the start argument both emotions still come back, with "like" first.
        ResultList<EmotionVO> emotions = call(new Recorder<ResultList<EmotionVO>>() {},
                r -> posts.getPostEmotions(post.getId(), "alice", 1, 10, r));
        assertEquals(2, emotions.getTotalCount());
        assertEquals("like", emotions.getValues().get(0).getType());
    }
}
