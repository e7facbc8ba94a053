/*
 * Maps short service keys of the form group.number to REST path fragments, and joins them with the
 * host names read from Settings to build full request URLs. The static initializer fills the
 * shared urls map once when the class loads, so getURL works as soon as any member is touched.
 * Callers pass one of the constants below and get back the API host followed by the registered
 * path, or null for a key that has no path. The two OAuth URLs do not use the map and are built
 * from the OAuth host and the two mutable name fields.
 */
package com.selrovel.sdk.android.support;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于API接口地址的管理
 */
public final class APIUrls {

    /**
     * Private constructor: every member is static, so the class is never instantiated.
     */
    private APIUrls() {
    }

    /**
     * Path segments that getAuthorizeURL and getClientAuthenticatedURL append to the OAuth host
     * after a slash. They are not final, so any assignment changes every URL those methods build
     * afterwards. They are not keys in the urls map, so passing them to getURL returns null.
     */
    public static String URL_ACCESS_TOKEN = "access_token";
    public static String URL_AUTHORIZE = "authorize";

    /**
     * The values are lookup keys for the urls map, not paths. init binds user.1 to user.4 to paths
     * under /user; for example, user.1 becomes /user/profile/get.
     */
    public static final String USER_SERVICE_getUserProfile = "user.1";
    public static final String USER_SERVICE_updateUserProfile = "user.2";
    public static final String USER_SERVICE_getUserPage = "user.3";
    public static final String USER_SERVICE_uploadAvatar = "user.4";

    /**
     * Message keys message.1 through message.16, all registered in init. Conversation-level
     * operations map under /message/conversation, while send, read, remove and list map directly
     * under /message.
     */
    public static final String MESSAGE_SERVICE_getConversations = "message.1";
    public static final String MESSAGE_SERVICE_getUnreadConversations = "message.2";
    public static final String MESSAGE_SERVICE_getMessages = "message.3";
    public static final String MESSAGE_SERVICE_removeConversation = "message.4";
    public static final String MESSAGE_SERVICE_sendMessage = "message.5";
    public static final String MESSAGE_SERVICE_getConversation = "message.6";
    public static final String MESSAGE_SERVICE_removeMessage = "message.7";
    public static final String MESSAGE_SERVICE_readMessage = "message.8";
    public static final String MESSAGE_SERVICE_listMessages = "message.9";
    public static final String MESSAGE_SERVICE_sendImageMessage = "message.10";
    public static final String MESSAGE_SERVICE_sendAudioMessage = "message.11";
    public static final String MESSAGE_SERVICE_addConversationParticipant = "message.12";
    public static final String MESSAGE_SERVICE_quitConversation = "message.13";
    public static final String MESSAGE_SERVICE_updateConversationTitle = "message.14";
    public static final String MESSAGE_SERVICE_leaveConversation = "message.15";
    public static final String MESSAGE_SERVICE_comebackConversation = "message.16";

    /**
     * Feed keys feed.1 to feed.7. The first five map under /feed/post; getMainFeeds and
     * getMainPheromones map to /feed/main/list and /feed/pheromone/main/list instead.
     */
    public static final String FEED_SERVICE_getMainPosts = "feed.1";
    public static final String FEED_SERVICE_getCirclePosts = "feed.2";
    public static final String FEED_SERVICE_getIncomingPosts = "feed.3";
    public static final String FEED_SERVICE_getEventPosts = "feed.4";
    public static final String FEED_SERVICE_getUserPosts = "feed.5";
    public static final String FEED_SERVICE_getMainFeeds = "feed.6";
    public static final String FEED_SERVICE_getMainPheromones = "feed.7";

    /**
     * Circle keys circle.1 to circle.4, each bound in init to one path under /circle (add, list,
     * remove, rename).
     */
    public static final String CIRCLE_SERVICE_getCircles = "circle.1";
    public static final String CIRCLE_SERVICE_addCircle = "circle.2";
    public static final String CIRCLE_SERVICE_removeCircle = "circle.3";
    public static final String CIRCLE_SERVICE_renameCircle = "circle.4";

    /**
     * Notification keys. Friend-related ones map under /notification/friend, and system ones map
     * under /notification/system.
     */
    public static final String NOTIFICATION_SERVICE_getFriendNotifications = "notification.1";
    public static final String NOTIFICATION_SERVICE_disableFriendNotification = "notification.2";
    public static final String NOTIFICATION_SERVICE_enableFriendNotification = "notification.3";
    public static final String NOTIFICATION_SERVICE_getSystemNotifications = "notification.4";
    public static final String NOTIFICATION_SERVICE_markAsReadSystemNotification = "notification.5";
    public static final String NOTIFICATION_SERVICE_removeSystemNotification = "notification.6";
    /**
     * The number jumps from notification.6 to notification.8. Lookup compares whole strings and
     * never parses the number, so gaps do not affect it; only distinctness matters. This key maps
     * under /notification/system (system/for_friends/list), not under /notification/friend.
     */
    public static final String NOTIFICATION_SERVICE_getFriendActiveNotifications = "notification.8";


    /**
     * Remind keys, mapped to /remind/unread and /remind/reset.
     * INTERNAL_SERVICE_getUnreadRemindForSettings is a separate key that maps to its own
     * /internal/remind/unread path.
     */
    public static final String REMIND_SERVICE_getUnreadRemind = "remind.1";
    public static final String REMIND_SERVICE_resetRemind = "remind.2";

    /**
     * Relationship keys. getFriend (relationship.1) maps to /relationship/get and getFriends
     * (relationship.18) maps to /relationship/gets, so the two differ only by a trailing s in both
     * the constant name and the path.
     */
    public static final String RELATIONSHIP_SERVICE_getFriend = "relationship.1";
    public static final String RELATIONSHIP_SERVICE_listFriend = "relationship.2";
    public static final String RELATIONSHIP_SERVICE_getCommonFriends = "relationship.3";
    public static final String RELATIONSHIP_SERVICE_getRecommandPersons = "relationship.4";
    public static final String RELATIONSHIP_SERVICE_getFriendsInCircle = "relationship.5";
    public static final String RELATIONSHIP_SERVICE_addFriend = "relationship.6";
    public static final String RELATIONSHIP_SERVICE_removeFriends = "relationship.7";
    public static final String RELATIONSHIP_SERVICE_addFriendToCircles = "relationship.8";
    public static final String RELATIONSHIP_SERVICE_addFriendsToCircle = "relationship.9";
    /**
     * Numbering skips relationship.10. Values must stay distinct: if two constants shared a value,
     * the later put in init would replace the earlier path, and both constants would resolve to
     * the same URL.
     */
    public static final String RELATIONSHIP_SERVICE_removeFriendsFromCircle = "relationship.11";
    public static final String RELATIONSHIP_SERVICE_getFriendBlacklist = "relationship.12";
    public static final String RELATIONSHIP_SERVICE_moveFriendsToBlacklist = "relationship.13";
    public static final String RELATIONSHIP_SERVICE_removeFriendsFromBlacklist = "relationship.14";
    public static final String RELATIONSHIP_SERVICE_getFollowings = "relationship.15";
    public static final String RELATIONSHIP_SERVICE_addEventMemberToCircle = "relationship.16";
    public static final String RELATIONSHIP_SERVICE_removeRecommandPerson = "relationship.17";
    public static final String RELATIONSHIP_SERVICE_getFriends = "relationship.18";

    /**
     * Post keys post.1 to post.18. The three add variants map to /post/add, /post/addwithpic and
     * /post/addwith_audio_pic, so choosing a different constant sends the request to a different
     * endpoint.
     */
    public static final String POST_SERVICE_addPost = "post.1";
    public static final String POST_SERVICE_forwardPost = "post.2";
    public static final String POST_SERVICE_removePost = "post.3";
    public static final String POST_SERVICE_hidePost = "post.4";
    public static final String POST_SERVICE_abusePost = "post.5";
    public static final String POST_SERVICE_addEmotion = "post.6";
    public static final String POST_SERVICE_getPostEmotions = "post.7";
    public static final String POST_SERVICE_getPostDetail = "post.8";
    public static final String POST_SERVICE_getPostAudiences = "post.9";
    public static final String POST_SERVICE_getPostComments = "post.10";
    public static final String POST_SERVICE_addComment = "post.11";
    public static final String POST_SERVICE_removeComment = "post.12";
    public static final String POST_SERVICE_addPostWithPic = "post.13";
    public static final String POST_SERVICE_getPosts = "post.14";
    public static final String POST_SERVICE_sharePost = "post.15";
    public static final String POST_SERVICE_unsharePost = "post.16";
    public static final String POST_SERVICE_getShareUsers = "post.17";
    public static final String POST_SERVICE_addPostWithPicAndAudio = "post.18";

    /**
     * Event keys event.1 to event.21. Posting into an event uses /event/post/... paths that
     * parallel the post service ones, and the two code-based lookups map under /event/code.
     */
    public static final String EVENT_SERVICE_addEvent = "event.1";
    public static final String EVENT_SERVICE_getEvent = "event.2";
    public static final String EVENT_SERVICE_getEvents = "event.3";
    public static final String EVENT_SERVICE_checkin = "event.4";
    public static final String EVENT_SERVICE_checkout = "event.5";
    public static final String EVENT_SERVICE_members = "event.6";
    public static final String EVENT_SERVICE_addPost = "event.7";
    public static final String EVENT_SERVICE_addPostWithPic = "event.8";
    public static final String EVENT_SERVICE_invite_checkin = "event.9";
    public static final String EVENT_SERVICE_updateEvent = "event.10";
    public static final String EVENT_SERVICE_addScore = "event.11";
    public static final String EVENT_SERVICE_recommend = "event.12";
    public static final String EVENT_SERVICE_addFavorite = "event.13";
    public static final String EVENT_SERVICE_removeFavorite = "event.14";
    public static final String EVENT_SERVICE_getFavoriteEvents = "event.15";
    public static final String EVENT_SERVICE_remove = "event.16";
    public static final String EVENT_SERVICE_checkinByCode = "event.17";
    public static final String EVENT_SERVICE_getByCode = "event.18";
    public static final String EVENT_SERVICE_listFollowers = "event.19";
    public static final String EVENT_SERVICE_addPostWithPicAndAudio = "event.20";
    public static final String EVENT_SERVICE_updateEventCover = "event.21";

    /**
     * Search keys, each bound to /search/ followed by user, feed or event.
     */
    public static final String SEARCH_SERVICE_user = "search.1";
    public static final String SEARCH_SERVICE_feed = "search.2";
    public static final String SEARCH_SERVICE_event = "search.3";

    /**
     * Internal keys internal.1 to internal.35, declared across several blocks in number order;
     * init registers them in a different order, which has no effect on a hash map. Every path for
     * this group begins with /internal.
     */
    public static final String INTERNAL_SERVICE_invite = "internal.1";
    public static final String INTERNAL_SERVICE_bindMobile = "internal.2";
    public static final String INTERNAL_SERVICE_uploadAddressBook = "internal.3";
    public static final String INTERNAL_SERVICE_syncAddressBook = "internal.4";
    public static final String INTERNAL_SERVICE_addFeedback = "internal.5";
    public static final String INTERNAL_SERVICE_getMobileRemindSettings = "internal.6";
    public static final String INTERNAL_SERVICE_updateMobileRemindSettings = "internal.7";
    public static final String INTERNAL_SERVICE_getUnreadRemindForSettings = "internal.8";
    public static final String INTERNAL_SERVICE_withAddressBook = "internal.9";

    public static final String INTERNAL_SERVICE_resetPassword = "internal.10";
    public static final String INTERNAL_SERVICE_findPassword = "internal.11";
    public static final String INTERNAL_SERVICE_mobileRegister = "internal.12";
    public static final String INTERNAL_SERVICE_isWeakPassword = "internal.13";
    public static final String INTERNAL_SERVICE_mergeUserCircle = "internal.14";
    public static final String INTERNAL_SERVICE_sendMobileVerifyCode = "internal.15";
    public static final String INTERNAL_SERVICE_validateMobileVerifyCode = "internal.16";

    public static final String INTERNAL_SERVICE_userActionCollect = "internal.17";
    public static final String INTERNAL_SERVICE_getVersion = "internal.18";
    public static final String INTERNAL_SERVICE_sendVerifyEmail = "internal.19";
    public static final String INTERNAL_SERVICE_nearbyEvents = "internal.20";
    public static final String INTERNAL_SERVICE_getBanners = "internal.21";
    public static final String INTERNAL_SERVICE_getFeedbacks = "internal.22";
    public static final String INTERNAL_SERVICE_getRecommand = "internal.23";
    public static final String INTERNAL_SERVICE_nearbyPosts = "internal.24";
    public static final String INTERNAL_SERVICE_getConfig = "internal.25";
    public static final String INTERNAL_SERVICE_reportCrash = "internal.26";

    /**
     * Keys internal.27 to internal.33 map under /internal/user, and each path echoes its
     * constant's name; for example, havanaToLw becomes /internal/user/bind/havana_to_lw.
     */
    public static final String INTERNAL_SERVICE_listLwForHavana = "internal.27";
    public static final String INTERNAL_SERVICE_activateHavana = "internal.28";
    public static final String INTERNAL_SERVICE_havanaToLw = "internal.29";
    public static final String INTERNAL_SERVICE_lwToHavana = "internal.30";
    public static final String INTERNAL_SERVICE_isActivated = "internal.31";
    public static final String INTERNAL_SERVICE_isBindMobile = "internal.32";
    public static final String INTERNAL_SERVICE_bindUserMobile = "internal.33";

    /**
     * internal.34 maps to /internal/account/is_bind. internal.35 maps to /internal/friend/list,
     * which is a different path from the relationship service's /relationship/friend/list.
     */
    public static final String INTERNAL_SERVICE_isBindAccount = "internal.34";
    public static final String INTERNAL_SERVICE_listFriend = "internal.35";


    /**
     * Shared key-to-path table, filled once by init during class loading and afterwards only read
     * by getURL. It has package access, so a put from elsewhere in the package would add or change
     * a route for every caller.
     */
    static Map<String, String> urls = new HashMap<String, String>();

    static {
        // Runs init while the class initializes, so the table is filled before any static method
        // can return. urls is declared above this block and is therefore already a non-null map
        // here; declaring it below would leave it null at this point, and the first put would
        // throw.
        init();
    }

    /**
     * Registers one path per key constant. Each put overwrites any earlier value for the same key,
     * so calling init again leaves the table unchanged. Every key constant above gets a path here,
     * so getURL returns non-null for all of them.
     */
    static void init() {
        urls.put(USER_SERVICE_getUserProfile, "/user/profile/get");
        urls.put(USER_SERVICE_updateUserProfile, "/user/profile/update");
        urls.put(USER_SERVICE_getUserPage, "/user/page/get");
        urls.put(USER_SERVICE_uploadAvatar, "/user/avatar/upload");

        urls.put(MESSAGE_SERVICE_getConversations, "/message/conversation/list");
        // getConversation (message.6) is registered next to getConversations even though it is
        // declared later; order in this method never matters, because each put is independent.
        urls.put(MESSAGE_SERVICE_getConversation, "/message/conversation/get");
        urls.put(MESSAGE_SERVICE_getUnreadConversations, "/message/conversation/unread/list");
        urls.put(MESSAGE_SERVICE_getMessages, "/message/get");
        urls.put(MESSAGE_SERVICE_removeConversation, "/message/conversation/remove");
        urls.put(MESSAGE_SERVICE_sendMessage, "/message/send");
        urls.put(MESSAGE_SERVICE_removeMessage, "/message/remove");
        urls.put(MESSAGE_SERVICE_readMessage, "/message/read");
        urls.put(MESSAGE_SERVICE_listMessages, "/message/list");
        urls.put(MESSAGE_SERVICE_sendImageMessage, "/message/image/send");
        urls.put(MESSAGE_SERVICE_sendAudioMessage, "/message/audio/send");
        urls.put(MESSAGE_SERVICE_addConversationParticipant, "/message/conversation/participant/add");
        urls.put(MESSAGE_SERVICE_quitConversation, "/message/conversation/quit");
        urls.put(MESSAGE_SERVICE_updateConversationTitle, "/message/conversation/title/update");
        urls.put(MESSAGE_SERVICE_leaveConversation, "/message/conversation/leave");
        urls.put(MESSAGE_SERVICE_comebackConversation, "/message/conversation/comeback");

        // The feed keys are put in a different order from their declarations; only the key-to-path
        // pairs matter.
        urls.put(FEED_SERVICE_getCirclePosts, "/feed/post/circle/list");
        urls.put(FEED_SERVICE_getIncomingPosts, "/feed/post/incoming/list");
        urls.put(FEED_SERVICE_getMainPosts, "/feed/post/main/list");
        urls.put(FEED_SERVICE_getEventPosts, "/feed/post/event/list");
        urls.put(FEED_SERVICE_getUserPosts, "/feed/post/user/list");
        urls.put(FEED_SERVICE_getMainFeeds, "/feed/main/list");
        urls.put(FEED_SERVICE_getMainPheromones, "/feed/pheromone/main/list");

        urls.put(CIRCLE_SERVICE_addCircle, "/circle/add");
        urls.put(CIRCLE_SERVICE_getCircles, "/circle/list");
        urls.put(CIRCLE_SERVICE_removeCircle, "/circle/remove");
        urls.put(CIRCLE_SERVICE_renameCircle, "/circle/rename");

        urls.put(NOTIFICATION_SERVICE_disableFriendNotification, "/notification/friend/disable");
        urls.put(NOTIFICATION_SERVICE_getFriendNotifications, "/notification/friend/list");
        urls.put(NOTIFICATION_SERVICE_enableFriendNotification, "/notification/friend/enable");
        urls.put(NOTIFICATION_SERVICE_getSystemNotifications, "/notification/system/list");
        urls.put(NOTIFICATION_SERVICE_markAsReadSystemNotification, "/notification/system/mark_as_read");
        urls.put(NOTIFICATION_SERVICE_removeSystemNotification, "/notification/system/remove");
        // Despite the name of the key, this path sits under the system branch of the notification
        // paths.
        urls.put(NOTIFICATION_SERVICE_getFriendActiveNotifications, "/notification/system/for_friends/list");

        urls.put(REMIND_SERVICE_getUnreadRemind, "/remind/unread");
        urls.put(REMIND_SERVICE_resetRemind, "/remind/reset");

        urls.put(RELATIONSHIP_SERVICE_getFriend, "/relationship/get");
        urls.put(RELATIONSHIP_SERVICE_listFriend, "/relationship/friend/list");
        urls.put(RELATIONSHIP_SERVICE_getCommonFriends, "/relationship/friend/common/list");
        urls.put(RELATIONSHIP_SERVICE_getRecommandPersons, "/relationship/person/recommand/list");
        urls.put(RELATIONSHIP_SERVICE_getFriendsInCircle, "/relationship/friend/circle/list");
        urls.put(RELATIONSHIP_SERVICE_addFriend, "/relationship/friend/add");
        urls.put(RELATIONSHIP_SERVICE_removeFriends, "/relationship/friend/remove");
        // addFriendToCircles updates a single friend's circles
        // (/relationship/friend/circles/update), while addFriendsToCircle adds several friends to
        // one circle (/relationship/friends/circle/add). The constant names differ only in where
        // the plural falls.
        urls.put(RELATIONSHIP_SERVICE_addFriendToCircles, "/relationship/friend/circles/update");
        urls.put(RELATIONSHIP_SERVICE_addFriendsToCircle, "/relationship/friends/circle/add");
        urls.put(RELATIONSHIP_SERVICE_removeFriendsFromCircle, "/relationship/friends/circle/remove");
        urls.put(RELATIONSHIP_SERVICE_getFriendBlacklist, "/relationship/blacklist/list");
        urls.put(RELATIONSHIP_SERVICE_moveFriendsToBlacklist, "/relationship/blacklist/add");
        urls.put(RELATIONSHIP_SERVICE_removeFriendsFromBlacklist, "/relationship/blacklist/remove");
        urls.put(RELATIONSHIP_SERVICE_getFollowings, "/relationship/friend/following/list");
        // Shares the /relationship/friends/circle prefix with the add and remove paths above, with
        // add_event_member as the last segment.
        urls.put(RELATIONSHIP_SERVICE_addEventMemberToCircle, "/relationship/friends/circle/add_event_member");
        urls.put(RELATIONSHIP_SERVICE_removeRecommandPerson, "/relationship/person/recommand/remove");
        urls.put(RELATIONSHIP_SERVICE_getFriends, "/relationship/gets");

        urls.put(POST_SERVICE_addPost, "/post/add");
        // addPostWithPic (post.13) is registered right after addPost (post.1) so that the related
        // upload paths sit together.
        urls.put(POST_SERVICE_addPostWithPic, "/post/addwithpic");
        urls.put(POST_SERVICE_forwardPost, "/post/forward");
        urls.put(POST_SERVICE_removePost, "/post/remove");
        urls.put(POST_SERVICE_hidePost, "/post/hide");
        urls.put(POST_SERVICE_abusePost, "/post/abuse");
        urls.put(POST_SERVICE_addEmotion, "/post/emotion/add");
        urls.put(POST_SERVICE_getPostEmotions, "/post/emotion/list");
        urls.put(POST_SERVICE_getPostDetail, "/post/get");
        urls.put(POST_SERVICE_getPostAudiences, "/post/audience/list");
        urls.put(POST_SERVICE_getPostComments, "/post/comment/list");
        urls.put(POST_SERVICE_addComment, "/post/comment/add");
        urls.put(POST_SERVICE_removeComment, "/post/comment/remove");
        urls.put(POST_SERVICE_getPosts, "/post/gets");
        urls.put(POST_SERVICE_sharePost, "/post/share");
        urls.put(POST_SERVICE_unsharePost, "/post/unshare");
        urls.put(POST_SERVICE_getShareUsers, "/post/share/list");
        // The audio-and-picture variant uses an underscore-separated segment, unlike addwithpic
        // above. Event posting reuses the same segment at /event/post/addwith_audio_pic.
        urls.put(POST_SERVICE_addPostWithPicAndAudio, "/post/addwith_audio_pic");

        urls.put(EVENT_SERVICE_addEvent, "/event/add");
        urls.put(EVENT_SERVICE_getEvent, "/event/get");
        urls.put(EVENT_SERVICE_getEvents, "/event/list");
        urls.put(EVENT_SERVICE_checkin, "/event/checkin");
        // invite_checkin (event.9) is registered beside checkin (event.4); both are plain segments
        // directly under /event.
        urls.put(EVENT_SERVICE_invite_checkin, "/event/invite_checkin");
        urls.put(EVENT_SERVICE_checkout, "/event/checkout");
        urls.put(EVENT_SERVICE_members, "/event/members");
        urls.put(EVENT_SERVICE_addPost, "/event/post/add");
        urls.put(EVENT_SERVICE_addPostWithPic, "/event/post/addwithpic");
        urls.put(EVENT_SERVICE_updateEvent, "/event/update");
        urls.put(EVENT_SERVICE_addScore, "/event/score/add");
        urls.put(EVENT_SERVICE_recommend, "/event/recommend");
        urls.put(EVENT_SERVICE_addFavorite, "/event/favorite/add");
        urls.put(EVENT_SERVICE_removeFavorite, "/event/favorite/remove");
        urls.put(EVENT_SERVICE_getFavoriteEvents, "/event/favorite/list");
        urls.put(EVENT_SERVICE_remove, "/event/remove");
        // Code-based check-in and lookup both sit under /event/code, separate from the plain
        // /event/checkin and /event/get paths.
        urls.put(EVENT_SERVICE_checkinByCode, "/event/code/checkin");
        urls.put(EVENT_SERVICE_getByCode, "/event/code/get");
        urls.put(EVENT_SERVICE_listFollowers, "/event/follower/list");
        urls.put(EVENT_SERVICE_addPostWithPicAndAudio, "/event/post/addwith_audio_pic");
        urls.put(EVENT_SERVICE_updateEventCover, "/event/update_cover");

        urls.put(SEARCH_SERVICE_user, "/search/user");
        urls.put(SEARCH_SERVICE_feed, "/search/feed");
        urls.put(SEARCH_SERVICE_event, "/search/event");

        urls.put(INTERNAL_SERVICE_invite, "/internal/invite");
        urls.put(INTERNAL_SERVICE_bindMobile, "/internal/mobile/bind");
        urls.put(INTERNAL_SERVICE_uploadAddressBook, "/internal/address_book/upload");
        urls.put(INTERNAL_SERVICE_syncAddressBook, "/internal/address_book/sync");
        urls.put(INTERNAL_SERVICE_addFeedback, "/internal/feedback/add");
        urls.put(INTERNAL_SERVICE_getFeedbacks, "/internal/feedback/list");
        urls.put(INTERNAL_SERVICE_getMobileRemindSettings, "/internal/mobile/remind_settings/get");
        urls.put(INTERNAL_SERVICE_updateMobileRemindSettings, "/internal/mobile/remind_settings/update");
        // This path differs from the remind service's /remind/unread only by its /internal prefix,
        // so the two constants reach different endpoints.
        urls.put(INTERNAL_SERVICE_getUnreadRemindForSettings, "/internal/remind/unread");
        urls.put(INTERNAL_SERVICE_withAddressBook, "/internal/address_book/with");

        urls.put(INTERNAL_SERVICE_resetPassword, "/internal/reset_password");
        urls.put(INTERNAL_SERVICE_findPassword, "/internal/find_password");
        urls.put(INTERNAL_SERVICE_mobileRegister, "/internal/mobile/register");
        urls.put(INTERNAL_SERVICE_isWeakPassword, "/internal/is_weak_password");
        urls.put(INTERNAL_SERVICE_mergeUserCircle, "/internal/merge/user_circle");

        urls.put(INTERNAL_SERVICE_userActionCollect, "/internal/user_action/collect");
        urls.put(INTERNAL_SERVICE_getVersion, "/internal/version/get");
        urls.put(INTERNAL_SERVICE_sendMobileVerifyCode, "/internal/verify_code/send");
        urls.put(INTERNAL_SERVICE_validateMobileVerifyCode, "/internal/verify_code/validate");
        urls.put(INTERNAL_SERVICE_sendVerifyEmail, "/internal/verify_email/send");

        urls.put(INTERNAL_SERVICE_nearbyEvents, "/internal/event/nearby");
        urls.put(INTERNAL_SERVICE_getBanners, "/internal/banner/list");
        // getRecommand (internal.23) mirrors the relationship service's
        // /relationship/person/recommand/list but under /internal/person.
        urls.put(INTERNAL_SERVICE_getRecommand, "/internal/person/recommand/list");

        urls.put(INTERNAL_SERVICE_nearbyPosts, "/internal/post/nearby");
        urls.put(INTERNAL_SERVICE_getConfig, "/internal/config/list");

        urls.put(INTERNAL_SERVICE_reportCrash, "/internal/report/crash");

        urls.put(INTERNAL_SERVICE_listLwForHavana, "/internal/user/list/lw_for_havana");
        urls.put(INTERNAL_SERVICE_activateHavana, "/internal/user/activate_havana");
        urls.put(INTERNAL_SERVICE_havanaToLw, "/internal/user/bind/havana_to_lw");
        urls.put(INTERNAL_SERVICE_lwToHavana, "/internal/user/bind/lw_to_havana");
        urls.put(INTERNAL_SERVICE_isActivated, "/internal/user/is_activated");
        urls.put(INTERNAL_SERVICE_isBindMobile, "/internal/user/is_bind_mobile");
        urls.put(INTERNAL_SERVICE_bindUserMobile, "/internal/user/mobile/bind");
        urls.put(INTERNAL_SERVICE_isBindAccount, "/internal/account/is_bind");

        // Last registration; after this, the table holds one entry for each key constant.
        urls.put(INTERNAL_SERVICE_listFriend, "/internal/friend/list");
    }

    public static String getURL(String service) {
        // A key with no entry yields null here. This includes a null key, because HashMap accepts
        // null in get.
        String urlPath = urls.get(service);
        if (urlPath != null) {
            // The path already starts with a slash, so the host is joined with no separator. For
            // key user.1, the result is the API host followed by /user/profile/get; a host value
            // ending in a slash would produce a double slash. The host is read from Settings on
            // every call.
            return String.format("%s%s", Settings.get_API_HOST_NAME(), urlPath);
        }
        // An unregistered key returns null rather than throwing, so callers must check the result
        // before using it.
        return null;
    }

    public static String getAuthorizeURL() {
        // Unlike getURL, this format inserts the slash itself: an OAuth host H yields H/authorize.
        // URL_AUTHORIZE is read at call time, so a reassignment takes effect on the next call.
        return String.format("%s/%s", Settings.get_OAUTH_HOST_NAME(), URL_AUTHORIZE);
    }

    public static String getClientAuthenticatedURL() {
        // Same shape as getAuthorizeURL but uses URL_ACCESS_TOKEN, giving H/access_token for OAuth
        // host H.
        return String.format("%s/%s", Settings.get_OAUTH_HOST_NAME(), URL_ACCESS_TOKEN);
    }

}
