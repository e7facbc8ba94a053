/*
 * Implements the circle calls. Each builds a new DefaultHttpServiceClient for an APIUrls endpoint,
 * fills the request with BaseService parameters that include the access token, and hands the
 * caller's callback straight to the client. getCircles uses GET; add, remove and rename use POST.
 * The client's ServiceTicket is returned as is.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.CircleDetailVO;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.CircleService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.util.List;

public class CircleServiceImpl extends BaseService implements CircleService{
    public CircleServiceImpl(OAuthProvider authProvider) {
        super(authProvider);
    }

    @Override
    public ServiceTicket getCircles(Callback<List<CircleDetailVO>> callback) {
        // Sends no parameters besides the access token.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.CIRCLE_SERVICE_getCircles)).doGet(buildParam(), callback);
    }

    @Override
    public ServiceTicket addCircle(String circleName, final Callback<CircleDetailVO> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.CIRCLE_SERVICE_addCircle)).doPost(buildParam(new Object[][]{
                {"name",circleName}
        }), callback);
    }

    @Override
    public ServiceTicket removeCircle(String circleId, final Callback<Callback.Void> callback) {
        // Identifies the circle under the key "id"; renameCircle reuses that key and adds "name",
        // just as addCircle does.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.CIRCLE_SERVICE_removeCircle)).doPost(buildParam(new Object[][]{
                {"id",circleId}
        }), callback);
    }

    @Override
    public ServiceTicket renameCircle(String circleId, String circleName, Callback<CircleDetailVO> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.CIRCLE_SERVICE_renameCircle)).doPost(buildParam(new Object[][]{
                {"id",circleId},
                {"name",circleName}
        }), callback);
    }



}
