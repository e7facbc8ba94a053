package com.selrovel.sdk.android;

import static org.junit.Assert.assertEquals;

import com.selrovel.openapi.model.AddFriendsVO;
import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.ConversationResultList;
import com.selrovel.openapi.model.ConversationVO;
import com.selrovel.openapi.model.MessageResultCursorList;
import com.selrovel.openapi.model.MessageResultList;
import com.selrovel.openapi.model.MessageVO;
import com.selrovel.openapi.model.PersonVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.service.MessageService;
import com.selrovel.sdk.android.service.RelationshipService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.stubs.StandInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Jobs 13 and 14: conversations and messages, and relationships.
 */
public class MessageRelationshipJobsTest extends JobTestBase {

    @Test
    public void conversationsAndMessages() throws Exception {
        MessageService messages = Selrovel.getMessageService();
        List<String> bob = Arrays.asList("bob");
        // A text message with no file, sent to the explicit conversation id c1.
        ConversationVO plain = call(new Recorder<ConversationVO>() {},
                r -> messages.sendImageMessage("c1", bob, "你好", "text", null, r));
        assertEquals("c1", plain.getId());
        assertEquals("你好", plain.getContent());
        assertEquals(bob, plain.getReceiverId());
        assertEquals("pic", call(new Recorder<ConversationVO>() {},
                r -> messages.sendImageMessage("c1", bob, "pic", "image", file("p.png", 5), r)).getContent());
        // Audio with a 7-byte file; the answer is not checked, only that no service error comes
        // back.
        call(new Recorder<ConversationVO>() {}, r -> messages.sendAudioMessage("c1", bob, "voice", "audio", file("a.amr", 7), 3500, r));
        // The audio call is also accepted with no file and a 0 argument; this "no file" text
        // becomes the last message in c1.
        call(new Recorder<ConversationVO>() {}, r -> messages.sendAudioMessage("c1", bob, "no file", "text", null, 0, r));
        // With a null conversation id, the server picks the id; a second send to the same receiver
        // is expected to reuse that id instead of opening a new conversation.
        ConversationVO carol = call(new Recorder<ConversationVO>() {},
                r -> messages.sendImageMessage(null, Arrays.asList("carol"), "hi", "text", null, r));
        assertEquals(carol.getId(), call(new Recorder<ConversationVO>() {},
                r -> messages.sendImageMessage(null, Arrays.asList("carol"), "again", "text", null, r)).getId());

        ConversationResultList<ConversationVO> conversations = call(new Recorder<ConversationResultList<ConversationVO>>() {},
                r -> messages.getConversations(0, 10, r));
        // Two conversations, c1 and the carol one; index 1 holds c1 by its last message "no file",
        // so the carol conversation, written to later, is expected first.
        assertEquals(2, conversations.getTotalCount());
        assertEquals("no file", conversations.getValues().get(1).getContent());
        // With two conversations and a first argument of 1, one value is expected back.
        assertEquals(1, call(new Recorder<ResultList<ConversationVO>>() {},
                r -> messages.getUnreadConversations(1, 2, r)).getValues().size());
        MessageResultList<MessageVO> got = call(new Recorder<MessageResultList<MessageVO>>() {},
                r -> messages.getMessages("c1", bob, 0, 10, r));
        assertEquals("c1", got.getConversationId());
        // c1 holds four messages, and they are expected newest first: no file at 0, voice at 1,
        // pic at 2 and 你好 at 3.
        assertEquals(4, got.getTotalCount());
        assertEquals("voice", got.getValues().get(1).getContent());
        // Reading by the server-chosen id works with no receiver list.
        assertEquals(carol.getId(), call(new Recorder<MessageResultList<MessageVO>>() {},
                r -> messages.getMessages(carol.getId(), null, 0, 10, r)).getValues().get(0).getConversationId());
        // Index 3 is the oldest message, the first one sent.
        String first = got.getValues().get(3).getId();
        assertEquals("你好", call(new Recorder<MessageVO>() {}, r -> messages.readMessage(first, r)).getContent());
        call(new Recorder<Callback.Void>() {}, r -> messages.removeMessage("c1", first, r));
        // Removing one of the four messages leaves 3.
        assertEquals(3, call(new Recorder<MessageResultList<MessageVO>>() {},
                r -> messages.getMessages("c1", bob, 0, 10, r)).getTotalCount());

        call(new Recorder<Callback.Void>() {}, r -> messages.addConversationParticipant("c1", Arrays.asList("carol"), r));
        call(new Recorder<Callback.Void>() {}, r -> messages.updateConversationTitle("c1", "周末", r));
        // Leaving and then coming back is expected to keep the title and participants checked
        // below.
        call(new Recorder<Callback.Void>() {}, r -> messages.leaveConversation("c1", r));
        call(new Recorder<Callback.Void>() {}, r -> messages.comebackConversation("c1", r));
        ConversationVO c1 = call(new Recorder<ConversationVO>() {}, r -> messages.getConversation("c1", bob, r));
        assertEquals("周末", c1.getTitle());
        // carol, added as a participant, is listed after the original receiver bob.
        assertEquals(Arrays.asList("bob", "carol"), c1.getReceiverId());
        MessageResultCursorList<MessageVO> listed = call(new Recorder<MessageResultCursorList<MessageVO>>() {},
                r -> messages.listMessages("c1", bob, true, 0, 2, r));
        assertEquals(2, listed.getValues().size());
        assertEquals("c1", listed.getValues().get(0).getConversationId());
        assertEquals("周末", listed.getConversationTitle());
        call(new Recorder<Callback.Void>() {}, r -> messages.quitConversation("c1", r));
        call(new Recorder<Callback.Void>() {}, r -> messages.removeConversation("c1", r));
        // After the quit and remove, c1 is gone, so the lookup must fail with not_found; r is cast
        // back because callError hands over an untyped recorder.
        assertEquals("not_found", callError(new Recorder<ConversationVO>() {},
                r -> messages.getConversation("c1", bob, (Recorder<ConversationVO>) r)).getError());
    }

    @Test
    public void friendsCirclesAndBlacklist() {
        RelationshipService relations = Selrovel.getRelationshipService();
        call(new Recorder<Callback.Void>() {}, r -> relations.addFriend("u2", r));
        // Alice now has three friends, added in the order u2, u3, u4.
        call(new Recorder<Callback.Void>() {}, r -> relations.addFriends(Arrays.asList("u3", "u4"), r));
        assertEquals("u2", call(new Recorder<ConnectionVO>() {}, r -> relations.getConnection("u2", r)).getId());
        assertEquals(2, call(new Recorder<List<ConnectionVO>>() {}, r -> relations.getConnections(Arrays.asList("u2", "u3"), r)).size());
        // With arguments 1 and 1, the single value is expected to be u3, the second friend added.
        assertEquals("u3", call(new Recorder<ResultList<ConnectionVO>>() {},
                r -> relations.getFriends("alice", "all", 1, 1, r)).getValues().get(0).getId());
        // The followings total is 3, one for each friend added; getFollowings takes only the
        // callback, so the method reference fits the request consumer.
        assertEquals(3, call(new Recorder<ResultList<UserVO>>() {}, relations::getFollowings).getTotalCount());
        // Recommended persons can only be seeded on the server, so two records are put there
        // directly.
        StandInServer.put("/relationship/person/recommand", "id", "u8");
        StandInServer.put("/relationship/person/recommand", "id", "u9");
        assertEquals(2, call(new Recorder<List<PersonVO>>() {}, r -> relations.getRecommandPersons(10, r)).size());
        call(new Recorder<Callback.Void>() {}, r -> relations.removeRecommandPerson(Arrays.asList("u9"), r));
        // Removing u9 leaves u8 as the first and remaining recommendation.
        assertEquals("u8", call(new Recorder<List<PersonVO>>() {}, r -> relations.getRecommandPersons(10, r)).get(0).getId());

        ConnectionVO inCircles = call(new Recorder<ConnectionVO>() {},
                r -> relations.addFriendToCircles("u2", Arrays.asList("c1", "c2"), r));
        assertEquals(Arrays.asList("c1", "c2"), inCircles.getCircleId());
        // Reading u2 again shows the circles were stored, not just echoed back.
        assertEquals(Arrays.asList("c1", "c2"), call(new Recorder<ConnectionVO>() {}, r -> relations.getConnection("u2", r)).getCircleId());
        ResultList<ConnectionVO> inC1 = call(new Recorder<ResultList<ConnectionVO>>() {}, r -> relations.getFriendsInCircle("c1", 0, 10, r));
        assertEquals(1, inC1.getTotalCount());
        assertEquals("u2", inC1.getValues().get(0).getId());
        // u3 and u4 are new to c1, so both count as successes.
        assertEquals(Arrays.asList("u3", "u4"), call(new Recorder<AddFriendsVO>() {},
                r -> relations.addFriendsToCircle(Arrays.asList("u3", "u4"), "c1", r)).getSuccessUserIds());
        // Both u2 and u3 are already in c1 from the steps above, so both are reported as
        // duplicates.
        assertEquals(Arrays.asList("u2", "u3"), call(new Recorder<AddFriendsVO>() {},
                r -> relations.addFriendsToCircle(Arrays.asList("u2", "u3"), "c1", r)).getDuplicateUserIds());
        call(new Recorder<Callback.Void>() {}, r -> relations.removeFriendsFromCircle(Arrays.asList("u3"), "c1", r));
        // After u3 is removed, c1 is expected to list u4, added later, ahead of u2.
        assertEquals(Arrays.asList("u4", "u2"), ids(call(new Recorder<ResultList<ConnectionVO>>() {}, r -> relations.getFriendsInCircle("c1", 0, 10, r))));

        // As bob, befriending u3 and checking in to e1 gives alice and bob a shared friend and
        // makes bob a member of e1.
        signInAs("bob");
        call(new Recorder<Callback.Void>() {}, r -> relations.addFriend("u3", r));
        call(new Recorder<Callback.Void>() {}, r -> Selrovel.getEventService().checkin("e1", r));
        signInAs("alice");
        call(new Recorder<Callback.Void>() {}, r -> relations.addFriend("bob", r));
        // u3 is the only friend both alice and bob have.
        assertEquals(Arrays.asList("u3"), ids(call(new Recorder<ResultList<ConnectionVO>>() {}, r -> relations.getCommonFriends("bob", 0, 10, r))));
        // Adding bob raises alice's followings from 3 to 4.
        assertEquals(4, call(new Recorder<ResultList<UserVO>>() {}, relations::getFollowings).getTotalCount());
        // bob is the e1 member from the check-in above, so he is the one added to circle c3.
        assertEquals(Arrays.asList("bob"), call(new Recorder<AddFriendsVO>() {},
                r -> relations.addEventMemberToCircle("e1", "c3", "派对", r)).getSuccessUserIds());
        assertEquals(Arrays.asList("bob"), ids(call(new Recorder<ResultList<ConnectionVO>>() {}, r -> relations.getFriendsInCircle("c3", 0, 10, r))));
        call(new Recorder<Callback.Void>() {}, r -> relations.removeFriends(Arrays.asList("u3", "u4"), r));
        // Removing u3 and u4 leaves u2 and bob, a total of 2.
        assertEquals(2, call(new Recorder<ResultList<ConnectionVO>>() {}, r -> relations.getFriends("alice", "all", 0, 10, r)).getTotalCount());

        call(new Recorder<Callback.Void>() {}, r -> relations.moveFriendsToBlacklist(Arrays.asList("u5"), r));
        call(new Recorder<Callback.Void>() {}, r -> relations.moveFriendsToBlacklist(Arrays.asList("u6", "u7"), r));
        // Three users are blacklisted over two calls, so the total is 3.
        assertEquals(3, call(new Recorder<ResultList<ConnectionVO>>() {}, r -> relations.getFriendBlacklist(0, 10, r)).getTotalCount());
        call(new Recorder<Callback.Void>() {}, r -> relations.removeUsersFromBlacklist(Arrays.asList("u5", "u7"), r));
        List<ConnectionVO> left = call(new Recorder<ResultList<ConnectionVO>>() {}, r -> relations.getFriendBlacklist(0, 10, r)).getValues();
        // Removing u5 and u7 leaves only u6.
        assertEquals(1, left.size());
        assertEquals("u6", left.get(0).getId());
    }
}
