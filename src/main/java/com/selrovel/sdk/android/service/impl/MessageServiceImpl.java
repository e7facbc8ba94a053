/*
 * Wraps each messaging and conversation call as one HTTP request. Each method resolves its URL
 * through APIUrls.getURL and builds parameters with the inherited buildParam. It sends them with a
 * new DefaultHttpServiceClient, using doGet for reads and doPost or doPostWithFile for changes,
 * and returns the resulting ServiceTicket. Listing comes in two styles: offset and size paging for
 * conversations and getMessages, and cursor paging with a direction for listMessages. The image
 * and audio senders switch to the plain message endpoint when no file is given. The class holds no
 * state of its own.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.ConversationResultList;
import com.selrovel.openapi.model.ConversationVO;
import com.selrovel.openapi.model.MessageResultCursorList;
import com.selrovel.openapi.model.MessageResultList;
import com.selrovel.openapi.model.MessageVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.MessageService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.io.File;
import java.util.List;

/**
 * message service implement
 */
public class MessageServiceImpl extends BaseService implements MessageService{

    /**
     * Hands the provider to BaseService; no field is kept here.
     */
    public MessageServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }


    /**
     * Offset paging: offset 40 with size 20 sends "40" and "20", asking for the window after the
     * first 40 conversations.
     */
    @Override
    public ServiceTicket getConversations(int offset, int size,
                                          Callback<ConversationResultList<ConversationVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_getConversations))
                .doGet(buildParam(new Object[][]{{"offset", String.valueOf(offset)}, {"size", String.valueOf(size)}}), callback);

    }

    @Override
    public ServiceTicket getUnreadConversations(int offset, int size,
                                                Callback<ResultList<ConversationVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_getUnreadConversations))
                .doGet(buildParam(new Object[][]{{"offset", String.valueOf(offset)}, {"size", String.valueOf(size)}}), callback);
    }

    @Override
    public ServiceTicket getMessages(String conversationId, List<String> receiverIds,
                  int offset, int size, Callback<MessageResultList<MessageVO>> callback) {
        // The receiverIds list goes under the singular key "receiverId", beside the conversation
        // id and offset paging values.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_getMessages))
                .doGet(buildParam(new Object[][]{{"conversationId", conversationId}, {"receiverId", receiverIds}, {"offset", String.valueOf(offset)}, {"size", String.valueOf(size)}}), callback);

    }

    @Override
    public ServiceTicket removeConversation(String conversationId, Callback<Callback.Void> callback) {
        // Uses the key/value form of buildParam with only the conversation id.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_removeConversation))
                .doPost(buildParam("conversationId", conversationId), callback);
    }

    @Override
    public ServiceTicket getConversation(String conversationId, List<String> receiverIds,
                                         Callback<ConversationVO> callback){
        // Identifies the conversation by id plus the receiverIds list, the same pair that
        // getMessages sends.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_getConversation))
                .doGet(buildParam(new Object[][]{{"conversationId", conversationId}, {"receiverId", receiverIds}}), callback);
    }

    @Override
    public ServiceTicket removeMessage(String conversationId, String messageId, Callback<Callback.Void> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_removeMessage))
                .doPost(buildParam(new Object[][]{{"conversationId", conversationId}, {"messageId", messageId}}), callback);
    }

    @Override
    public ServiceTicket readMessage(String messageId, Callback<MessageVO> callback) {
        // Posts a single messageId. Unlike the other changes, which return Callback.Void, the
        // callback gets back a MessageVO.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_readMessage))
                .doPost(buildParam(new Object[][]{{"messageId", messageId}}), callback);
    }

    @Override
    public ServiceTicket listMessages(String conversationId, List<String> receiverIds, boolean forward,
                                      long cursor, int size,
                                      Callback<MessageResultCursorList<MessageVO>> callback) {
        // Cursor paging: forward false, cursor 1000 and size 30 go out as "false", "1000" and
        // "30", alongside the conversation and receiver keys.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_listMessages))
                .doGet(buildParam(new Object[][]{{"conversationId", conversationId}, {"receiverId", receiverIds},
                {"forward", String.valueOf(forward)}, {"cursor", String.valueOf(cursor)}, {"size", String.valueOf(size)}}), callback);
    }

    @Override
    public ServiceTicket sendImageMessage(String conversationId, List<String> receiverId,
                                          String content, String flag,
                                          File pic, Callback<ConversationVO> callback) {
        // A non-null pic is posted as a multipart "pic" part to the image endpoint. Both branches
        // send the same four text fields.
        if (pic != null) {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_sendImageMessage))
                    .doPostWithFile(buildParam(new Object[][]{{"receiverId", receiverId}, {"content", content},
                            {"conversationId", conversationId}, {"flag", flag}}), pic, "pic", callback);
        } else {
            // without a file, sent as a plain message
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_sendMessage))
                    .doPost(buildParam(new Object[][]{{"receiverId", receiverId}, {"content", content},
                            {"conversationId", conversationId}, {"flag", flag}}), callback);
        }

    }

    @Override
    public ServiceTicket sendAudioMessage(String conversationId, List<String> receiverId,
                                          String content, String flag,
                                          File audio, long duration, Callback<ConversationVO> callback) {
        // Only the file branch sends "duration", stringified, so duration 3500 becomes "3500". The
        // fallback without audio drops duration entirely.
        if (audio != null) {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_sendAudioMessage))
                    .doPostWithFile(buildParam(new Object[][]{{"receiverId", receiverId}, {"content", content},
                            {"conversationId", conversationId}, {"flag", flag}, {"duration", String.valueOf(duration)}}), audio, "audio", callback);
        } else {
            // without a file, sent as a plain message
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_sendMessage))
                    .doPost(buildParam(new Object[][]{{"receiverId", receiverId}, {"content", content},
                            {"conversationId", conversationId}, {"flag", flag}}), callback);
        }
    }

    @Override
    public ServiceTicket addConversationParticipant(String conversationId,
                                                    List<String> participantIds,
                                                    Callback<Callback.Void> callback) {
        // The participant list goes under the singular key "participantId".
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_addConversationParticipant))
                .doPost(buildParam(new Object[][]{{"conversationId", conversationId}, {"participantId", participantIds}}), callback);
    }

    @Override
    public ServiceTicket quitConversation(String conversationId,
                                          Callback<Callback.Void> callback) {
        // quitConversation, leaveConversation and comebackConversation each post only the
        // conversation id, each to its own endpoint.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_quitConversation))
                .doPost(buildParam("conversationId", conversationId), callback);
    }

    @Override
    public ServiceTicket updateConversationTitle(String conversationId, String title, Callback<Callback.Void> callback) {
        // Posts the conversation id with the new title text; the callback carries no data.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_updateConversationTitle))
                .doPost(buildParam(new Object[][]{{"conversationId", conversationId}, {"title", title}}), callback);
    }

    @Override
    public ServiceTicket leaveConversation(String conversationId, Callback<Callback.Void> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_leaveConversation))
                .doPost(buildParam("conversationId", conversationId), callback);
    }

    @Override
    public ServiceTicket comebackConversation(String conversationId, Callback<Callback.Void> callback) {
        // Posts to the comeback endpoint with the same single parameter that leaveConversation
        // sends.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.MESSAGE_SERVICE_comebackConversation))
                .doPost(buildParam("conversationId", conversationId), callback);
    }
}
