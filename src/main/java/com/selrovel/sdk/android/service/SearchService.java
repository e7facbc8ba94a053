/*
 * Declares keyword searches for users, feeds and events, each paged by nullable boxed page and
 * size values.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.util.List;

public interface SearchService {

    /**
     * Delivers a plain List, while the feed and event searches deliver a ResultList.
     */
    ServiceTicket searchUser(String keyWord, Integer page, Integer size, Callback<List<ConnectionVO>> callback);
    ServiceTicket searchFeed(String keyWord, Integer page, Integer size, Callback<ResultList<FeedVO>> callback);
    ServiceTicket searchEvent(String keyword, Integer page, Integer size, Callback<ResultList<EventVO>> callback);
}
