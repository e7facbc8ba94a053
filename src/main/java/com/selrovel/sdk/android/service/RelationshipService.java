/*
 * Declares the friend-graph operations: reading connections and friend lists, recommendations,
 * adding and removing friends, circle membership and a blacklist. Every method takes its Callback
 * last and returns a ServiceTicket. Most list reads take an offset or a page number plus a size.
 * getFollowings takes no paging, getRecommandPersons takes only a size, and getConnections takes a
 * list of ids.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.AddFriendsVO;
import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.PersonVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.UserVO;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.util.List;

public interface RelationshipService {

    /**
     * get detail of connection info which operator has known 
     */
    ServiceTicket getConnection(String userId, Callback<ConnectionVO> callback);

    /**
     * get detail of connection info which operator has known 
     */
    ServiceTicket getConnections(List<String> ids, Callback<List<ConnectionVO>> callback);

    /**
     * Takes pattern and keyWord as separate filters and pages by offset. getCommonFriends,
     * getFriendsInCircle and getFriendBlacklist page by page number instead.
     */
    ServiceTicket getFriends(String pattern, String keyWord, int offset, int size, Callback<ResultList<ConnectionVO>> callback);
    
    ServiceTicket getFollowings(Callback<ResultList<UserVO>> callback);

    ServiceTicket getCommonFriends(String userId, int page, int size, Callback<ResultList<ConnectionVO>> callback);
    
    /**
     * Returns a plain List of PersonVO sized by size; removeRecommandPerson drops a batch of ids
     * from the recommendations.
     */
    ServiceTicket getRecommandPersons(int size, Callback<List<PersonVO>> callback);
    ServiceTicket removeRecommandPerson(List<String> userIds, Callback<Callback.Void> callback);

    ServiceTicket getFriendsInCircle(String circleId, int page, int size, Callback<ResultList<ConnectionVO>> callback);

    /**
     * Single-user form; addFriends and removeFriends take a list of user ids and report no
     * payload.
     */
    ServiceTicket addFriend(String userId, Callback<Callback.Void> callback);
    ServiceTicket addFriends(List<String> userIds, Callback<Callback.Void> callback);
    ServiceTicket removeFriends(List<String> userIds, Callback<Callback.Void> callback);

    /**
     * @param userId assign the friend 
     * @param circleIds target circle ID
     */
    ServiceTicket addFriendToCircles(String userId, List<String> circleIds, Callback<ConnectionVO> callback);

    /**
     * @param userIds target user
     * @param circleId target circle ID
     */
    ServiceTicket addFriendsToCircle(List<String> userIds, String circleId, Callback<AddFriendsVO> callback);
    /**
     * Reverse of addFriendsToCircle, but it reports no payload, whereas adding yields an
     * AddFriendsVO.
     */
    ServiceTicket removeFriendsFromCircle(List<String> userIds, String circleId, Callback<Callback.Void> callback);

    ServiceTicket getFriendBlacklist(int page, int size, Callback<ResultList<ConnectionVO>> callback);

    /**
     * Both blacklist changes work on lists of user ids.
     */
    ServiceTicket moveFriendsToBlacklist(List<String> userIds, Callback<Callback.Void> callback);
    ServiceTicket removeUsersFromBlacklist(List<String> userIds, Callback<Callback.Void> callback);

    /**
     * add an event participant to circle
     */
    ServiceTicket addEventMemberToCircle(String eventId, String participantId, String circleId, Callback<AddFriendsVO> callback);
}
