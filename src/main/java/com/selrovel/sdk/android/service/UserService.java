/*
 * Declares reading a user's profile or page, updating the profile, and uploading an avatar. Each
 * method reports through its callback and returns a ServiceTicket.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.UserPageVO;
import com.selrovel.openapi.model.UserProfileVO;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.io.File;

public interface UserService {

    ServiceTicket getUserProfile(String userId, Callback<UserProfileVO> callback);
    ServiceTicket updateUserProfile(String name, String gender, String email, String location, String desc, String icon, Callback<UserProfileVO> callback);
    /**
     * Same six string fields as the overload above, plus a profileImg file.
     */
    ServiceTicket updateUserProfile(String name, String gender, String email, String location, String desc, String icon, File profileImg, Callback<UserProfileVO> callback);
    /**
     * The callback parameter is named userPageHandler here.
     */
    ServiceTicket getUserPage(String userId, Callback<UserPageVO> userPageHandler);
    ServiceTicket uploadAvatar(File avatar, Callback<UserProfileVO> callback);
}
