/*
 * Serializable holder for the tokens the OAuth server returns; the constructor fixes the values
 * and there are no setters. The authorize test reads the access token from a web redirect, and the
 * example prints it after login.
 */
package com.selrovel.sdk.android.spi.oauth;

import java.io.Serializable;

/**
 * The token pair from the OAuth server, in the names of its JSON.
 */
public class OAuthToken implements Serializable {
    private static final long serialVersionUID = 2392215402924385131L;

    private String access_token;
    private String refresh_token;
    private String expires_in;

    public OAuthToken(String access_token, String refresh_token, String expires_in) {
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
