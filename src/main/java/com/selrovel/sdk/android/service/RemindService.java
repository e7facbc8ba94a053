/*
 * Declares reading the unread remind summary and resetting one counter by its type.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.UnreadRemindVO;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

public interface RemindService {

    ServiceTicket getUnreadRemind(Callback<UnreadRemindVO> callback);

    ServiceTicket resetCount(String type, Callback<Void> callback);

}
