/*
 * Starts GET, form POST and multipart POST calls that report through a Callback and return a
 * ServiceTicket for redoing or cancelling the call.
 */
package com.selrovel.sdk.android.spi.http;

import java.io.File;
import java.util.Map;

public interface HttpServiceClient {

    public <T> ServiceTicket doGet(Map<String, Object> parameters, Callback<T> callback);

    public <T> ServiceTicket doPost(Map<String, Object> parameters, Callback<T> callback);

    public <T> ServiceTicket doPostWithFile(Map<String, Object> parameters, File file, String fileArgName, Callback<T> callback);

    public <T> ServiceTicket doPostWithFiles(Map<String, Object> parameters, Map<String, File> files, Callback<T> callback);

}
