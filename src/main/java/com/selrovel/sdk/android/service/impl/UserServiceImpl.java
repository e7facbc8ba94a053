/*
 * Reads and edits a user's profile and page, and uploads an avatar, each as one request on a new
 * DefaultHttpServiceClient for an APIUrls endpoint. Reads use doGet, text-only edits use doPost,
 * and picture uploads use doPostWithFile with the file under "pic". The profile update that takes
 * a picture falls back to the text-only update when no picture is given, so both forms reach the
 * same updateUserProfile endpoint.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.UserPageVO;
import com.selrovel.openapi.model.UserProfileVO;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.UserService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.io.File;

public class UserServiceImpl extends BaseService implements UserService {
    public UserServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * Only userId is sent; getUserPage below builds the same request for a different endpoint and
     * result type.
     */
    @Override
    public ServiceTicket getUserProfile(String userId, Callback<UserProfileVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.USER_SERVICE_getUserProfile));
        Params params = buildParam("userId", userId);

        return client.doGet(params, callback);
    }

    /**
     * All six fields are sent as given, nulls included; birthday is plain text here, and no date
     * format is checked.
     */
    @Override
    public ServiceTicket updateUserProfile(String name, String gender, String birthday,
            String city, String company, String brief,
            Callback<UserProfileVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.USER_SERVICE_updateUserProfile));
        Params params = buildParam(
                new Object[] { "name", name },
                new Object[] { "gender", gender },
                new Object[] { "birthday", birthday },
                new Object[] { "city", city },
                new Object[] { "company", company },
                new Object[] { "brief", brief });

        return client.doPost(params, callback);
    }


    @Override
    public ServiceTicket getUserPage(String userId, Callback<UserPageVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.USER_SERVICE_getUserPage));
        Params params = buildParam("userId", userId);
        return client.doGet(params, callback);
    }

    /**
     * No text fields: buildParam() is empty, the picture is the whole payload, and the callback
     * receives a UserProfileVO.
     */
    @Override
    public ServiceTicket uploadAvatar(File pic, Callback<UserProfileVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.USER_SERVICE_uploadAvatar));
        Params params = buildParam();
        return client.doPostWithFile(params, pic, "pic", callback);
    }

    /**
     * With a null pic this delegates to the seven-argument overload, which uses doPost. Otherwise
     * the same six fields go out with the file under "pic" to the same endpoint.
     */
    @Override
    public ServiceTicket updateUserProfile(String name, String gender, String birthday, String city, String company, String brief, File pic, Callback<UserProfileVO> callback) {
        if (pic == null) {
            return updateUserProfile(name, gender, birthday, city, company, brief, callback);
        }
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.USER_SERVICE_updateUserProfile));
        Params params = buildParam(
                new Object[] { "name", name },
                new Object[] { "gender", gender },
                new Object[] { "birthday", birthday },
                new Object[] { "city", city },
                new Object[] { "company", company },
                new Object[] { "brief", brief });

        return client.doPostWithFile(params, pic, "pic", callback);
    }
}
