/*
 * Static entry point of the SDK. The first call to init builds one DefaultOAuthProvider from the
 * caller's client info, token store and listener, then a DefaultServiceFactoryImpl that is given
 * that provider. The authorization and login methods forward to that provider, and each service
 * getter asks the factory for an instance by its implementation class and returns it as the
 * service interface. init must run before any other call: the auth methods throw RuntimeException
 * first, and the service getters dereference a null factory.
 */
package com.selrovel.sdk.android;

import android.content.Context;

import com.selrovel.sdk.android.service.CircleService;
import com.selrovel.sdk.android.service.EventService;
import com.selrovel.sdk.android.service.FeedService;
import com.selrovel.sdk.android.service.InternalService;
import com.selrovel.sdk.android.service.MessageService;
import com.selrovel.sdk.android.service.NotificationService;
import com.selrovel.sdk.android.service.PostService;
import com.selrovel.sdk.android.service.RelationshipService;
import com.selrovel.sdk.android.service.RemindService;
import com.selrovel.sdk.android.service.SearchService;
import com.selrovel.sdk.android.service.UserService;
import com.selrovel.sdk.android.service.impl.CircleServiceImpl;
import com.selrovel.sdk.android.service.impl.EventServiceImpl;
import com.selrovel.sdk.android.service.impl.FeedServiceImpl;
import com.selrovel.sdk.android.service.impl.InternalServiceImpl;
import com.selrovel.sdk.android.service.impl.MessageServiceImpl;
import com.selrovel.sdk.android.service.impl.NotificationServiceImpl;
import com.selrovel.sdk.android.service.impl.PostServiceImpl;
import com.selrovel.sdk.android.service.impl.RelationshipServiceImpl;
import com.selrovel.sdk.android.service.impl.RemindServiceImpl;
import com.selrovel.sdk.android.service.impl.SearchServiceImpl;
import com.selrovel.sdk.android.service.impl.UserServiceImpl;
import com.selrovel.sdk.android.spi.ServiceFactory;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.impl.DefaultServiceFactoryImpl;
import com.selrovel.sdk.android.spi.oauth.DefaultOAuthProvider;
import com.selrovel.sdk.android.spi.oauth.OAuthToken;
import com.selrovel.sdk.android.spi.oauth.UserOAuthInfo;

public class Selrovel {
	/**
	 * A non-null factory marks the SDK as initialised; it is volatile, so isInit can read it
	 * without taking the lock.
	 */
	private static volatile ServiceFactory factory;
	/**
	 * Assigned once, inside init and before the factory, because the factory is built from it.
	 */
	private static OAuthProvider authProvider;

	/**
	 * Synchronized, and guarded by the null check on factory, so only the first call takes effect
	 * and later calls are silently ignored, whatever arguments they pass.
	 */
	public synchronized static void init(final UserOAuthInfo userOAuthInfo,final OAuthProvider.OAuthTokenStore tokenStore,final OAuthProvider.OAuthLifcycleListener oauthLifcycleListener) {
		if (factory == null) {
			authProvider = new DefaultOAuthProvider(userOAuthInfo,tokenStore,oauthLifcycleListener);
			factory = new DefaultServiceFactoryImpl(authProvider);
		}
	}

	/**
	 * True from the end of the first init call onward; nothing here ever resets it.
	 */
	public static boolean isInit() {
		return factory != null;
	}

	/**
	 * The auth methods in this class all resolve the provider through currentOAuthProvider, so
	 * each one fails with the same message before init.
	 */
	public static void authorize(Context context) {
		currentOAuthProvider().authorize(context);
	}

	public static void authorize(Context context, OAuthProvider.AuthorizeCallback authorizeCallback) {
		currentOAuthProvider().authorize(context, authorizeCallback);
	}

	public static void login(final String username, final String password, final String site) {
		currentOAuthProvider().login(username, password, site);
	}
	
	public static void login(final String username, final String password, final String site,
			final Callback<OAuthToken> callback) {
		currentOAuthProvider().login(username, password, site, callback);
	}

	public static void logout() {
		currentOAuthProvider().logout();
	}

	public static void refreshAccessToken(Callback<OAuthToken> callback) {
		currentOAuthProvider().refreshAccessToken(callback);
	}

	/**
	 * Throws instead of returning null, so callers fail at once with a message rather than later
	 * with a NullPointerException.
	 */
	public static OAuthProvider currentOAuthProvider() {
		if (authProvider == null) {
			throw new RuntimeException(
					"Please init LWAPI first . Usage : LWAPI.init(yourOAuthProvider).");
		}

		return authProvider;
	}

	/**
	 * No null check on factory here or in the other getters, so calling any of them before init
	 * throws NullPointerException; the lookup key is the Impl class, and the result is typed as
	 * the interface.
	 */
	public static UserService getUserService() {
		return factory.getService(UserServiceImpl.class);
	}
	public static NotificationService getNotificationService() {
		return factory.getService(NotificationServiceImpl.class);
	}
	public static RelationshipService getRelationshipService() {
		return factory.getService(RelationshipServiceImpl.class);
	}
	public static MessageService getMessageService() {
		return factory.getService(MessageServiceImpl.class);
	}
	public static CircleService getCircleService() {
		return factory.getService(CircleServiceImpl.class);
	}
	public static FeedService getFeedService() {
		return factory.getService(FeedServiceImpl.class);
	}
	public static PostService getPostService() {
		return factory.getService(PostServiceImpl.class);
	}
	public static EventService getEventService() {
		return factory.getService(EventServiceImpl.class);
	}
	public static SearchService getSearchService() {
		return factory.getService(SearchServiceImpl.class);
	}
	public static InternalService getInternalService() {
		return factory.getService(InternalServiceImpl.class);
	}
	public static RemindService getRemindService() {
		return factory.getService(RemindServiceImpl.class);
	}

	/**
	 * The task type handed to OAuthLifcycleListener.onAccessTokenInvalidOrExpired; the listener
	 * decides whether and when to call redo.
	 */
	public static interface RedoTask {
		public void redo();
	}
}
