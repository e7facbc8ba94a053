/*
 * Exercises the notification, remind, search and internal services as alice, with each request
 * awaited through call, which fails on a service error. Records that no SDK call can create, such
 * as system notifications, reminders, versions, banners, configs and recommendations, are seeded
 * with StandInServer.put before they are read. Within each test, later assertions rely on the
 * state left by earlier steps: toggles, resets, bindings, stored settings and added friends. Many
 * write calls are only checked to finish without a service error.
 */
package com.selrovel.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrovel.openapi.model.AddressBookVO;
import com.selrovel.openapi.model.BannerVO;
import com.selrovel.openapi.model.ClientVersionVO;
import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.FriendNotificationVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.MobileVerifyType;
import com.selrovel.openapi.model.NotificationForFriendVO;
import com.selrovel.openapi.model.NotificationVO;
import com.selrovel.openapi.model.PersonVO;
import com.selrovel.openapi.model.PostVO;
import com.selrovel.openapi.model.RemindSettingsVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.ResultValue;
import com.selrovel.openapi.model.UnreadRemindVO;
import com.selrovel.openapi.model.UserProfileVO;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.service.InternalService;
import com.selrovel.sdk.android.service.NotificationService;
import com.selrovel.sdk.android.service.SearchService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.stubs.StandInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Jobs 15 to 20: notifications, reminders, search, and the internal service's accounts, address book
 * and app support.
 */
public class NotificationSearchInternalJobsTest extends JobTestBase {

    @Test
    public void notifications() {
        NotificationService notifications = Selrovel.getNotificationService();
        call(new Recorder<Callback.Void>() {}, r -> notifications.disableFriendNotification("u2", r));
        call(new Recorder<Callback.Void>() {}, r -> notifications.enableFriendNotification("u3", r));
        call(new Recorder<Callback.Void>() {}, r -> notifications.disableFriendNotification("u4", r));
        // u2 ends disabled, u3 was only ever enabled, and u4 was disabled and then enabled again.
        call(new Recorder<Callback.Void>() {}, r -> notifications.enableFriendNotification("u4", r));
        ResultList<FriendNotificationVO> friends = call(new Recorder<ResultList<FriendNotificationVO>>() {},
                r -> notifications.getFriendNotifications(0, 10, r));
        assertEquals("u2", friends.getValues().get(0).getSenderId());
        // Only u2 is listed, so only senders left disabled appear; re-enabling u4 took it off the
        // list.
        assertEquals(1, friends.getTotalCount());
        StandInServer.put("/notification/system", "id", "n1");
        StandInServer.put("/notification/system", "id", "n2");
        call(new Recorder<Callback.Void>() {}, r -> notifications.markAsReadSystemNotification("n1", r));
        // An id that was never seeded answers not_found; r is cast back because callError hands
        // over an untyped recorder.
        assertEquals("not_found", callError(new Recorder<Callback.Void>() {},
                r -> notifications.markAsReadSystemNotification("n3", (Recorder<Callback.Void>) r)).getError());
        // Marking n1 as read keeps it in the list, so both notifications still count.
        assertEquals(2, call(new Recorder<ResultList<NotificationVO>>() {},
                r -> notifications.getSystemNotifications(0, 10, r)).getTotalCount());
        call(new Recorder<Callback.Void>() {}, r -> notifications.removeSystemNotification("n1", r));
        // Removing n1 leaves n2 first.
        assertEquals("n2", call(new Recorder<ResultList<NotificationVO>>() {},
                r -> notifications.getSystemNotifications(0, 10, r)).getValues().get(0).getId());
        StandInServer.put("/notification/system/for_friends", "id", "a1");
        assertEquals("a1", call(new Recorder<ResultCursorList<NotificationForFriendVO>>() {},
                r -> notifications.getFriendActiveNotifications(0L, 10, r)).getValues().get(0).getId());
    }

    @Test
    public void reminders() {
        // Seeds a reminder record for alice with a message count of 3 and a friend count of 2.
        StandInServer.put("/remind", "userId", "alice", "message", 3, "friend", 2);
        UnreadRemindVO unread = call(new Recorder<UnreadRemindVO>() {}, r -> Selrovel.getRemindService().getUnreadRemind(r));
        assertEquals(3, unread.getMessage());
        // The recorder is built here instead of through call, so its successes can be checked
        // after await.
        Recorder<Void> reset = new Recorder<Void>() {};
        Selrovel.getRemindService().resetCount("message", reset);
        assertNull(reset.await());
        // A null result with exactly one success shows the Void reset answered once.
        assertEquals(1, reset.successes);
        unread = call(new Recorder<UnreadRemindVO>() {}, Selrovel.getInternalService()::getUnreadRemindForSettings);
        assertEquals(0, unread.getMessage());
        // Only the named counter was reset: message drops from 3 to 0 while friend stays at 2.
        assertEquals(2, unread.getFriend());
    }

    @Test
    public void searchUsersFeedsAndEvents() {
        // Renaming alice to Keyser lets the search for Key find her own profile first.
        UserProfileVO me = call(new Recorder<UserProfileVO>() {},
                r -> Selrovel.getUserService().updateUserProfile("Keyser", null, null, null, null, null, r));
        call(new Recorder<FeedVO>() {}, r -> Selrovel.getPostService().addPost("a key post", "public", null, r));
        // Only the first post contains key, so the feed search below expects a total of 1.
        call(new Recorder<FeedVO>() {}, r -> Selrovel.getPostService().addPost("other", "public", null, r));
        call(new Recorder<EventVO>() {}, r -> Selrovel.getEventService().addEvent("key event", null, null, null, null, null, null, r));
        SearchService search = Selrovel.getSearchService();
        List<ConnectionVO> users = call(new Recorder<List<ConnectionVO>>() {}, r -> search.searchUser("Key", 0, 10, r));
        assertEquals(me.getId(), users.get(0).getId());
        ResultList<FeedVO> feeds = call(new Recorder<ResultList<FeedVO>>() {}, r -> search.searchFeed("key", 0, 10, r));
        assertEquals(1, feeds.getTotalCount());
        assertEquals("a key post", feeds.getValues().get(0).getContent());
        assertEquals("key event", call(new Recorder<ResultList<EventVO>>() {},
                r -> search.searchEvent("key", 0, 10, r)).getValues().get(0).getTitle());
    }

    @Test
    public void accounts() {
        InternalService internal = Selrovel.getInternalService();
        String mobile = "13800000000";
        call(new Recorder<Callback.Void>() {}, r -> internal.sendMobileVerifyCode(MobileVerifyType.REGISTER, mobile, "app", r));
        // The same code 1234 is used for every verification step, and each step only has to finish
        // without a service error.
        call(new Recorder<Callback.Void>() {}, r -> internal.validateMobileVerifyCode(MobileVerifyType.REGISTER, mobile, "1234", r));
        call(new Recorder<Callback.Void>() {}, r -> internal.mobileRegister(mobile, "1234", "pw", "Bob", "male", "杭州", null, r));
        // Registering succeeds both without an avatar and with a 4-byte file.
        call(new Recorder<Callback.Void>() {}, r -> internal.mobileRegister(mobile, "1234", "pw", "Bob", "male", "杭州", file("f.png", 4), r));
        call(new Recorder<Callback.Void>() {}, r -> internal.findPassword(mobile, "1234", "newpassword", r));
        call(new Recorder<Callback.Void>() {}, r -> internal.resetPassword("old", "newpassword", "newpassword", r));
        // The short password is expected to be weak and the longer phrase not.
        assertTrue(call(new Recorder<ResultValue<Boolean>>() {}, r -> internal.isWeakPassword("1234", r)).getValue());
        assertFalse(call(new Recorder<ResultValue<Boolean>>() {}, r -> internal.isWeakPassword("long enough", r)).getValue());

        // The mobile is unbound before bindMobile and bound after it.
        assertFalse(call(new Recorder<Boolean>() {}, internal::isBindMobile));
        call(new Recorder<Callback.Void>() {}, r -> internal.bindMobile(mobile, "1234", r));
        assertTrue(call(new Recorder<Boolean>() {}, internal::isBindMobile));
        call(new Recorder<Callback.Void>() {}, r -> internal.bindUserMobile(mobile, "1234", r));
        // The account check stays false until both binding calls have run.
        assertFalse(call(new Recorder<Boolean>() {}, internal::isBindAccount));
        call(new Recorder<Callback.Void>() {}, r -> internal.bindSelrovelToHanava("alice", "secret", r));
        call(new Recorder<Callback.Void>() {}, r -> internal.bindHavanaToSelrovel("alice2", "secret2", r));
        assertTrue(call(new Recorder<Boolean>() {}, internal::isBindAccount));
        call(new Recorder<UserProfileVO>() {}, r -> Selrovel.getUserService().updateUserProfile("Alice", null, null, null, null, null, r));
        // The rename to Alice shows up in the first entry of this listing.
        assertEquals("Alice", call(new Recorder<List<UserProfileVO>>() {}, internal::listSelrovelUserforhavana).get(0).getName());
    }

    @Test
    public void addressBookAndInvites() {
        InternalService internal = Selrovel.getInternalService();
        // The returned cursor is expected to equal the 5 that was passed in, and the sync below
        // likewise returns its 9.
        assertEquals(5, call(new Recorder<AddressBookVO>() {},
                r -> internal.uploadAddressBook("device", "[{\"name\":\"Bob\"}]", 5L, r)).getCursor());
        assertEquals(9, call(new Recorder<AddressBookVO>() {}, r -> internal.syncAddressBook("device", 9L, true, r)).getCursor());
        assertNotNull(call(new Recorder<String>() {}, r -> internal.withAddressBook("u2,u3", "{}", r)));
        call(new Recorder<Callback.Void>() {}, r -> internal.invite("mobile", "13900000000", "Bob", null, r));
        // Inviting is accepted both without a file and with a 3-byte one.
        call(new Recorder<Callback.Void>() {}, r -> internal.invite("mobile", "13900000000", "Bob", file("b.png", 3), r));
    }

    @Test
    public void appSupport() {
        InternalService internal = Selrovel.getInternalService();
        assertEquals("ok", call(new Recorder<PostVO>() {}, r -> internal.addFeedback("ok", null, r)).getContent());
        // With an 8-byte picture, getPic is expected to be "8", the size of the file sent.
        assertEquals("8", call(new Recorder<PostVO>() {}, r -> internal.addFeedback("pic", file("s.png", 8), r)).getPic());
        // Both feedback entries added above are listed.
        assertEquals(2, call(new Recorder<ResultCursorList<FeedVO>>() {}, r -> internal.getFeedbacks(true, 0L, 10, r)).getValues().size());

        RemindSettingsVO settings = call(new Recorder<RemindSettingsVO>() {},
                r -> internal.getMobileRemindSettings(r, true, false, true, false, true));
        assertTrue(settings.isMessage() && !settings.isComment() && settings.isWith());
        call(new Recorder<Callback.Void>() {}, r -> internal.updateMobileRemindSettings(false, true, false, true, false, r));
        // After the update, the same five flags are passed again, but the stored values come back,
        // so stored settings win over the flags.
        settings = call(new Recorder<RemindSettingsVO>() {}, r -> internal.getMobileRemindSettings(r, true, false, true, false, true));
        assertTrue(!settings.isMessage() && settings.isComment() && !settings.isWith());

        StandInServer.put("/internal/version", "verName", "2.1", "appType", "android_phone");
        // The seeded 2.1 record is returned when asking with 2.0.
        assertEquals("2.1", call(new Recorder<ClientVersionVO>() {}, r -> internal.getVersion("2.0", r)).getVerName());
        assertNotNull(call(new Recorder<ClientVersionVO>() {}, r -> internal.sendVerifyEmail("a@b.c", r)).getId());
        StandInServer.put("/internal/banner", "id", "b1");
        assertEquals("b1", call(new Recorder<List<BannerVO>>() {}, internal::getBanners).get(0).getId());
        StandInServer.put("/internal/config", "id", "s1", "type", "splash");
        StandInServer.put("/internal/config", "id", "h1", "type", "home");
        // Two configs are seeded, but filtering by splash keeps only s1.
        List<BannerVO> splash = call(new Recorder<List<BannerVO>>() {}, r -> internal.getConfigsByType("splash", r));
        assertEquals(1, splash.size());
        assertEquals("s1", splash.get(0).getId());
        call(new Recorder<Callback.Void>() {}, r -> internal.reportCrash("trace", r));
        // Crash reports and actions are only checked to finish.
        call(new Recorder<Callback.Void>() {}, r -> internal.collectAction("{\"a\":1}", r));

        // A default LocationVO is enough to mark an event or post as placed; the nearby queries
        // below use the same object.
        LocationVO here = new LocationVO();
        call(new Recorder<EventVO>() {}, r -> Selrovel.getEventService().addEvent("near", null, null, null, here, null, null, r));
        call(new Recorder<EventVO>() {}, r -> Selrovel.getEventService().addEvent("nowhere", null, null, null, null, null, null, r));
        List<EventVO> nearby = call(new Recorder<List<EventVO>>() {}, r -> internal.nearbyEvents(here, 10, 1000, r));
        // Only the event given a location is found nearby; the one with a null location is left
        // out.
        assertEquals(1, nearby.size());
        assertEquals("near", nearby.get(0).getTitle());
        // This addPost overload takes a location, unlike the three-argument form used for the
        // unplaced post.
        call(new Recorder<FeedVO>() {}, r -> Selrovel.getPostService().addPost("near post", "public", null, 1L, here, null, r));
        call(new Recorder<FeedVO>() {}, r -> Selrovel.getPostService().addPost("no place", "public", null, r));
        assertEquals("near post", call(new Recorder<List<PostVO>>() {}, r -> internal.nearbyPosts(here, 10, 1000, r)).get(0).getContent());
        StandInServer.put("/relationship/person/recommand", "id", "u9");
        // The internal recommendation call reads the same seeded path as the relationship service.
        assertEquals("u9", call(new Recorder<List<PersonVO>>() {}, r -> internal.getRecommandPersons(10, true, r)).get(0).getId());
        call(new Recorder<Callback.Void>() {}, r -> Selrovel.getRelationshipService().addFriends(Arrays.asList("u2", "u3"), r));
        ResultCursorList<ConnectionVO> friends = call(new Recorder<ResultCursorList<ConnectionVO>>() {}, r -> internal.listFriends(0L, r));
        // u3, the later of the two friends added, is expected first.
        assertEquals("u3", friends.getValues().get(0).getId());
        // The profile update is used here only to learn alice's own id.
        UserProfileVO me = call(new Recorder<UserProfileVO>() {},
                r -> Selrovel.getUserService().updateUserProfile("Alice", null, null, null, null, null, r));
        List<UserVO> users = call(new Recorder<List<UserVO>>() {},
                r -> internal.listUserByUidsAndGids(Arrays.asList(me.getId(), "u1"), Arrays.asList("c1"), r));
        // Of the ids and circle passed, only alice herself is returned; u1 and circle c1 add
        // nobody.
        assertEquals(1, users.size());
        assertEquals(me.getId(), users.get(0).getId());
    }
}
