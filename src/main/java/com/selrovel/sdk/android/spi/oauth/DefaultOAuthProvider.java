/*
 * Holds the current OAuth token, loaded from the token store when the provider is built, and
 * obtains new tokens in three ways: the browser dialog, a password grant, or a refresh-token
 * grant. The two grants post the client id, secret and scope to the client-authenticated URL
 * through DefaultHttpServiceClient. Their outcomes reach the caller's Callback through
 * GeneralCallbackWrapper. New tokens are written to the store of whatever provider
 * Selrovel.currentOAuthProvider() returns, which is this instance's store only when this instance
 * is the current provider.
 */
package com.selrovel.sdk.android.spi.oauth;

import android.content.Context;

import com.selrovel.sdk.android.Selrovel;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.common.ErrorCodes;
import com.selrovel.sdk.android.common.MapTool;
import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.impl.DefaultHttpServiceClient;
import com.selrovel.sdk.android.spi.http.impl.GeneralCallbackWrapper;
import com.selrovel.sdk.android.support.APIUrls;

import java.util.Map;

/**
 * Default Impl for OAuth Provider.
 * 
 */
public class DefaultOAuthProvider implements OAuthProvider {
    static final String OAUTH_SUCCESS_URL = "http://selrovel.com";

    private OAuthToken oauthToken;
    private UserOAuthInfo userOAuthInfo;

    private OAuthTokenStore oauthTokenStore;
    private OAuthLifcycleListener oauthLifcycleListener;

    public DefaultOAuthProvider(
                                UserOAuthInfo oauthInfo,
                                OAuthTokenStore oauthTokenStore,
                                OAuthLifcycleListener oauthLifcycleListener) {
        this.userOAuthInfo = oauthInfo;
        this.oauthTokenStore = oauthTokenStore;
        this.oauthLifcycleListener = oauthLifcycleListener;
        // load is called directly here, so the store passed in must not be null. The token starts
        // as whatever load returns.
        this.oauthToken = this.oauthTokenStore.load();
    }

    /* (non-Javadoc)
     * @see com.selrovel.sdk.android.OAuthProvider#getOAuthToken()
     */
    @Override
    public OAuthToken getOAuthToken() {
        return this.oauthToken;
    }

    /* (non-Javadoc)
     * @see com.selrovel.sdk.android.OAuthProvider#authorize(android.content.Context)
     */
    @Override
    public void authorize(Context context) {
        // With a null callback, a successful result still replaces and stores the token, but
        // nobody is told.
        authorize(context, null);
    }

    /* (non-Javadoc)
     * @see com.selrovel.sdk.android.OAuthProvider#authorize(android.content.Context, com.selrovel.sdk.android.OAuthProvider.AuthorizeCallback)
     */
    @Override
    public void authorize(Context context, final AuthorizeCallback authorizeCallback) {
        AuthDialog authDialog = new AuthDialog(context, this.userOAuthInfo,
            new AuthDialog.InternalAuthorizeCallback() {
                public void onDenied(Map<String, String> response) {
                    if (authorizeCallback != null) {
                        // Only the "error" value is passed on, not the rest of the map.
                        authorizeCallback.onDenied(response.get("error"));
                    }
                }

                public void onSuccess(Map<String, String> response) {
                    // Keys missing from the redirect give null fields. EXPIRES_IN is passed on as
                    // the string taken from the URL.
                    oauthToken = new OAuthToken(response.get(ACCESS_TOKEN), response
                        .get(REFRESH_TOKEN), response.get(EXPIRES_IN));
                    Selrovel.currentOAuthProvider().getOAuthTokenStore()
                        .store(oauthToken);

                    if (authorizeCallback != null) {
                        authorizeCallback.onSuccess(oauthToken);
                    }
                }

                public void onCancel() {
                    if (authorizeCallback != null) {
                        // A dialog cancelled by the user is reported as onReject.
                        authorizeCallback.onReject();
                    }
                }
            });
        authDialog.show();
    }

    /* (non-Javadoc)
     * @see com.selrovel.sdk.android.OAuthProvider#refreshAccessToken(com.selrovel.sdk.android.spi.http.Callback)
     */
    @Override
    public void refreshAccessToken(final Callback<OAuthToken> callback) {
        // Without a token or a refresh token, the call fails at once with a service exception and
        // no request is made. With a null callback, it simply returns.
        if (oauthToken == null || (oauthToken.getRefresh_token() == null)) {
            if (callback != null) {
                ServiceException se = new ServiceException(ErrorCodes.OAUTH_ACCCESS_TOKEN_ERROR,
                    "refresh token is missing.");
                callback.onServiceException(se);
            }
            return;
        }
        String url = APIUrls.getClientAuthenticatedURL();
        DefaultHttpServiceClient serviceClient = new DefaultHttpServiceClient(url, false);
        Map<String, Object> requestParameters = MapTool.createMapWith(
            new String[][] {new String[] {"client_id", userOAuthInfo.clientId},
                new String[] {"client_secret", userOAuthInfo.clientSecret},
                new String[] {"scope", userOAuthInfo.scope},
                new String[] {"grant_type", "refresh_token"},
                new String[] {"refresh_token", oauthToken.getRefresh_token()}});
        serviceClient.doPost(requestParameters,
            new GeneralCallbackWrapper<OAuthToken>(callback) {
                @Override
                public void onSuccess(OAuthToken t) {
                    // The held token is replaced and stored only when the response carries an
                    // access token. The callback receives the response either way, so a caller may
                    // get a token that was not kept.
                    if (t != null && t.getAccess_token() != null) {
                        oauthToken = t;
                        Selrovel.currentOAuthProvider().getOAuthTokenStore().store(oauthToken);
                    }
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                }

                @Override
                public void onServiceException(ServiceException e) {
                    super.onServiceException(e);
                }

                @Override
                public void onNetworkException(NetworkException e) {
                    super.onNetworkException(e);
                }
            });
    }

    /* (non-Javadoc)
     * @see com.selrovel.sdk.android.OAuthProvider#login(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void login(String username, String password, String site) {
        login(username, password, site, null);
    }

    /* (non-Javadoc)
     * @see com.selrovel.sdk.android.OAuthProvider#login(java.lang.String, java.lang.String, java.lang.String, com.selrovel.sdk.android.spi.http.Callback)
     */
    @Override
    public void login(String username, String password, String site,
                      final Callback<OAuthToken> callback) {
        // Password grant: the user's credentials, the site and the redirect URI are sent along
        // with the client credentials.
        String url = APIUrls.getClientAuthenticatedURL();
        DefaultHttpServiceClient serviceClient = new DefaultHttpServiceClient(url, false);
        Map<String, Object> requestParameters = MapTool.createMapWith(
            new String[][] {new String[] {"client_id", userOAuthInfo.clientId},
                new String[] {"client_secret", userOAuthInfo.clientSecret},
                new String[] {"scope", userOAuthInfo.scope},
                new String[] {"grant_type", "password"},
                new String[] {"username", username}, new String[] {"password", password},
                new String[] {"site", site},
                new String[] {"redirect_uri", userOAuthInfo.redirectURI}});
        serviceClient.doPost(requestParameters,
            new GeneralCallbackWrapper<OAuthToken>(callback) {
                @Override
                public void onSuccess(OAuthToken t) {
                    // Unlike the refresh path, the result is kept and stored without checking
                    // whether it holds an access token.
                    oauthToken = t;
                    Selrovel.currentOAuthProvider().getOAuthTokenStore().store(oauthToken);
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                }
            });
    }

    /**
     * @return the oauthTokenStore
     */
    @Override
    public OAuthTokenStore getOAuthTokenStore() {
        return oauthTokenStore;
    }

    @Override
    public OAuthLifcycleListener getOAuthLifcycleListener() {
        return this.oauthLifcycleListener;
    }

    @Override
    public void logout() {
        // The token is cleared and the stored copy removed only when a store is present. With a
        // null store, the held token stays.
        if (oauthTokenStore != null) {
            this.oauthToken = null;
            oauthTokenStore.remove();
        }
    }

    /* (non-Javadoc)
     * @see com.selrovel.sdk.android.OAuthProvider#getOAuthInfo()
     */
    @Override
    public UserOAuthInfo getOAuthInfo() {
        return userOAuthInfo;
    }
}
