/*
 * Wraps a caller's Callback to add OAuth handling around each request. Before the request it adds
 * client headers and makes sure an access_token parameter is present. When there is no token, it
 * pauses the session through SessionStatus and asks the OAuth listener for a new one. After the
 * request it intercepts token errors, handing the listener a redo task instead of reporting the
 * error. Other events are forwarded only while the session is not cancelled and a wrapped callback
 * exists.
 */
package com.selrovel.sdk.android.spi.http.impl;

import com.selrovel.sdk.android.Selrovel;
import com.selrovel.sdk.android.common.ErrorCodes;
import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.support.Settings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CallbackAdapter<T> implements Callback<T>{

    private Callback<T> callback;

    /**
     * Reruns the whole original call; invoked after a token is renewed.
     */
    private Selrovel.RedoTask redoTask;

    private SessionStatus sessionStatus;

    /**
     * The map from the latest onPreExecute; the token-error redo removes access_token from it so
     * the rerun picks up a fresh token.
     */
    private Map<String, Object> parameters;

    public CallbackAdapter(Callback<T> callback, Selrovel.RedoTask redoTask, SessionStatus sessionStatus) {
        this.callback = callback;
        this.redoTask = redoTask;
        this.sessionStatus = sessionStatus;
    }

    /**
     * Returns false, so the caller sends nothing, when cancelled, when there is no wrapped
     * callback, or when no token exists. A token already in the parameters wins over the
     * provider's, which is why the error redo clears it first.
     */
    @Override
    public boolean onPreExecute(ServiceTicket serviceTicket, Map<String, Object> parameters, Map<String, String> headers) {
        this.parameters = parameters;
        if (sessionStatus.isCancelled() || callback == null) {
            return false;
        } else {
            headers.put("User-Agent", buildUserAgent());
            headers.put("Client-OS", android.os.Build.MODEL);
            if (parameters != null && parameters.get("access_token") != null) {
                return doOnPreExecute(serviceTicket, parameters, headers);
            }
            if (Selrovel.currentOAuthProvider().getOAuthToken() != null) {
                if (parameters == null) {
                    parameters = new HashMap<String, Object>();
                }
                parameters.put("access_token", Selrovel.currentOAuthProvider().getOAuthToken().getAccess_token());
                return doOnPreExecute(serviceTicket, parameters, headers);
            } else {
                // Suspending aborts any request already built and marks the session cancelled, so
                // events are dropped until the listener's redo resumes it and reruns the call.
                sessionStatus.suspend();
                Selrovel.currentOAuthProvider().getOAuthLifcycleListener().onAccessTokenInvalidOrExpired(new Selrovel.RedoTask(){
                    @Override
                    public void redo(){
                        sessionStatus.resume();
                        redoTask.redo();
                    }
                });
                return false;
            }
        }
    }

    /**
     * Cancellation is checked again just before delegating; a false return from the wrapped
     * onPreExecute also stops the request.
     */
    private boolean doOnPreExecute(ServiceTicket serviceTicket, Map<String, Object> parameters, Map<String, String> headers) {
        return !sessionStatus.isCancelled() && callback != null && callback.onPreExecute(serviceTicket, parameters, headers);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (!sessionStatus.isCancelled() && callback != null) {
            callback.onProgressUpdate(values);
        }
    }

    @Override
    public void onSuccess(T postResult) {
        if (!sessionStatus.isCancelled() && callback != null) {
            callback.onSuccess(postResult);
        }
    }

    /**
     * Refresh-token expiry goes to the listener alone; the wrapped callback hears nothing of it,
     * though onPostExecute still follows.
     */
    @Override
    public void onServiceException(ServiceException serviceException) {
        if (!sessionStatus.isCancelled() && callback != null) {
            String error = serviceException.getError();
            // These errors never reach the wrapped callback. The listener gets a redo that drops
            // the refused token, so the same request is reissued with the renewed one.
            if (ErrorCodes.OAUTH_ACCCESS_TOKEN_ERROR.equals(error)||
                    ErrorCodes.OAUTH_ACCCESS_TOKEN_EXPIRE.equals(error)||
                    ErrorCodes.OAUTH_ACCCESS_TOKEN_INVALID.equals(error)){
                Selrovel.currentOAuthProvider().getOAuthLifcycleListener().onAccessTokenInvalidOrExpired(new Selrovel.RedoTask(){
                    @Override
                    public void redo(){
                        if (parameters != null) {
                            parameters.remove("access_token");
                        }
                        redoTask.redo();
                    }
                });
            } else if (ErrorCodes.OAUTH_REFRESH_TOKEN_EXPIRE.equals(error)
                    || ErrorCodes.OAUTH_ACCCESS_TOKEN_INVALID.equals(error)) {
                Selrovel.currentOAuthProvider().getOAuthLifcycleListener().onRefreshTokenExpired();
            } else {
                callback.onServiceException(serviceException);
            }
        }
    }

    @Override
    public void onNetworkException(NetworkException networkException) {
        if (!sessionStatus.isCancelled() && callback != null) {
            callback.onNetworkException(networkException);
        }
    }

    /**
     * Builds a value such as android <clientId> <sdk version> (<model>;<release>;en_US), the last
     * part being the default Locale's toString.
     */
    private String buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("android ");
        sb.append(Selrovel.currentOAuthProvider().getOAuthInfo().clientId);
        sb.append(" ");
        sb.append(Settings.get_SDK_VERSION());
        sb.append(" (");
        sb.append(android.os.Build.MODEL);
        sb.append(";");
        sb.append(android.os.Build.VERSION.RELEASE);
        sb.append(";");
        sb.append(Locale.getDefault().toString());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Forwarded under the same guard as the other events, so a suspended session swallows the
     * caller's final notification too.
     */
    @Override
    public void onPostExecute() {
        if (!sessionStatus.isCancelled() && callback != null) {
            callback.onPostExecute();
        }
    }

}
