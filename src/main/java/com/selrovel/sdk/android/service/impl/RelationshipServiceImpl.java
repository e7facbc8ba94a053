/*
 * Maps friend, circle, blacklist and recommendation operations to server calls. Each method
 * resolves its APIUrls endpoint, packs its arguments with buildParam, and returns the
 * ServiceTicket of a new DefaultHttpServiceClient's call. Queries use doGet and changes use
 * doPost. Argument conversion is not uniform. Some ids are wrapped in String.valueOf, and paging
 * ints are converted to text everywhere except getFriendBlacklist, which passes them boxed. Id
 * lists are handed over as List objects under singular field names such as "friendId" and
 * "userId". The class holds no fields of its own.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.openapi.model.AddFriendsVO;
import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.PersonVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.RelationshipService;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.support.APIUrls;

import java.util.List;

public class RelationshipServiceImpl extends BaseService implements RelationshipService {

    /**
     * Only forwards the provider to BaseService.
     */
    public RelationshipServiceImpl(OAuthProvider oAuthProvider) {
        super(oAuthProvider);
    }

    /**
     * Uses the RELATIONSHIP_SERVICE_getFriend endpoint. String.valueOf leaves a non-null String
     * unchanged, but a null userId becomes the text "null".
     */
    @Override
    public ServiceTicket getConnection(String userId, Callback<ConnectionVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_getFriend));
        Params params = buildParam("userId", String.valueOf(userId));

        return client.doGet(params, callback);
    }

    /**
     * Here userId and type go in unconverted, so a null userId reaches buildParam as null rather
     * than as "null", unlike in getConnection.
     */
    @Override
    public ServiceTicket getFriends(String userId, String type, int offset, int size,
            Callback<ResultList<ConnectionVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_listFriend));
        Params params = buildParam(new Object[] { "userId", userId },
                new Object[] { "type", type },
                new Object[] { "offset", String.valueOf(offset) },
                new Object[] { "size", String.valueOf(size) });

        return client.doGet(params, callback);
    }

    /**
     * No parameters: buildParam() is called with nothing, and the endpoint alone selects the data.
     */
    @Override
    public ServiceTicket getFollowings(Callback<ResultList<UserVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_getFollowings));
        Params params = buildParam();

        return client.doGet(params, callback);
    }

    @Override
    public ServiceTicket getCommonFriends(String userId, int offset, int size,
            Callback<ResultList<ConnectionVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_getCommonFriends));
        Params params = buildParam(new Object[] { "userId", String.valueOf(userId) },
                new Object[] { "offset", String.valueOf(offset) },
                new Object[] { "size", String.valueOf(size) });

        return client.doGet(params, callback);
    }

    /**
     * Only a size is sent; size 10 goes out as "10".
     */
    @Override
    public ServiceTicket getRecommandPersons(int size, Callback<List<PersonVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_getRecommandPersons));
        Params params = buildParam("size", String.valueOf(size));

        return client.doGet(params, callback);
    }

    /**
     * circleId goes through String.valueOf like userId in getConnection, so a null circle id is
     * sent as "null".
     */
    @Override
    public ServiceTicket getFriendsInCircle(String circleId, int offset, int size,
            Callback<ResultList<ConnectionVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_getFriendsInCircle));
        Params params = buildParam(new Object[] { "circleId", String.valueOf(circleId) },
                new Object[] { "offset", String.valueOf(offset) },
                new Object[] { "size", String.valueOf(size) });

        return client.doGet(params, callback);
    }

    /**
     * Sends a single id under "id"; addFriends below uses the same endpoint constant with a list
     * under the same name.
     */
    @Override
    public ServiceTicket addFriend(String id, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_addFriend));
        Params params = buildParam(new Object[] { "id", id });

        return client.doPost(params, callback);
    }

    /**
     * The list travels under the singular name "friendId", the same name the circle calls and
     * moveFriendsToBlacklist use.
     */
    @Override
    public ServiceTicket removeFriends(List<String> friendIds, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_removeFriends));
        Params params = buildParam(new Object[] { "friendId", friendIds });

        return client.doPost(params, callback);
    }

    /**
     * One friend into many circles, with the circle list sent as "circleId". addFriendsToCircle is
     * the mirror case of many friends into one circle, and its callback receives an AddFriendsVO
     * instead of a ConnectionVO.
     */
    @Override
    public ServiceTicket addFriendToCircles(String friendId, List<String> circleIds,
            Callback<ConnectionVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_addFriendToCircles));
        Params params = buildParam(new Object[] { "friendId", friendId },
                new Object[] { "circleId", circleIds });

        return client.doPost(params, callback);
    }

    @Override
    public ServiceTicket addFriendsToCircle(List<String> friendIds, String circleId,
            Callback<AddFriendsVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_addFriendsToCircle));
        Params params = buildParam(new Object[] { "friendId", friendIds },
                new Object[] { "circleId", circleId });

        return client.doPost(params, callback);
    }

    @Override
    public ServiceTicket removeFriendsFromCircle(List<String> friendIds, String circleId,
            Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_removeFriendsFromCircle));
        Params params = buildParam(new Object[] { "friendId", friendIds },
                new Object[] { "circleId", circleId });

        return client.doPost(params, callback);
    }

    /**
     * offset and size are autoboxed to Integer here instead of converted with String.valueOf, so
     * their text form depends on how Params renders an Integer.
     */
    @Override
    public ServiceTicket getFriendBlacklist(int offset, int size,
            Callback<ResultList<ConnectionVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_getFriendBlacklist));
        Params params = buildParam(new Object[] { "offset", offset },
                new Object[] { "size", size });

        return client.doGet(params, callback);
    }

    @Override
    public ServiceTicket moveFriendsToBlacklist(List<String> friendIds,
            Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_moveFriendsToBlacklist));
        Params params = buildParam("friendId", friendIds);

        return client.doPost(params, callback);
    }

    /**
     * The endpoint constant is RELATIONSHIP_SERVICE_removeFriendsFromBlacklist, while the ids are
     * sent under "userId".
     */
    @Override
    public ServiceTicket removeUsersFromBlacklist(List<String> userIds,
            Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_removeFriendsFromBlacklist));
        Params params = buildParam("userId", userIds);

        return client.doPost(params, callback);
    }

    /**
     * Three plain strings; circleName is sent next to circleId, and nothing here requires either
     * one to be set.
     */
    @Override
    public ServiceTicket addEventMemberToCircle(String eventId, String circleId, String circleName, Callback<AddFriendsVO> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_addEventMemberToCircle));
        Params params = buildParam(
                new Object[] { "eventId", eventId },
                new Object[] { "circleId", circleId },
                new Object[] { "circleName", circleName }
        );
        return client.doPost(params, callback);
    }

    /**
     * Same endpoint and field name "id" as addFriend, but the value is the whole list.
     */
    @Override
    public ServiceTicket addFriends(List<String> ids, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_addFriend));
        Params params = buildParam(new Object[] { "id", ids });

        return client.doPost(params, callback);
    }

    /**
     * The ids are sent under "userId", not "id".
     */
    @Override
    public ServiceTicket removeRecommandPerson(List<String> ids, Callback<Callback.Void> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_removeRecommandPerson));
        Params params = buildParam(new Object[] { "userId", ids });
        return client.doPost(params, callback);
    }

    /**
     * The batch form of getConnection, using the RELATIONSHIP_SERVICE_getFriends endpoint; the
     * callback gets a plain List rather than a paged ResultList.
     */
    @Override
    public ServiceTicket getConnections(List<String> ids,
            Callback<List<ConnectionVO>> callback) {
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.RELATIONSHIP_SERVICE_getFriends));
        Params params = buildParam("userId", ids);
        return client.doGet(params, callback);
    }
}
