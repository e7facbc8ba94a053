/*
 * Base for the service implementations. It holds the OAuthProvider and builds request parameter
 * maps that carry the current access token under access_token, so subclasses supply only their own
 * keys.
 */
package com.selrovel.sdk.android.service.impl;

import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.common.MapTool;
import com.selrovel.sdk.android.spi.oauth.OAuthToken;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseService {

    private OAuthProvider authProvider;

    /**
     * Rejects null so that getAccessToken can call authProvider without a check; the constructor
     * also goes through this method.
     */
    public void setAuthProvider(OAuthProvider authProvider) {
        if (authProvider == null) {
            throw new IllegalArgumentException("authProvider is null.");
        }
        this.authProvider = authProvider;
    }

    public BaseService(OAuthProvider authProvider) {
        setAuthProvider(authProvider);
    }

    /**
     * Asks the provider on every call rather than caching, so each request uses whatever token the
     * provider holds at that moment, or null when it has none.
     */
    protected String getAccessToken(){
        OAuthToken oAuthToken = authProvider.getOAuthToken();
        if(oAuthToken!=null){
            return oAuthToken.getAccess_token();
        }else{
            return null;
        }
    }

    protected Params buildParam(){
        return new Params(MapTool.create()
                .put("access_token", getAccessToken())
                .value());
    }

    protected Params buildParam(String k1,Object v1){
        return new Params(MapTool.create()
                .put("access_token",getAccessToken())
                .put(k1,v1)
                .value());
    }

    /**
     * Each kv element is a {key, value} pair, as callers build with new Object[][]{{"id",
     * circleId}}.
     */
    protected Params buildParam(Object[]... kv){
        return new Params(MapTool.create()
                .put("access_token",getAccessToken())
                .putAll(kv)
                .value());
    }

    /**
     * The request parameters, in the order they were put.
     */
    protected static class Params extends LinkedHashMap<String,Object> {
        private static final long serialVersionUID = 1L;

        /**
         * Copies the given map into this LinkedHashMap; only code in this package can construct
         * one.
         */
        Params(Map<String,Object> values) {
            super(values);
        }
    }
}
