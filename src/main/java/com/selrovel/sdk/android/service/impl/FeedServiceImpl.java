/*
 * Turns each feed query into one HTTP GET. Each method looks up its endpoint with APIUrls.getURL
 * and packs its arguments into request parameters with the inherited buildParam. It then passes
 * those parameters and the caller's callback to a new DefaultHttpServiceClient and returns the
 * ServiceTicket from doGet. The class keeps no fields of its own, and every call builds a fresh
 * client. Cursor, size and forward values are turned into strings first, while the types list goes
 * in as the List object itself.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.PheromoneVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.FeedService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.util.List;

public class FeedServiceImpl extends BaseService implements FeedService {

    /**
     * The provider is only handed up to BaseService; nothing here keeps a reference to it.
     */
    public FeedServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * Paging uses a cursor, a page size and a forward flag, all stringified: cursor 0, size 20,
     * forward true go out as "0", "20" and "true". The types list is sent under the singular key
     * "type".
     */
    @Override
    public ServiceTicket getMainPosts(List<String> types, long cursor, int size, boolean forward,
                                      Callback<ResultCursorList<FeedVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.FEED_SERVICE_getMainPosts))
                .doGet(buildParam(new Object[][]{{"type", types}, {"cursor", String.valueOf(cursor)},
                                {"size", String.valueOf(size)}, {"forward", String.valueOf(forward)}}),
                        callback);
    }

    @Override
    public ServiceTicket getCirclePosts(String circleId, List<String> types, long cursor, int size,
                                        boolean forward, Callback<ResultCursorList<FeedVO>> callback) {
        // Same parameters as getMainPosts, led by a "circleId" key that picks the circle.
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.FEED_SERVICE_getCirclePosts)).doGet(
                buildParam(new Object[][]{{"circleId", circleId}, {"type", types},
                        {"cursor", String.valueOf(cursor)}, {"size", String.valueOf(size)},
                        {"forward", String.valueOf(forward)}}),
                callback);
    }

    @Override
    public ServiceTicket getIncomingPosts(List<String> types, long cursor, int size,
                                          boolean forward, Callback<ResultCursorList<FeedVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.FEED_SERVICE_getIncomingPosts))
                .doGet(buildParam(new Object[][]{{"type", types}, {"cursor", String.valueOf(cursor)},
                        {"size", String.valueOf(size)}, {"forward", String.valueOf(forward)}}), callback);
    }

    @Override
    public ServiceTicket getEventPosts(String eventId, List<String> types, long cursor, int size,
                                       boolean forward, Callback<ResultCursorList<FeedVO>> callback) {
        // Same shape as getCirclePosts, with "eventId" in place of "circleId".
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.FEED_SERVICE_getEventPosts)).doGet(
                buildParam(new Object[][]{{"eventId", eventId}, {"type", types},
                        {"cursor", String.valueOf(cursor)}, {"size", String.valueOf(size)},
                        {"forward", String.valueOf(forward)}}),
                callback);
    }

    /**
     * Unlike the other post queries, this one takes no direction argument and sends no "forward"
     * parameter, only userId, type, cursor and size.
     */
    @Override
    public ServiceTicket getUserPosts(String userId, List<String> types, long cursor, int size,
                                      Callback<ResultCursorList<FeedVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.FEED_SERVICE_getUserPosts))
                .doGet(buildParam(new Object[][]{{"userId", userId}, {"type", types},
                                {"cursor", String.valueOf(cursor)}, {"size", String.valueOf(size)}}),
                        callback);
    }

    @Override
    public ServiceTicket getMainFeeds(List<String> types, long cursor, int size, boolean forward,
                                      Callback<ResultCursorList<FeedVO>> callback) {
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.FEED_SERVICE_getMainFeeds))
                .doGet(buildParam(new Object[][]{{"type", types}, {"cursor", String.valueOf(cursor)},
                        {"size", String.valueOf(size)}, {"forward", String.valueOf(forward)}}), callback);
    }

    /**
     * Differs from the other queries in three ways: type is a single String rather than a list,
     * paging uses a before/after cursor pair instead of cursor plus forward, and the callback
     * receives a plain List instead of a ResultCursorList.
     */
    @Override
    public ServiceTicket getMainPheromones(String type, long beforeCursor, long afterCursor,
                                           int size, Callback<List<PheromoneVO>> callback) {
        // Both cursors are stringified separately, so beforeCursor 0 and afterCursor 100 go out as
        // "0" and "100".
        return new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.FEED_SERVICE_getMainPheromones)).doGet(buildParam(new Object[][]{
                {"type", type}, {"beforeCursor", String.valueOf(beforeCursor)},
                {"afterCursor", String.valueOf(afterCursor)}, {"size", String.valueOf(size)}}), callback);
    }
}
