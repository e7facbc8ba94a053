/*
 * Base Callback whose subclasses need only onSuccess: onPreExecute returns true so the request
 * goes ahead, and every other stage does nothing.
 */
package com.selrovel.sdk.android.spi.http.impl;

import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.util.Map;

public abstract class GeneralCallback<T> implements Callback<T>{

    @Override
    public boolean onPreExecute(ServiceTicket serviceTicket, Map<String, Object> filteredParameters, Map<String, String> requestHeaders) {
        return true;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        return;
    }

    /**
     * The only stage a subclass must implement; it receives the parsed result.
     */
    @Override
    public abstract void onSuccess(T postResult);

    @Override
    public void onServiceException(ServiceException serviceException) {
        return;
    }

    @Override
    public void onNetworkException(NetworkException networkException) {
        return;
    }

    /**
     * Overriding it gives one place to run code after any outcome.
     */
    @Override
    public void onPostExecute() {
        return;
    }
}
