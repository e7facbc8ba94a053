/*
 * Implements the event operations over HTTP. Each method builds a fresh DefaultHttpServiceClient
 * for an APIUrls endpoint and assembles parameters through BaseService.buildParam. It then calls
 * doGet for reads and doPost, doPostWithFile or doPostWithFiles for changes. The post-creation
 * methods fall back in a chain: addPostWithPicAndAudio without audio delegates to addPostWithPic,
 * which without a picture delegates to addPost. So pic and audio may be null there. Numbers for
 * paging, score and duration are turned into strings with String.valueOf before sending.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.ScoreSummaryVO;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.EventService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state beyond the provider kept in BaseService, and no client is reused between calls.
 */
public class EventServiceImpl extends BaseService implements EventService {


    public EventServiceImpl(OAuthProvider authProvider) {
        super(authProvider);
    }

    @Override
    public ServiceTicket getEvent(String eventId, Callback<EventVO> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_getEvent));
        // Uses the two-argument buildParam, giving the map access_token and eventId.
        return httpServiceClient.doGet(buildParam("eventId",eventId),callback);

    }

    @Override
    public ServiceTicket getEvents(String type, String userId, Integer page, Integer size, Callback<ResultList<EventVO>> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_getEvents));
        // The value named page is sent under the key "offset". For example, page 2 and size 20
        // become offset "2" and size "20". Because page and size are Integer, String.valueOf takes
        // its Object form, so a null becomes the text "null".
        return httpServiceClient.doGet(buildParam(new Object[][]{
                {"type",type},
                {"userId",userId},
                {"offset",String.valueOf(page)},
                {"size",String.valueOf(size)}
        }),callback);
    }

    @Override
    public ServiceTicket checkin(String eventId,Callback<Callback.Void> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_checkin));
        // checkin and checkout send the same single eventId and differ only in endpoint.
        return httpServiceClient.doPost(buildParam("eventId",eventId),callback);
    }

    @Override
    public ServiceTicket checkout(String eventId, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_checkout));
        return httpServiceClient.doPost(buildParam("eventId",eventId),callback);
    }

    @Override
    public ServiceTicket members(String eventId, Integer page, Integer size, Callback<ResultList<ConnectionVO>> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_members));
        // Follows the same paging convention as getEvents: page goes under "offset" and both
        // values go as strings.
        return httpServiceClient.doGet(buildParam(new Object[][]{
                {"eventId", eventId},
                {"offset", String.valueOf(page)},
                {"size", String.valueOf(size)}
        }), callback);
    }

    @Override
    public ServiceTicket addEvent(String title, String type, List<String> circleIds, List<String> participants, LocationVO location, String content, String extra, Callback<EventVO> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addEvent));
        // Several keys differ from the argument names: circleIds goes under "circleId",
        // participants under "withId", and content under "description". The lists and the
        // LocationVO are passed as objects, leaving their encoding to the client.
        return httpServiceClient.doPost(buildParam(new Object[][]{
                {"title", title},
                {"type", type},
                {"circleId", circleIds},
                {"withId", participants},
                {"location", location},
                {"description", content},
                {"extra", extra}
        }), callback);
    }

    @Override
    public ServiceTicket addPost(String eventId, String content, String scope, List<String> circleIds, Callback<FeedVO> callback) {
        // Sends no time, location or extra, yet uses the same EVENT_SERVICE_addPost endpoint as
        // the longer overload.
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addPost));
        return httpServiceClient.doPost(buildParam(new Object[][]{
                {"eventId", eventId},
                {"content", content},
                {"scope", scope},
                {"circleId", circleIds},
        }), callback);
    }

    @Override
    public ServiceTicket addPostWithPic(String eventId, String content, String scope, List<String> circleIds, File pic, Callback<FeedVO> callback) {
        // Without a picture there is nothing to upload, so the call goes to plain addPost and its
        // endpoint instead of a multipart request.
        if(pic == null){
            return addPost(eventId, content, scope, circleIds, callback);
        }
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addPostWithPic));
        // Attaches the picture under the form field name "pic"; the other fields match addPost.
        return httpServiceClient.doPostWithFile(buildParam(new Object[][]{
                {"eventId", eventId},
                {"content", content},
                {"scope", scope},
                {"circleId", circleIds},
        }),pic,"pic",callback);

    }

    @Override
    public ServiceTicket inviteCheckin(String eventId, List<String> userIds, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_invite_checkin));
        // The list of users goes under the key "inviteUserId".
        return httpServiceClient.doPost(buildParam(new Object[][]{
                {"eventId", eventId},
                {"inviteUserId", userIds}
        }), callback);
    }

    @Override
    public ServiceTicket addPost(String eventId, String content, String scope, List<String> circleIds, Long belongTime, LocationVO location, String extra, Callback<FeedVO> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addPost));
        // Compared with the short form, this adds location, belongTime under the key "time", and
        // extra.
        return httpServiceClient.doPost(buildParam(new Object[][]{
                {"eventId", eventId},
                {"content", content},
                {"scope", scope},
                {"circleId", circleIds},
                {"location", location},
                {"time", belongTime},
                {"extra", extra}
        }), callback);
    }

    @Override
    public ServiceTicket addPostWithPic(String eventId, String content, String scope, List<String> circleIds, Long belongTime, LocationVO location, String extra, File pic, Callback<FeedVO> callback) {
        // Falls back to the long addPost, so belongTime, location and extra are still sent when
        // pic is null.
        if(pic == null){
            return addPost(eventId, content, scope, circleIds, belongTime, location, extra, callback);
        }
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addPostWithPic));
        return httpServiceClient.doPostWithFile(buildParam(new Object[][]{
                {"eventId", eventId},
                {"content", content},
                {"scope", scope},
                {"circleId", circleIds},
                {"location", location},
                {"time", belongTime},
                {"extra", extra}
        }),pic,"pic",callback);
    }

    @Override
    public ServiceTicket update(String eventId, String title, String bulletin, String description, String extra, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_updateEvent));
        // Sends eventId, title, bulletin, description and extra.
        return httpServiceClient.doPost(buildParam(new Object[][]{
                {"eventId", eventId},
                {"title", title},
                {"bulletin", bulletin},
                {"description", description},
                {"extra", extra}
        }),callback);
    }

    @Override
    public ServiceTicket addScore(String eventId, int score, Callback<ScoreSummaryVO> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addScore));
        // Because score is a primitive int, it is always sent as digits, for example 5 becomes
        // "5", never "null".
        return httpServiceClient.doPost(buildParam(new Object[][]{
                {"eventId", eventId},
                {"score", String.valueOf(score)}
        }),callback);
    }

    @Override
    public ServiceTicket recommend(Integer page, Integer size, Callback<ResultList<EventVO>> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_recommend));
        // Sends only paging values, with no event id, as getFavoriteEvents does as well.
        return httpServiceClient.doGet(buildParam(new Object[][]{
                {"offset", String.valueOf(page)},
                {"size", String.valueOf(size)}
        }),callback);
    }

    @Override
    public ServiceTicket addFavorite(String eventId, Callback<String> callback) {
        // Its callback receives a String, while removeFavorite's callback carries no payload.
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addFavorite));
        return httpServiceClient.doPost(buildParam(new Object[][]{ {"eventId", eventId} }),callback);
    }

    @Override
    public ServiceTicket removeFavorite(String eventId, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_removeFavorite));
        return httpServiceClient.doPost(buildParam(new Object[][]{ {"eventId", eventId} }),callback);
    }

    @Override
    public ServiceTicket getFavoriteEvents(Integer page, Integer size, Callback<ResultList<EventVO>> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_getFavoriteEvents));
        return httpServiceClient.doGet(buildParam(new Object[][]{
                {"offset", String.valueOf(page)},
                {"size", String.valueOf(size)}
        }),callback);
    }

    @Override
    public ServiceTicket remove(String eventId, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_remove));
        return httpServiceClient.doPost(buildParam(new Object[][]{ {"eventId", eventId} }),callback);
    }

    @Override
    public ServiceTicket checkinByCode(String code, Callback<String> callback) {
        // Posts only the code; getByCode sends the same key with GET to read the event instead.
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_checkinByCode));
        return httpServiceClient.doPost(buildParam(new Object[][]{ {"code", code} }),callback);
    }

    @Override
    public ServiceTicket getByCode(String code, Callback<EventVO> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_getByCode));
        return httpServiceClient.doGet(buildParam(new Object[][]{ {"code", code} }),callback);
    }

    @Override
    public ServiceTicket listFollowers(String eventId, Integer page, Integer size, Callback<ResultList<ConnectionVO>> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_listFollowers));
        // Sends the same three keys as members, with page under "offset".
        return httpServiceClient.doGet(buildParam(new Object[][]{{"eventId", eventId}, {"offset", String.valueOf(page)}, {"size", String.valueOf(size)}}), callback);
    }

    @Override
    public ServiceTicket addPostWithPicAndAudio(String eventId, String text, String scope, List<String> circleId, File pic, File audio, Long duration, Long belongTime, LocationVO location, String extra, Callback<FeedVO> callback) {
        // There are three cases. If audio is null, the call drops to the picture path, which may
        // drop further to addPost when pic is also null. If there is audio but no picture, one
        // file is sent under "audio". If both are present, both are sent together.
        if(audio == null){
            return addPostWithPic(eventId, text, scope, circleId, belongTime, location, extra, pic, callback);
        }
        if(pic== null){
            // duration is a Long, so String.valueOf turns 3500L into "3500" and a null into
            // "null".
            DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addPostWithPicAndAudio));
            return httpServiceClient.doPostWithFile(buildParam(new Object[][]{
                    {"eventId", eventId},
                    {"content", text},
                    {"scope", scope},
                    {"circleId", circleId},
                    {"location", location},
                    {"time", belongTime},
                    {"duration", String.valueOf(duration)},
                    {"extra", extra}}),audio,"audio",callback);
        }
        // The map keys become the multipart field names, matching the single-file names "pic" and
        // "audio". HashMap keeps no particular order for the parts.
        Map<String,File> multipart = new HashMap<String, File>();
        multipart.put("pic",pic);
        multipart.put("audio",audio);
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_addPostWithPicAndAudio));
        // Uses the same endpoint and the same parameter set as the audio-only branch; only the
        // files differ.
        return httpServiceClient.doPostWithFiles(buildParam(new Object[][]{
                {"eventId", eventId},
                {"content", text},
                {"scope", scope},
                {"circleId", circleId},
                {"location", location},
                {"time", belongTime},
                {"duration", String.valueOf(duration)},
                {"extra", extra}}),multipart,callback);
    }

    @Override
    public ServiceTicket updateCover(String eventId, File cover, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient httpServiceClient = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.EVENT_SERVICE_updateEventCover));
        // The cover file is uploaded under the field name "pic", and eventId is its only other
        // parameter.
        return httpServiceClient.doPostWithFile(buildParam(new Object[][]{{"eventId", eventId}}), cover, "pic", callback);
    }
}
