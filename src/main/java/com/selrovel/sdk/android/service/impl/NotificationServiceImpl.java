/*
 * Turns each notification operation into one HTTP call. A method looks up its endpoint URL in
 * APIUrls, packs its arguments with the inherited buildParam, and hands both, with the caller's
 * callback, to a new DefaultHttpServiceClient; it returns that client's ServiceTicket. Listing
 * calls go through doGet, and the enable, disable, mark-as-read and remove calls go through
 * doPost. The class declares no fields of its own, so calls share nothing beyond what BaseService
 * holds and can be made in any order.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.FriendNotificationVO;
import com.selrovel.openapi.model.NotificationForFriendVO;
import com.selrovel.openapi.model.NotificationVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.NotificationService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

public class NotificationServiceImpl extends BaseService implements NotificationService {

    /**
     * The provider is only forwarded to BaseService; nothing in this class reads it.
     */
    public NotificationServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * Offset paging: both ints are turned into decimal text before sending, so offset 20 and size
     * 10 go out as "20" and "10". Zero or negative values are passed on unchecked.
     */
    @Override
    public ServiceTicket getFriendNotifications(int offset, int size,
            Callback<ResultList<FriendNotificationVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.NOTIFICATION_SERVICE_getFriendNotifications));
        Params params = buildParam(
                new Object[] { "offset", String.valueOf(offset) },
                new Object[] { "size", String.valueOf(size) });

        return client.doGet(params, callback);
    }

    /**
     * Sends the sender id as the single "senderId" field; enableFriendNotification below differs
     * only in its endpoint constant.
     */
    @Override
    public ServiceTicket disableFriendNotification(String senderId,
            Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.NOTIFICATION_SERVICE_disableFriendNotification));
        Params params = buildParam("senderId", senderId);

        return client.doPost(params, callback);
    }

    @Override
    public ServiceTicket enableFriendNotification(String senderId,
            Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.NOTIFICATION_SERVICE_enableFriendNotification));
        Params params = buildParam("senderId", senderId);

        return client.doPost(params, callback);
    }

    @Override
    public ServiceTicket getSystemNotifications(int offset, int size,
            Callback<ResultList<NotificationVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.NOTIFICATION_SERVICE_getSystemNotifications));
        Params params = buildParam(
                new Object[] { "offset", String.valueOf(offset) },
                new Object[] { "size", String.valueOf(size) });

        return client.doGet(params, callback);
    }

    /**
     * The notification id travels under the field name "id"; removeSystemNotification below sends
     * the same field to another endpoint.
     */
    @Override
    public ServiceTicket markAsReadSystemNotification(String id,
            Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.NOTIFICATION_SERVICE_markAsReadSystemNotification));
        Params params = buildParam("id", id);

        return client.doPost(params, callback);
    }

    @Override
    public ServiceTicket removeSystemNotification(String id,
            Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.NOTIFICATION_SERVICE_removeSystemNotification));
        Params params = buildParam("id", id);

        return client.doPost(params, callback);
    }

    /**
     * Pages by cursor instead of offset, and both arguments are boxed. String.valueOf on a null
     * Long or Integer yields the text "null", so a missing cursor is sent as the value "null"
     * rather than being left out.
     */
    @Override
    public ServiceTicket getFriendActiveNotifications(Long cursor, Integer size,
            Callback<ResultCursorList<NotificationForFriendVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.NOTIFICATION_SERVICE_getFriendActiveNotifications));
        Params params = buildParam(
                new Object[] { "cursor", String.valueOf(cursor) },
                new Object[] { "size", String.valueOf(size) });

        return client.doGet(params, callback);
    }
}
