package com.selrovel.sdk.android;

import android.content.Context;

import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.oauth.OAuthToken;
import com.selrovel.sdk.android.spi.oauth.UserOAuthInfo;

/**
 * Contract for the SDK's OAuth client, which obtains a token by interactive authorization or by
 * username and password login, refreshes or drops it, and exposes the current token, the client
 * info, the caller's token store and a lifecycle listener. The nested interfaces let callers plug
 * in persistence and be told when tokens stop working.
 */
public interface OAuthProvider {
	
	/**
	 * Interface fields are implicitly final, so these are fixed string keys.
	 */
	public static String ACCESS_TOKEN = "access_token";
	public static String REFRESH_TOKEN = "refresh_token";
	public static String EXPIRES_IN = "expires_in";
	
	public static interface OAuthLifcycleListener {
		//只做通知，如果有彈界面类似行为，须要放在异步
		public void onAccessTokenInvalidOrExpired(Selrovel.RedoTask task);

		/**
		 * Unlike the access-token case, no RedoTask is passed, so the listener has nothing to
		 * retry.
		 */
		public void onRefreshTokenExpired();
	}
	
	/**
	 * Token persistence supplied by the caller through Selrovel.init.
	 */
	public static interface OAuthTokenStore {
		public OAuthToken load();

		public void store(OAuthToken token);
		
		public void remove();
	}
	
	public void authorize(Context context);
	
	public void authorize(Context context, AuthorizeCallback authorizeCallback);
	
	public void login(String username, String password, String site);
	
	public void login(String username, String password, String site, Callback<OAuthToken> callback);

	public void logout();

	public void refreshAccessToken(Callback<OAuthToken> callback);
	
	public OAuthToken getOAuthToken();
	
	public UserOAuthInfo getOAuthInfo();
	
	public OAuthTokenStore getOAuthTokenStore();
	
	public OAuthLifcycleListener getOAuthLifcycleListener();
	
	/**
	 * onDenied carries error text, while onReject reports a refusal with no details.
	 */
	public static interface AuthorizeCallback {
		public void onSuccess(OAuthToken token);
		public void onDenied(String errorInfo);
		public void onReject();
	}
}
