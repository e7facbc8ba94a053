/*
 * Receives the stages of one HTTP call: onPreExecute may add headers or return false to stop it,
 * then one outcome method, then onPostExecute.
 */
package com.selrovel.sdk.android.spi.http;

import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;

import java.util.Map;

public interface Callback<T> {

    public boolean onPreExecute(ServiceTicket serviceTicket, Map<String, Object> filteredParameters, Map<String, String> requestHeaders);

    public void onProgressUpdate(Integer... values);

    public void onSuccess(T postResult);

    public void onServiceException(ServiceException serviceException);

    public void onNetworkException(NetworkException networkException);

    public void onPostExecute();

    /**
     * Placeholder type with one shared instance; the private constructor keeps others from being
     * created outside the class.
     */
    static final class Void {
        static volatile Void instance = new Void();
        private Void() {}

        public static Void instance() {
            return instance;
        }
    }

}
