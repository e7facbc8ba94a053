/*
 * Plain holder for the app's OAuth client settings; the fields are public and mutable, and the
 * constructor takes the four arguments as given.
 */
package com.selrovel.sdk.android.spi.oauth;

/**
 * The app's OAuth client, handed to Selrovel.init.
 */
public class UserOAuthInfo {
    public String clientId;
    public String clientSecret;
    public String scope;
    public String redirectURI;

    public UserOAuthInfo(String clientId, String clientSecret, String scope, String redirectURI) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.scope = scope;
        this.redirectURI = redirectURI;
    }
}
