/*
 * Declares the notification calls: friend notifications, system notifications and friends' active
 * notifications. Every method takes a typed Callback as its last argument and returns a
 * ServiceTicket.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.FriendNotificationVO;
import com.selrovel.openapi.model.NotificationForFriendVO;
import com.selrovel.openapi.model.NotificationVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

public interface NotificationService {

    /**
     * Paged by int offset and size, and the result arrives as a ResultList.
     */
    ServiceTicket getFriendNotifications(int offset, int size, Callback<ResultList<FriendNotificationVO>> callback);
    ServiceTicket disableFriendNotification(String friendId, Callback<Callback.Void> callback);
    ServiceTicket enableFriendNotification(String friendId, Callback<Callback.Void> callback);

    ServiceTicket getSystemNotifications(int offset, int size, Callback<ResultList<NotificationVO>> callback);
    ServiceTicket removeSystemNotification(String ntfId, Callback<Callback.Void> callback);
    ServiceTicket markAsReadSystemNotification(String ntfId, Callback<Callback.Void> callback);

    /**
     * Cursor-paged instead: top and size are nullable boxed values, and the result is a
     * ResultCursorList.
     */
    ServiceTicket getFriendActiveNotifications(Long top, Integer size, Callback<ResultCursorList<NotificationForFriendVO>> callback);
}
