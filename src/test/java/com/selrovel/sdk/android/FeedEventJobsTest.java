package com.selrovel.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.PheromoneVO;
import com.selrovel.openapi.model.PostType;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.ScoreSummaryVO;
import com.selrovel.sdk.android.service.EventService;
import com.selrovel.sdk.android.service.FeedService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.stubs.StandInServer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Jobs 11 and 12: the feeds, and events with their posts, check-ins, scores and favourites.
 */
public class FeedEventJobsTest extends JobTestBase {

    @Test
    public void feedsPageThroughPosts() {
        // The older post goes into circle c1 and the newer into none, so the circle query later
        // returns only the older.
        call(new Recorder<FeedVO>() {}, r -> Selrovel.getPostService().addPost("older", "public", Arrays.asList("c1"), r));
        call(new Recorder<FeedVO>() {}, r -> Selrovel.getPostService().addPost("newer", "public", null, r));
        FeedService feeds = Selrovel.getFeedService();
        List<String> types = PostType.buildTypes(PostType.TEXT, PostType.PHOTO);
        // Cursor 0 with a page size of 1: the newest post comes first and the total still counts
        // both.
        ResultCursorList<FeedVO> first = call(new Recorder<ResultCursorList<FeedVO>>() {},
                r -> feeds.getMainPosts(types, 0, 1, false, r));
        assertEquals("newer", first.getValues().get(0).getContent());
        assertEquals(Long.valueOf(2), first.getTotalCount());
        // Passing back the returned cursor gives the next page, here the older post.
        ResultCursorList<FeedVO> next = call(new Recorder<ResultCursorList<FeedVO>>() {},
                r -> feeds.getMainPosts(types, first.getNextCursor(), 1, false, r));
        assertEquals("older", next.getValues().get(0).getContent());

        List<Recorder<ResultCursorList<FeedVO>>> lists = Arrays.asList(new Recorder<ResultCursorList<FeedVO>>() {},
                new Recorder<ResultCursorList<FeedVO>>() {}, new Recorder<ResultCursorList<FeedVO>>() {});
        // All three requests are issued before any is awaited in the loop below.
        feeds.getIncomingPosts(types, 0, 10, true, lists.get(0));
        feeds.getUserPosts("alice", types, 0, 10, lists.get(1));
        feeds.getMainFeeds(types, 0, 10, true, lists.get(2));
        for (Recorder<ResultCursorList<FeedVO>> list : lists) {
            // Each list holds both posts, newest first, so the older sits at index 1.
            assertEquals("older", list.await().getValues().get(1).getContent());
        }
        ResultCursorList<FeedVO> circle = call(new Recorder<ResultCursorList<FeedVO>>() {},
                r -> feeds.getCirclePosts("c1", types, 0, 10, true, r));
        assertEquals(Long.valueOf(1), circle.getTotalCount());
        assertEquals("older", circle.getValues().get(0).getContent());
        // bob has posted nothing here, so his list is empty rather than null.
        assertEquals(0, call(new Recorder<ResultCursorList<FeedVO>>() {},
                r -> feeds.getUserPosts("bob", types, 0, 10, r)).getValues().size());
        assertEquals(2, call(new Recorder<List<PheromoneVO>>() {}, r -> feeds.getMainPheromones("friend", 0, 0, 10, r)).size());
    }

    @Test
    public void eventsFromAddToRemove() throws Exception {
        EventService events = Selrovel.getEventService();
        // Coordinates with fractional parts check that the location survives the round trip
        // unrounded; only longitude is asserted.
        LocationVO location = new LocationVO();
        location.setLatitude(30.25);
        location.setLongitude(120.5);
        EventVO party = call(new Recorder<EventVO>() {}, r -> events.addEvent("Party", "social",
                Arrays.asList("c1"), Arrays.asList("u2", "u3"), location, "bring food", "x", r));
        assertEquals(Arrays.asList("u2", "u3"), party.getWithId());
        assertEquals(120.5, party.getLocation().getLongitude(), 0);
        assertEquals("bring food", call(new Recorder<EventVO>() {}, r -> events.getEvent(party.getId(), r)).getDescription());
        EventVO talk = call(new Recorder<EventVO>() {}, r -> events.addEvent("Talk", "work", null, null, location, "d", null, r));
        // Both events count for alice, and recommend with a page size of 1 returns Talk first.
        assertEquals(2, call(new Recorder<ResultList<EventVO>>() {}, r -> events.getEvents("mine", "alice", 0, 10, r)).getTotalCount());
        assertEquals("Talk", call(new Recorder<ResultList<EventVO>>() {}, r -> events.recommend(0, 1, r)).getValues().get(0).getTitle());

        // The new title, bulletin and extra are read back below; the cover's pic of 55 matches the
        // number passed to file.
        call(new Recorder<Callback.Void>() {}, r -> events.update(party.getId(), "Party!", "8pm", "bring more", "y", r));
        File cover = file("cover.png", 55);
        call(new Recorder<Callback.Void>() {}, r -> events.updateCover(party.getId(), cover, r));
        EventVO updated = call(new Recorder<EventVO>() {}, r -> events.getEvent(party.getId(), r));
        assertEquals("Party!", updated.getTitle());
        assertEquals("8pm", updated.getBulletin());
        assertEquals("55", updated.getPic());
        assertEquals("y", updated.getExtra());

        // alice checks into both events, bob checks into the party and favourites it, then alice
        // checks out, leaving bob as the only member.
        call(new Recorder<Callback.Void>() {}, r -> events.checkin(party.getId(), r));
        call(new Recorder<Callback.Void>() {}, r -> events.checkin(talk.getId(), r));
        signInAs("bob");
        call(new Recorder<Callback.Void>() {}, r -> events.checkin(party.getId(), r));
        call(new Recorder<String>() {}, r -> events.addFavorite(party.getId(), r));
        signInAs("alice");
        call(new Recorder<Callback.Void>() {}, r -> events.checkout(party.getId(), r));
        assertEquals(Arrays.asList("bob"), ids(call(new Recorder<ResultList<ConnectionVO>>() {}, r -> events.members(party.getId(), 0, 10, r))));
        call(new Recorder<Callback.Void>() {}, r -> events.inviteCheckin(party.getId(), Arrays.asList("u2"), r));
        // Seeds the server so code A1B2 leads to the party; checking in by code returns the event
        // id, and the members then list alice and bob.
        StandInServer.put("/event/code", "code", "A1B2", "eventId", party.getId());
        assertEquals(party.getId(), call(new Recorder<String>() {}, r -> events.checkinByCode("A1B2", r)));
        assertEquals("Party!", call(new Recorder<EventVO>() {}, r -> events.getByCode("A1B2", r)).getTitle());
        assertEquals(Arrays.asList("alice", "bob"), ids(call(new Recorder<ResultList<ConnectionVO>>() {}, r -> events.members(party.getId(), 0, 10, r))));

        File pic = file("p.png", 10);
        File audio = file("a.amr", 20);
        // Three posts go to the party and one to Talk; the party's post feed must hold exactly
        // three, so posts stay with their own event.
        assertEquals("text", call(new Recorder<FeedVO>() {}, r -> events.addPost(party.getId(), "text", "public", null, r)).getContent());
        // The pic and audio values read back, 10 and 20, match the numbers passed to file for the
        // picture and the audio.
        assertEquals("10", call(new Recorder<FeedVO>() {},
                r -> events.addPostWithPic(party.getId(), "pic", "public", null, 1L, location, null, pic, r)).getPic());
        FeedVO both = call(new Recorder<FeedVO>() {},
                r -> events.addPostWithPicAndAudio(party.getId(), "both", "public", null, pic, audio, 3L, 1L, location, null, r));
        assertEquals("20", both.getAudio());
        call(new Recorder<FeedVO>() {}, r -> events.addPost(talk.getId(), "elsewhere", "public", null, r));
        assertEquals(3, call(new Recorder<ResultCursorList<FeedVO>>() {},
                r -> Selrovel.getFeedService().getEventPosts(party.getId(), null, 0, 10, false, r)).getValues().size());

        // The score summary echoes the score sent.
        ScoreSummaryVO score = call(new Recorder<ScoreSummaryVO>() {}, r -> events.addScore(party.getId(), 5, r));
        assertEquals(5, score.getScore());
        assertNotNull(call(new Recorder<String>() {}, r -> events.addFavorite(party.getId(), r)));
        call(new Recorder<String>() {}, r -> events.addFavorite(talk.getId(), r));
        // Talk was favourited after the party yet is listed first, so favourites come newest
        // first.
        assertEquals(Arrays.asList("Talk", "Party!"), call(new Recorder<ResultList<EventVO>>() {},
                r -> events.getFavoriteEvents(0, 10, r)).getValues().stream().map(EventVO::getTitle).collect(Collectors.toList()));
        // Followers are alice and bob because bob favourited the party earlier; removing alice's
        // favourite leaves only bob.
        assertEquals(Arrays.asList("alice", "bob"), ids(call(new Recorder<ResultList<ConnectionVO>>() {}, r -> events.listFollowers(party.getId(), 0, 10, r))));
        call(new Recorder<Callback.Void>() {}, r -> events.removeFavorite(party.getId(), r));
        assertEquals(Arrays.asList("bob"), ids(call(new Recorder<ResultList<ConnectionVO>>() {}, r -> events.listFollowers(party.getId(), 0, 10, r))));
        assertEquals(talk.getId(), call(new Recorder<ResultList<EventVO>>() {},
                r -> events.getFavoriteEvents(0, 10, r)).getValues().get(0).getId());
        // After removal the event lookup fails with the server's not_found error, read through
        // callError.
        call(new Recorder<Callback.Void>() {}, r -> events.remove(party.getId(), r));
        assertEquals("not_found", callError(new Recorder<EventVO>() {},
                r -> events.getEvent(party.getId(), (Recorder<EventVO>) r)).getError());
    }
}
