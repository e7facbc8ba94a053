/*
 * Callback that forwards each stage to an inner Callback except onSuccess, which a subclass
 * implements and may pass on, altered or not, as it chooses. A null inner callback is allowed:
 * onPreExecute then returns true, so the request still runs, and the other stages do nothing.
 */
package com.selrovel.sdk.android.spi.http.impl;

import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.util.Map;

public abstract class GeneralCallbackWrapper<T> implements Callback<T>{

    /**
     * May be null; every forwarding method checks it.
     */
    private Callback<T> callback;

    public GeneralCallbackWrapper(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public boolean onPreExecute(ServiceTicket serviceTicket, Map<String, Object> filteredParameters, Map<String, String> requestHeaders) {
        if (callback != null) {
            return callback.onPreExecute(serviceTicket, filteredParameters, requestHeaders);
        }
        return true;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onProgressUpdate(values);
        }
    }

    /**
     * Not forwarded here, so the inner callback sees a result only if the subclass passes one on.
     */
    @Override
    public abstract void onSuccess(T postResult);

    @Override
    public void onServiceException(ServiceException serviceException) {
        if (callback != null) {
            callback.onServiceException(serviceException);
        }
    }

    @Override
    public void onNetworkException(NetworkException networkException) {
        if (callback != null) {
            callback.onNetworkException(networkException);
        }
    }

    @Override
    public void onPostExecute() {
        if (callback != null) {
            callback.onPostExecute();
        }
    }
}
