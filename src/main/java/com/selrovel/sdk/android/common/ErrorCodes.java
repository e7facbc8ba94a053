package com.selrovel.sdk.android.common;

/**
 * Defines error codes as constants.
 */
public interface ErrorCodes {

    /**
     * Invalid request, such as missing parameters.
     */
    String OAUTH_ACCCESS_TOKEN_ERROR = "invalid_request";

    /**
     * Invalid access token. The token doesn't exist in the system.
     */
    String OAUTH_ACCCESS_TOKEN_INVALID = "invalid_token";

    /**
     * Expired token.
     */
    String OAUTH_ACCCESS_TOKEN_EXPIRE = "expired_token";

    /**
     * The refresh token is invalid.
     */
    String OAUTH_REFRESH_TOKEN_EXPIRE = "invalid_grant";

}
