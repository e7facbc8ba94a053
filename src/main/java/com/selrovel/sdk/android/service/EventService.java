/*
 * Event operations: create, read, list, update, delete, check-in and check-out, invites, members,
 * posts, scores, recommendations, favorites, lookup by code, and followers. Each method takes its
 * arguments and a typed Callback and returns a ServiceTicket. Lists are paged by start and count,
 * and results come wrapped in ResultList, or as a single value object, or as Callback.Void when
 * there is no payload.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.LocationVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.ScoreSummaryVO;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.io.File;
import java.util.List;

public interface EventService {

    /**
     * Start and end times are passed as Strings, and privilegeUids is a list of user ids separate
     * from tags.
     */
    public ServiceTicket addEvent(String title, String description, List<String> tags, List<String> privilegeUids,
                                  LocationVO locationInfo, String startTime, String endTime, Callback<EventVO> event);

    public ServiceTicket getEvent(String eventId, Callback<EventVO> event);

    /**
     * Takes a cursor string as well as start and count; start and count are boxed Integers, so
     * null can be passed.
     */
    public ServiceTicket getEvents(String queryType, String cursor, Integer start, Integer count, Callback<ResultList<EventVO>> events);

    public ServiceTicket checkin(String eventId, Callback<Callback.Void> unused);

    /**
     * The parameter is named id where the other methods use eventId.
     */
    public ServiceTicket checkout(String id, Callback<Callback.Void> unused);

    public ServiceTicket inviteCheckin(String eventId, List<String> invitedUid, Callback<Callback.Void> unused);

    public ServiceTicket members(String eventId, Integer start, Integer count, Callback<ResultList<ConnectionVO>> members);

    /**
     * The short form omits circleId, location and privilegeType, which the next overload accepts.
     */
    public ServiceTicket addPost(String eventId, String content, String title, List<String> tags, Callback<FeedVO> feed);

    public ServiceTicket addPost(String eventId, String content, String title, List<String> tags, Long circleId, LocationVO location, String privilegeType, Callback<FeedVO> feed);

    public ServiceTicket addPostWithPic(String eventId, String content, String title, List<String> tags, File cover, Callback<FeedVO> feed);

    /**
     * Same as the four-argument-plus-cover form, with the circle, location and privilege arguments
     * placed before the cover file.
     */
    public ServiceTicket addPostWithPic(String eventId, String content, String title, List<String> tags, Long circleId, LocationVO location, String privilegeType, File cover, Callback<FeedVO> feed);

    /**
     * Only a full-argument form exists for posts with audio; duration is a nullable Long.
     */
    public ServiceTicket addPostWithPicAndAudio(String eventId, String content,String title, List<String> tags, File cover, File audio, Long duration, Long circleId, LocationVO location, String privilegeType, Callback<FeedVO> feed);

    /**
     * Takes title, description and times in a single call; unlike addEvent there are no tags or
     * location.
     */
    public ServiceTicket update(String eventId, String title, String description, String start, String end, Callback<Callback.Void> unused);

    /**
     * The cover is sent as a File and changed separately from the other fields updated above.
     */
    public ServiceTicket updateCover(String eventId, File cover, Callback<Callback.Void> unused);

    /**
     * The score is a primitive int, and the result is a ScoreSummaryVO rather than Void.
     */
    public ServiceTicket addScore(String eventId, int score, Callback<ScoreSummaryVO> scored);

    public ServiceTicket recommend(Integer start, Integer count, Callback<ResultList<EventVO>> events);

    /**
     * Adding a favorite yields a String, while removing one yields Callback.Void.
     */
    public ServiceTicket addFavorite(String eventId, Callback<String> unused);

    public ServiceTicket removeFavorite(String eventId, Callback<Callback.Void> unused);

    public ServiceTicket getFavoriteEvents(Integer start, Integer count, Callback<ResultList<EventVO>> events);

    public ServiceTicket remove(String eventId, Callback<Callback.Void> unused);

    /**
     * Check-in by code yields a String, and getByCode yields the whole EventVO.
     */
    public ServiceTicket checkinByCode(String code, Callback<String> events);

    public ServiceTicket getByCode(String code, Callback<EventVO> event);
    
    /**
     * Pages by start and count like members, and yields ConnectionVO entries.
     */
    public ServiceTicket listFollowers(String eventId, Integer start, Integer count,
                                       Callback<ResultList<ConnectionVO>> dataMap);
}
