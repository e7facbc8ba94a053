/*
 * Feed reads for the main, circle, incoming, user and event streams. These are paged by a
 * primitive long cursor, a count and, in most methods, a backward flag. Results arrive as
 * ResultCursorList<FeedVO> through the Callback, and each call returns a ServiceTicket.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.PheromoneVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.util.List;

/**
 * FeedService，Feed服务
 */
public interface FeedService {

    /**
     * The cursor and count are primitives, so they can't be null; tags filter the posts.
     */
    public ServiceTicket getMainPosts(List<String> tags, long cursor, int count, boolean backward, Callback<ResultCursorList<FeedVO>> dataMap);

    /**
     * Same paging as getMainPosts, scoped by a circle id string.
     */
    public ServiceTicket getCirclePosts(String circleId, List<String> tags, long cursor, int count, boolean backward, Callback<ResultCursorList<FeedVO>> dataMap);

    public ServiceTicket getIncomingPosts(List<String> tags, long cursor, int count, boolean backward, Callback<ResultCursorList<FeedVO>> dataMap);

    /**
     * Takes a list of uids in place of tags and has no backward flag, so this paging runs in a
     * single direction.
     */
    public ServiceTicket getUserPosts(String uid, List<String> uids , long cursor, int count, Callback<ResultCursorList<FeedVO>> dataMap);

    /**
     * Event-scoped variant with the same cursor, count and backward parameters as getMainPosts.
     */
    public ServiceTicket getEventPosts(String eventId, List<String> tags, long cursor, int count, boolean backward, Callback<ResultCursorList<FeedVO>> dataMap);
    
    /**
     * 获取用户的主页（最新动态、全部动态）
     * @param tags
     * @param cursor
     * @param count
     * @param backward
     * @param dataMap
     * @return ServiceTicket
     */
    public ServiceTicket getMainFeeds(List<String> tags, long cursor ,int count , boolean backward, Callback<ResultCursorList<FeedVO>> dataMap);
    
    /**
     * 获取信息流中信息的关联数据
     * @param updateTime 从这个时间点开始的数据（第一页请使用这个时间）
     * @param cursor 正确的翻页时，需要依赖服务器返回的翻页cursor
     * @param since 同一组的数据中比since晚更新的数据，则忽略，用于翻页优化
     * @param count 数据条数要求
     * @param dataMap 回调函数
     * @return ServiceTicket
     */
    public ServiceTicket getMainPheromones(String updateTime, long cursor, long since, int count, Callback<List<PheromoneVO>> dataMap);
}
