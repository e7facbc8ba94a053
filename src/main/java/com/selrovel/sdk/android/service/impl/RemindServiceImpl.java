/*
 * Reads the unread-reminder summary and resets a reminder count, each as one doGet on a new
 * DefaultHttpServiceClient built from an APIUrls endpoint.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.UnreadRemindVO;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.RemindService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

public class RemindServiceImpl extends BaseService implements RemindService {

    public RemindServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * No parameters are sent, and the result arrives as an UnreadRemindVO.
     */
    @Override
    public ServiceTicket getUnreadRemind(Callback<UnreadRemindVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.REMIND_SERVICE_getUnreadRemind));
        Params params = buildParam();
        return client.doGet(params, callback);
    }

    /**
     * The reset goes through doGet like the read, with the reminder kind as the single "type"
     * field, to the REMIND_SERVICE_resetRemind endpoint.
     */
    @Override
    public ServiceTicket resetCount(String type, Callback<Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.REMIND_SERVICE_resetRemind));
        Params params = buildParam("type", type);
        return client.doGet(params, callback);
    }
}
