/*
 * Gathers account, contact, settings, discovery and reporting calls into thin wrappers, one HTTP
 * request each. Every method resolves an endpoint with APIUrls.getURL, builds parameters with the
 * inherited buildParam, and sends them through a new DefaultHttpServiceClient using doGet, doPost,
 * or doPostWithFile when a file is given. It returns that client's ServiceTicket, and the result
 * reaches the caller only through the callback. Some calls build the client with an extra false
 * argument and the rest use the one-argument constructor. The class keeps no state of its own.
 */
package com.selrovel.sdk.android.service.impl;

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
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.InternalService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.io.File;
import java.util.List;

/**
 * 内部服务
 */
public class InternalServiceImpl extends BaseService implements InternalService{

    /**
     * Passes the provider to BaseService; each call below builds its own client.
     */
    public InternalServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * 邀请通讯录好友
     *
     * @param type     通讯录类型
     * @param identity 标识
     * @param name     通讯录好友名
     * @param pic      通讯录好友头像
     */
    @Override
    public ServiceTicket invite(String type, String identity, String name, File pic,
                                Callback<Callback.Void> callback) {
        // With no picture, the three fields go as a plain POST. With one, the same fields are
        // posted together with the file under the part name "avatar".
        if (pic == null) {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_invite))
                    .doPost(buildParam(new Object[][]{{"type", type}, {"identity", identity}, {"name", name}}),
                            callback);
        } else {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_invite))
                    .doPostWithFile(buildParam(new Object[][]{{"type", type}, {"identity", identity},
                                    {"name", name}}), pic,
                            "avatar", callback);
        }
    }

    /**
     * 绑定手机号
     *
     * @param mobile     手机号
     * @param verifyCode 验证码
     */
    @Override
    public ServiceTicket bindMobile(String mobile, String verifyCode,
                                    Callback<Callback.Void> callback) {
        // Posts only the number and its code; the callback gets no payload.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_bindMobile))
                .doPost(buildParam(new Object[][]{{"mobile", mobile}, {"verifyCode", verifyCode}}), callback);
    }

    /**
     * 上传通讯录
     *
     * @param udid        设备id
     * @param addressBook 通讯录json字符串
     * @param cursor      游标,用于分页
     */
    @Override
    public ServiceTicket uploadAddressBook(String udid, String addressBook, Long cursor,
                                           Callback<AddressBookVO> callback) {
        // String.valueOf on a boxed Long turns a null cursor into the text "null" rather than
        // leaving the parameter out.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_uploadAddressBook))
                .doPost(buildParam(new Object[][]{{"udid", udid}, {"addressBook", addressBook},
                        {"cursor", String.valueOf(cursor)}}), callback);
    }

    /**
     * 同步通讯录
     *
     * @param udid    设备id
     * @param cursor  游标,用于分页
     * @param refresh 是否刷新
     */
    @Override
    public ServiceTicket syncAddressBook(String udid, Long cursor, Boolean refresh,
                                         Callback<AddressBookVO> callback) {
        // Both boxed arguments are stringified, so null cursor or refresh values are sent as the
        // text "null".
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_syncAddressBook))
                .doPost(buildParam(new Object[][]{{"udid", udid}, {"cursor", String.valueOf(cursor)},
                        {"refresh", String.valueOf(refresh)}}), callback);
    }

    /**
     * 提交建议
     *
     * @param content 内容
     * @param pic     上传文件
     */
    public ServiceTicket addFeedback(String content, File pic, Callback<PostVO> callback) {
        // Carries no @Override, unlike most methods here. A null pic gives a plain POST of the
        // content; otherwise the file is attached under the part name "pic".
        if (pic == null) {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_addFeedback))
                    .doPost(buildParam(new Object[][]{{"content", content}}), callback);
        } else {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_addFeedback))
                    .doPostWithFile(buildParam(new Object[][]{{"content", content}}), pic, "pic", callback);
        }
    }
    /**
     * Takes the callback first, ahead of five flags, unlike the rest of the class.
     */
    @Override
    public ServiceTicket getMobileRemindSettings(Callback<RemindSettingsVO> callback,
                                                 boolean message,
                                                 boolean comment,
                                                 boolean at,
                                                 boolean friend,
                                                 boolean with) {
        // The flags go into buildParam as boxed Booleans, not through String.valueOf, so how they
        // become text is left to buildParam.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_getMobileRemindSettings))
                .doGet(buildParam(new Object[][]{{"message", message}, {"comment", comment}, {"at", at},
                        {"friend", friend}, {"with", with}}), callback);
    }

    @Override
    public ServiceTicket updateMobileRemindSettings(boolean message,
                                                    boolean comment,
                                                    boolean at,
                                                    boolean friend,
                                                    boolean with,
                                                    Callback<Callback.Void> callback) {
        // Posts the same five keys that getMobileRemindSettings sends with its GET.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_updateMobileRemindSettings))
                .doPost(buildParam(new Object[][]{{"message", message}, {"comment", comment}, {"at", at},
                        {"friend", friend}, {"with", with}}), callback);
    }

    @Override
    public ServiceTicket getUnreadRemindForSettings(Callback<UnreadRemindVO> callback) {
        // Calls buildParam with no arguments, so only whatever BaseService adds by default goes
        // with the request.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_getUnreadRemindForSettings))
                .doGet(buildParam(), callback);
    }

    public ServiceTicket withAddressBook(String fuids, String addressbook,Callback<String> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_withAddressBook))
                .doPost(buildParam(new Object[][]{{"fuids", fuids}, {"addressbook", addressbook}}), callback);
    }
    public ServiceTicket resetPassword(String oldPassword, String newPassword, String confirmPassword, Callback<Callback.Void> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_resetPassword))
                .doPost(buildParam(new Object[][]{{"oldPassword", oldPassword}, {"newPassword", newPassword}, {"confirmPassword", confirmPassword}}), callback);
    }
    public ServiceTicket findPassword(String mobile, String verifyCode, String password, Callback<Callback.Void> callback) {
        // Builds the client with a second argument of false. The same flag is used for
        // mobileRegister, isWeakPassword, the two verify-code calls, getVersion, sendVerifyEmail
        // and getBanners.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_findPassword), false)
                .doPost(buildParam(new Object[][]{{"mobile", mobile}, {"verifyCode", verifyCode}, {"password", password}}), callback);
    }
    public ServiceTicket mobileRegister(String mobile, String verifyCode, String password, String name, String gender, String city, File file, Callback<Callback.Void> callback) {
        // Both branches post the same six fields. When a file is given it is attached under the
        // part name "pic".
        if (file == null) {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_mobileRegister), false)
                    .doPost(buildParam(new Object[][]{{"mobile", mobile}, {"verifyCode", verifyCode}, {"password", password}, {"name", name}, {"gender", gender}, {"city", city}}), callback);
        } else {
            return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_mobileRegister), false)
                    .doPostWithFile(buildParam(new Object[][]{{"mobile", mobile}, {"verifyCode", verifyCode}, {"password", password}, {"name", name}, {"gender", gender}, {"city", city}}), file, "pic", callback);
        }
    }
    public ServiceTicket isWeakPassword(String password, Callback<ResultValue<Boolean>> callback) {
        // Uses the two-argument form of buildParam, a single key and its value.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_isWeakPassword), false)
                .doPost(buildParam("password", password), callback);
    }
    public ServiceTicket listUserByUidsAndGids(List<String> userIds,
                                               List<String> circleIds, Callback<List<UserVO>> callback){

        // Posts to the endpoint constant INTERNAL_SERVICE_mergeUserCircle. The two lists go under
        // the singular keys "userId" and "circleId".
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_mergeUserCircle))
                .doPost(buildParam(new Object[][]{{"userId", userIds}, {"circleId", circleIds}}), callback);

    }
    @Override
    public ServiceTicket sendMobileVerifyCode(String verifyType, String mobile, String clientId, Callback<Callback.Void> callback) {
        // Sends verifyType, mobile and clientId. validateMobileVerifyCode below reuses verifyType
        // and mobile and adds the code itself.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_sendMobileVerifyCode), false)
                .doPost(buildParam(new Object[][]{{"verifyType", verifyType}, {"mobile", mobile}, {"clientId", clientId}}), callback);
    }

    @Override
    public ServiceTicket validateMobileVerifyCode(String verifyType, String mobile, String verifyCode, Callback<Callback.Void> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_validateMobileVerifyCode), false)
                .doPost(buildParam(new Object[][]{{"verifyType", verifyType}, {"verifyCode", verifyCode}, {"mobile", mobile}}), callback);
    }

    @Override
    public ServiceTicket collectAction(String data, Callback<Callback.Void> callback) {
        // The data string is posted unchanged as the single "data" parameter.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_userActionCollect))
                .doPost(buildParam(new Object[][]{{"data", data}}), callback);
    }

    @Override
    public ServiceTicket getVersion(String appVersion, Callback<ClientVersionVO> callback) {
        // Adds a fixed "appType" of "android_phone" beside the caller's appVersion on every
        // request.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_getVersion), false)
                .doGet(buildParam(new Object[][]{{"appVersion", appVersion}, {"appType", "android_phone"}}), callback);
    }

    @Override
    public ServiceTicket sendVerifyEmail(String email, Callback<ClientVersionVO> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_sendVerifyEmail), false)
                .doPost(buildParam(new Object[][]{{"email", email}}), callback);
    }

    @Override
    public ServiceTicket nearbyEvents(LocationVO location, int size, Integer maxDistance, Callback<List<EventVO>> callback) {
        // The LocationVO, the primitive size and the nullable maxDistance go into buildParam as
        // objects, not strings, so their text form comes from buildParam.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_nearbyEvents))
                .doGet(buildParam(new Object[][]{{"location", location}, {"size", size}, {"maxDistance", maxDistance}}), callback);
    }

    @Override
    public ServiceTicket getBanners(Callback<List<BannerVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_getBanners), false)
                .doGet(buildParam(), callback);
    }

    public ServiceTicket getFeedbacks(Boolean forward, Long cursor, Integer size, Callback<ResultCursorList<FeedVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_getFeedbacks))
                .doGet(buildParam(new Object[][]{{"forward", String.valueOf(forward)}, {"cursor", String.valueOf(cursor)}, {"size", String.valueOf(size)}}), callback);
    }

    @Override
    public ServiceTicket getRecommandPersons(Integer size, boolean first, Callback<List<PersonVO>> callback) {
        // Size is a boxed Integer and is stringified; first goes out as "true" or "false".
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_getRecommand))
                .doGet(buildParam(new Object[][]{{"size", String.valueOf(size)}, {"first", String.valueOf(first)}}), callback);
    }

    @Override
    public ServiceTicket nearbyPosts(LocationVO location, int size, Integer maxDistance, Callback<List<PostVO>> callback) {
        // Same parameter shape as nearbyEvents, sent to the posts endpoint and typed to a list of
        // PostVO.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_nearbyPosts))
                .doGet(buildParam(new Object[][]{{"location", location}, {"size", size}, {"maxDistance", maxDistance}}), callback);
    }

    @Override
    public ServiceTicket getConfigsByType(String type, Callback<List<BannerVO>> callback) {
        // The response is typed as a list of BannerVO, the same type getBanners uses.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_getConfig))
                .doGet(buildParam(new Object[][]{{"type", type}}), callback);
    }

    @Override
    public ServiceTicket reportCrash(String msg,Callback<Callback.Void> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_reportCrash))
                .doPost(buildParam(new Object[][]{{"msg", msg}}), callback);
    }

    @Override
    public ServiceTicket listSelrovelUserforhavana(Callback<List<UserProfileVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_listLwForHavana))
                .doGet(buildParam(), callback);
    }

    @Override
    public ServiceTicket bindSelrovelToHanava(String lwAccount,String lwPwd,Callback<Callback.Void> callback){
        // Posts an account and password pair. bindHavanaToSelrovel below does the same under
        // different keys and to the opposite endpoint.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_lwToHavana))
                .doPost(buildParam(new Object[][]{{"lwAccount", lwAccount}, {"lwPwd", lwPwd}}), callback);

    }

    @Override
    public ServiceTicket bindHavanaToSelrovel(String havanaAccount,String havanaPwd,Callback<Callback.Void> callback){
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_havanaToLw))
                .doPost(buildParam(new Object[][]{{"havanaAccount", havanaAccount}, {"havanaPwd", havanaPwd}}), callback);

    }

    @Override
    public ServiceTicket isBindMobile(Callback<Boolean> callback){
        // Sends no parameters of its own; the answer arrives as a Boolean.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_isBindMobile))
                .doGet(buildParam(), callback);
    }
    @Override
    public ServiceTicket bindUserMobile(String mobile, String verifyCode, Callback<Callback.Void> callback){
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_bindUserMobile))
                .doPost(buildParam(new Object[][]{{"mobile", mobile}, {"verifyCode", verifyCode}}), callback);
    }
    @Override
    public ServiceTicket isBindAccount(Callback<Boolean> callback){
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_isBindAccount))
                .doGet(buildParam(), callback);
    }

    @Override
    public ServiceTicket listFriends(Long cursor, Callback<ResultCursorList<ConnectionVO>> callback){
        // The cursor goes into buildParam as a boxed Long, not through String.valueOf as in
        // uploadAddressBook.
        return  new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.INTERNAL_SERVICE_listFriend))
                .doGet(buildParam(new Object[][]{{"cursor", cursor}}), callback);
    }

}
