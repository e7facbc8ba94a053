/*
 * Conversation and message operations. Conversations are reached by id, or by a title plus a
 * participant list, and lists are paged either by start and count offsets or, in listMessages, by
 * a since_id with a direction flag. Members are implicitly public, and each one takes a typed
 * Callback and returns a ServiceTicket.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.ConversationResultList;
import com.selrovel.openapi.model.ConversationVO;
import com.selrovel.openapi.model.MessageResultCursorList;
import com.selrovel.openapi.model.MessageResultList;
import com.selrovel.openapi.model.MessageVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.io.File;
import java.util.List;

public interface MessageService {

    /**
     * Offset paging; the result type is ConversationResultList, while getUnreadConversations uses
     * a plain ResultList.
     */
    ServiceTicket getConversations(int start, int count, Callback<ConversationResultList<ConversationVO>> dataMap);

    /**
     * Looks a conversation up by title and participants instead of by id.
     */
    ServiceTicket getConversation(String title, List<String> participants, Callback<ConversationVO> dataMap);

    ServiceTicket getUnreadConversations(int start, int count, Callback<ResultList<ConversationVO>> dataMap);

    /**
     * Takes both a conversationId and a participant list, with offset paging.
     */
    ServiceTicket getMessages(String conversationId, List<String> participants, int start, int count, Callback<MessageResultList<MessageVO>> dataMap);

    /**
     * Cursor paging: since_id is the anchor, forward picks the direction, and the result is a
     * MessageResultCursorList.
     */
    ServiceTicket listMessages(String conversationId, List<String> participants, boolean forward, long since_id, int count, Callback<MessageResultCursorList<MessageVO>> dataMap);

    ServiceTicket removeConversation(String conversationId, Callback<Callback.Void> dataMap);

    /**
     * Addresses recipients by title and targets, not by conversation id, and yields the
     * ConversationVO.
     */
    ServiceTicket sendImageMessage(String title, List<String> targets, String content, String loc, File image, Callback<ConversationVO> dataMap);

    /**
     * Same as sendImageMessage, plus a primitive long timeLen for the audio.
     */
    ServiceTicket sendAudioMessage(String title, List<String> targets, String content, String loc, File audio, long timeLen, Callback<ConversationVO> dataMap);

    /**
     * Needs both the conversation id and the message id, while readMessage takes only the message
     * id.
     */
    ServiceTicket removeMessage(String cid, String msgId, Callback<Callback.Void> dataMap);

    ServiceTicket readMessage(String msgId, Callback<MessageVO> dataMap);

    /**
     * Adds a list of target ids to an existing conversation.
     */
    ServiceTicket addConversationParticipant(String cid, List<String> targets, Callback<Callback.Void> dataMap);

    ServiceTicket quitConversation(String cid, Callback<Callback.Void> dataMap);

    ServiceTicket updateConversationTitle(String cid, String title, Callback<Callback.Void> dataMap);

    /**
     * leaveConversation pairs with comebackConversation; quitConversation is a separate call with
     * the same signature.
     */
    ServiceTicket leaveConversation(String cid, Callback<Callback.Void> dataMap);

    ServiceTicket comebackConversation(String cid, Callback<Callback.Void> dataMap);
}
