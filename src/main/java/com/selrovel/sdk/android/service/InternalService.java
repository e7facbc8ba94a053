/*
 * A wide set of account and client operations: invitations, remind settings, mobile binding and
 * verification, address book upload and sync, feedback, password reset and registration, user
 * lookup, action and crash reporting, version checks, nearby events and posts, banners and
 * configs, recommended people, account binding and friend listing. Each call takes its arguments
 * plus a typed Callback, and returns a ServiceTicket.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.AddressBookVO;
import com.selrovel.openapi.model.BannerVO;
import com.selrovel.openapi.model.ClientVersionVO;
import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.PersonVO;
import com.selrovel.openapi.model.PostVO;
import com.selrovel.openapi.model.RemindSettingsVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultValue;
import com.selrovel.openapi.model.UnreadRemindVO;
import com.selrovel.openapi.model.UserProfileVO;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.io.File;
import java.util.List;

public interface InternalService {

    /**
     * Contacts is a single String and the image is optional as a File.
     */
    public ServiceTicket invite(final String groupId, final String contacts, final String msg, File image, Callback<Callback.Void> dataMap);

    public ServiceTicket getUnreadRemindForSettings(Callback<UnreadRemindVO> dataMap);

    /**
     * Takes the callback first and then the five flags, the reverse of updateMobileRemindSettings;
     * the flags are in the same order in both.
     */
    public ServiceTicket getMobileRemindSettings(Callback<RemindSettingsVO> dataMap, boolean push, boolean license, boolean im, boolean quiet, boolean mute);

    /**
     * The five flags are primitive booleans, so every call must set every flag.
     */
    public ServiceTicket updateMobileRemindSettings(boolean push, boolean license, boolean im, boolean quiet, boolean mute, Callback<Callback.Void> dataMap);

    /**
     * Deprecated; bindUserMobile takes the same mobile and smscode arguments.
     */
    @Deprecated
    public ServiceTicket bindMobile(String mobile, String smsCode, Callback<Callback.Void> dataMap);

    /**
     * The address book id is a nullable Long, and the result is an AddressBookVO, as with
     * syncAddressBook.
     */
    public ServiceTicket uploadAddressBook(String sessionId, String uploadMac, Long addressBookId, Callback<AddressBookVO> dataMap);

    /**
     * Size and isChanged are boxed, so either can be null.
     */
    public ServiceTicket syncAddressBook(String sessionId, Long size, Boolean isChanged, Callback<AddressBookVO> dataMap);

    public ServiceTicket withAddressBook(String mobile, String with, Callback<String> dataMap);

    public ServiceTicket addFeedback(String content, File image, Callback<PostVO> dataMap);

    /**
     * isMine is a nullable Boolean, and paging uses a nullable Long cursor with an Integer count.
     */
    public ServiceTicket getFeedbacks(Boolean isMine, Long cursor, Integer count, Callback<ResultCursorList<FeedVO>> dataMap);

    /**
     * resetPassword and findPassword have identical signatures: mobile, SMS code, new password.
     */
    public ServiceTicket resetPassword(String mobile, String smscode, String password, Callback<Callback.Void> dataMap);

    public ServiceTicket findPassword(String mobile, String smscode, String password, Callback<Callback.Void> dataMap);

    /**
     * The avatar is sent as a File along with the registration fields, and the result carries no
     * payload.
     */
    public ServiceTicket mobileRegister(String mobile, String smscode, String password, String nickname, String gender, String loginDas, File avatar,
                                        Callback<Callback.Void> dataMap);

    /**
     * The answer comes wrapped in ResultValue<Boolean>, unlike isBindMobile and isBindAccount,
     * which yield a plain Boolean.
     */
    public ServiceTicket isWeakPassword(String password, Callback<ResultValue<Boolean>> dataMap);

    public ServiceTicket listUserByUidsAndGids(List<String> uids, List<String> gids, Callback<List<UserVO>> dataMap);

    /**
     * The captcha id and value come with the number; validateMobileVerifyCode later repeats the
     * captcha id with the SMS code.
     */
    public ServiceTicket sendMobileVerifyCode(String mobile, String captchaId, String captchaValue, Callback<Callback.Void> dataMap);

    public ServiceTicket validateMobileVerifyCode(String mobile, String smscode, String captchaId, Callback<Callback.Void> dataMap);

    // 收集用户行为，这个参数是json
    public ServiceTicket collectAction(String action, Callback<Callback.Void> dataMap);

    /**
     * The platform is passed as a free String.
     */
    public ServiceTicket getVersion(String platform, Callback<ClientVersionVO> dataMap);

    /**
     * Its callback is typed ClientVersionVO, the same type as getVersion.
     */
    public ServiceTicket sendVerifyEmail(String email, Callback<ClientVersionVO> dataMap);

    /**
     * Distance is a primitive int and pageNo a nullable Integer; the results are a plain List, not
     * a cursor list.
     */
    public ServiceTicket nearbyEvents(LocationVO location, final int distance, Integer pageNo, Callback<List<EventVO>> dataMap);

    public ServiceTicket nearbyPosts(LocationVO location, final int distance, Integer pageNo, Callback<List<PostVO>> dataMap);

    public ServiceTicket getBanners(Callback<List<BannerVO>> dataMap);

    /**
     * Count is nullable, while backward is a primitive boolean.
     */
    public ServiceTicket getRecommandPersons(Integer count, boolean backward, Callback<List<PersonVO>> dataMap);

    /**
     * typelist is one String, and the results share BannerVO with getBanners.
     */
    public ServiceTicket getConfigsByType(String typelist, Callback<List<BannerVO>> dataMap);

    public ServiceTicket reportCrash(String crash, Callback<Callback.Void> dataMap);

    public ServiceTicket listSelrovelUserforhavana(Callback<List<UserProfileVO>> dataMap);

    /**
     * Both bind methods take two String credentials and yield Callback.Void.
     */
    public ServiceTicket bindSelrovelToHanava(final String com, final String pwd, Callback<Callback.Void> dataMap);

    public ServiceTicket bindHavanaToSelrovel(final String xxxx, final String mm, Callback<Callback.Void> dataMap);

    public ServiceTicket isBindMobile(Callback<Boolean> dataMap);

    public ServiceTicket bindUserMobile(String mobile, String smscode, Callback<Callback.Void> dataMap);

    public ServiceTicket isBindAccount(Callback<Boolean> dataMap);

    /**
     * Paged by a nullable Long cursor only, with no count parameter.
     */
    public ServiceTicket listFriends(Long cursor, Callback<ResultCursorList<ConnectionVO>> dataMap);

}
