/*
 * Runs keyword searches for users, feeds and events. Each method sends the same three fields, key,
 * offset and size, as a doGet to its own APIUrls endpoint through a new DefaultHttpServiceClient,
 * and returns the ServiceTicket.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.FeedVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.SearchService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.util.List;

public class SearchServiceImpl extends BaseService implements SearchService {

    public SearchServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * offset and size are passed as Integer objects rather than converted with String.valueOf, so
     * a null is handed to buildParam as null instead of as the text "null". The user search
     * answers with a plain List, while the feed and event searches answer with a ResultList.
     */
    @Override
    public ServiceTicket searchUser(String key, Integer offset, Integer size,
            Callback<List<ConnectionVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.SEARCH_SERVICE_user));
        Params params = buildParam(
                new Object[] { "key", key },
                new Object[] { "offset", offset },
                new Object[] { "size", size });

        return client.doGet(params, callback);
    }

    @Override
    public ServiceTicket searchFeed(String key, Integer offset, Integer size,
            Callback<ResultList<FeedVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.SEARCH_SERVICE_feed));
        Params params = buildParam(
                new Object[] { "key", key },
                new Object[] { "offset", offset },
                new Object[] { "size", size });

        return client.doGet(params, callback);
    }

    /**
     * Built exactly like searchFeed; only the endpoint and result type differ.
     */
    @Override
    public ServiceTicket searchEvent(String key, Integer offset, Integer size, Callback<ResultList<EventVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.SEARCH_SERVICE_event));
        Params params = buildParam(
                new Object[] { "key", key },
                new Object[] { "offset", offset },
                new Object[] { "size", size });

        return client.doGet(params, callback);
    }

}
