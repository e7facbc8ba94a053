/*
 * Sends HTTP requests to one fixed URL and delivers the parsed result to a Callback on the main
 * thread through an AsyncTask. Each request method records its parameters and method name, builds
 * a redo task that repeats the same call, and may wrap the callback in CallbackAdapter with this
 * object as its SessionStatus. It then lets onPreExecute collect headers or veto, and builds and
 * sends the request. The fields request, requestParameters, method and redoTask hold the latest
 * call's state, so cancel, tickets and redo act on that call. Outcomes end in processResult, which
 * calls onPostExecute after the result.
 */
package com.selrovel.sdk.android.spi.http.impl;

import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.selrovel.openapi.exception.ErrorCode;
import com.selrovel.sdk.android.Selrovel;
import com.selrovel.sdk.android.common.CallbackUtil;
import com.selrovel.sdk.android.common.TypeInfo;
import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.HttpClientFactory;
import com.selrovel.sdk.android.spi.http.HttpServiceClient;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

public class DefaultHttpServiceClient implements HttpServiceClient, SessionStatus{

    /**
     * Used for POST calls; readClient below serves GET.
     */
    private HttpClient writeClient;

    private HttpClient readClient;

    /**
     * The most recently built request; cancel aborts it, while each AsyncTask sends the reference
     * it captured at launch.
     */
    private HttpUriRequest request;

    private String url;

    private Map<String, Object> requestParameters;

    private String method;

    /**
     * Volatile so a cancel from another thread is seen by isCancelled checks. Only resume clears
     * it; while it is set, executeSimpleRequest sends nothing and CallbackAdapter drops every
     * event.
     */
    private volatile boolean isAborted = false;

    private static final int MESSAGE_FINISH = 1;

    /**
     * When true, callers' callbacks are wrapped in CallbackAdapter, which adds the token and
     * handles token errors.
     */
    private boolean enableOAuthFilter = true;

    /**
     * Replaced by each request method; tickets and CallbackAdapter rerun the call it holds.
     */
    private Selrovel.RedoTask redoTask;


    public DefaultHttpServiceClient(String url) {
        this(url, true);
    }

    /**
     * withOAuth false leaves callbacks unwrapped, so no access_token is added and token errors
     * reach the callback like any other.
     */
    public DefaultHttpServiceClient(String url, boolean withOAuth) {
        this.url = url;
        this.enableOAuthFilter = withOAuth;

        readClient = HttpClientFactory.getReadClient();
        writeClient = HttpClientFactory.getWriteClient();
    }

    /**
     * The flag is set before aborting so a request not yet sent is skipped by
     * executeSimpleRequest.
     */
    public void cancel() {
        this.isAborted = true;
        if (request != null) {
            request.abort();
        }
    }

    /**
     * Returns a ticket at once; the result arrives later on the main thread. A false onPreExecute
     * ends the call with just onPostExecute. Any exception while building or starting the request
     * becomes a ServiceException with the clientError code and the exception's message, and
     * onPostExecute follows in a finally so it runs even if that handler throws.
     */
    @Override
    public <T> ServiceTicket doGet(final Map<String, Object> parameters, Callback<T> originalCallback) {
        this.requestParameters = parameters;
        this.method = "get";
        final TypeInfo typeInfo = CallbackUtil.getCallbackGenericType(originalCallback);
        Callback<T> callback = originalCallback;
        // Reuses the same map and callback, so a map edited by CallbackAdapter (token removed) is
        // what the rerun sees.
        redoTask = new Selrovel.RedoTask(){
            public void redo(){
                doGet(parameters, originalCallback);
            }
        };
        if (enableOAuthFilter) {
            callback = new CallbackAdapter<T>(originalCallback, redoTask, this);
        }

        try {
            Map<String, String> headers = new HashMap<String, String>();
            ServiceTicket ticket = new GeneralServiceTicket();
            // Headers start empty; onPreExecute fills them, and they are copied onto the request
            // below.
            boolean preExecuteResult = callback.onPreExecute(ticket, parameters, headers);
            if (!preExecuteResult) {
                callback.onPostExecute();
                return ticket;
            }
            request = HttpRequestHelper.createHttpGet(url, parameters);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            executeSimpleRequest(readClient, typeInfo, callback);
        } catch(Exception e) {
            try {
                callback.onServiceException(new ServiceException(String.valueOf(ErrorCode.clientError),e.getMessage()));
            } finally {
                callback.onPostExecute();
            }
        }
        // Tickets carry no state of their own and read this client's fields, so this ticket and
        // the one passed to onPreExecute behave the same.
        return new GeneralServiceTicket();
    }

    /**
     * Same flow as doGet, but sends an HttpPost through writeClient, with parameters attached by
     * HttpRequestHelper after the headers.
     */
    @Override
    public <T> ServiceTicket doPost(final Map<String, Object> parameters, Callback<T> originalCallback) {
        this.requestParameters = parameters;
        this.method = "post";
        final TypeInfo typeInfo = CallbackUtil.getCallbackGenericType(originalCallback);
        Callback<T> callback = originalCallback;
        redoTask = new Selrovel.RedoTask(){
            public void redo(){
                doPost(parameters, originalCallback);
            }
        };
        if (enableOAuthFilter) {
            callback = new CallbackAdapter<T>(originalCallback, redoTask, this);
        }

        try {
            Map<String, String> headers = new HashMap<String, String>();
            ServiceTicket ticket = new GeneralServiceTicket();
            boolean preExecuteResult = callback.onPreExecute(ticket, parameters, headers);
            if (!preExecuteResult) {
                callback.onPostExecute();
                return ticket;
            }
            request = new HttpPost(url);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            HttpRequestHelper.buildParameterForPost((HttpPost) request, parameters);
            executeSimpleRequest(writeClient, typeInfo, callback);
        } catch(Exception e) {
            try {
                callback.onServiceException(new ServiceException(String.valueOf(ErrorCode.clientError),e.getMessage()));
            } finally {
                callback.onPostExecute();
            }
        }
        return new GeneralServiceTicket();
    }

    /**
     * Same flow as doPost with a multipart body holding the file. The _filePath_ entry is written
     * into the caller's map before the try block, so a null map throws NullPointerException to the
     * caller; it also shows up in onPreExecute, the multipart builder and getRequestParameters. A
     * redo writes the same key again.
     */
    @Override
    public <T> ServiceTicket doPostWithFile(final Map<String, Object> parameters, final File file, final String filename,
                                            Callback<T> originalCallback) {
        this.requestParameters = parameters;
        requestParameters.put("_filePath_", file.getPath());
        this.method = "postWithFile";
        final TypeInfo typeInfo = CallbackUtil.getCallbackGenericType(originalCallback);
        Callback<T> callback = originalCallback;
        redoTask = new Selrovel.RedoTask(){
            public void redo(){
                doPostWithFile(parameters, file, filename, originalCallback);
            }
        };
        if (enableOAuthFilter) {
            callback = new CallbackAdapter<T>(originalCallback, redoTask, this);
        }
        try {
            Map<String, String> headers = new HashMap<String, String>();
            ServiceTicket ticket = new GeneralServiceTicket();
            boolean preExecuteResult = callback.onPreExecute(ticket, parameters, headers);
            if (!preExecuteResult) {
                callback.onPostExecute();
                return ticket;
            }
            request = new HttpPost(url);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            HttpRequestHelper.buildParameterForMultipartPost((HttpPost) request, parameters, file, filename);
            executeSimpleRequest(writeClient, typeInfo, callback);
        } catch(Exception e) {
            try {
                callback.onServiceException(new ServiceException(String.valueOf(ErrorCode.clientError),e.getMessage()));
            } finally {
                callback.onPostExecute();
            }
        }
        return new GeneralServiceTicket();
    }

    /**
     * Like doPostWithFile but for a map of files; it records the same method name, postWithFile,
     * and adds no _filePath_ entry.
     */
    @Override
    public <T> ServiceTicket doPostWithFiles(final Map<String, Object> parameters, Map<String, File> files,
                                             Callback<T> originalCallback) {
        this.requestParameters = parameters;
        this.method = "postWithFile";
        final TypeInfo typeInfo = CallbackUtil.getCallbackGenericType(originalCallback);
        Callback<T> callback = originalCallback;
        redoTask = new Selrovel.RedoTask(){
            public void redo(){
                doPostWithFiles(parameters, files, originalCallback);
            }
        };
        if (enableOAuthFilter) {
            callback = new CallbackAdapter<T>(originalCallback, redoTask, this);
        }

        try {
            Map<String, String> headers = new HashMap<String, String>();
            ServiceTicket ticket = new GeneralServiceTicket();
            boolean preExecuteResult = callback.onPreExecute(ticket, parameters, headers);
            if (!preExecuteResult) {
                callback.onPostExecute();
                return ticket;
            }
            request = new HttpPost(url);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            HttpRequestHelper.buildParameterForMultipartPost((HttpPost) request, parameters, files);
            executeSimpleRequest(writeClient, typeInfo, callback);
        } catch(Exception e) {
            try {
                callback.onServiceException(new ServiceException(String.valueOf(ErrorCode.clientError),e.getMessage()));
            } finally {
                callback.onPostExecute();
            }
        }
        return new GeneralServiceTicket();
    }

    /**
     * Returns silently if the client was cancelled or suspended before sending; otherwise asks for
     * a gzip response and starts the AsyncTask.
     */
    private <T> void executeSimpleRequest(HttpClient httpClient, TypeInfo typeInfo, Callback<T> callback) {
        if (isAborted) {
            return;
        }
        AndroidHttpClient.modifyRequestToAcceptGzipResponse(request);
        executeWithAsyncTask(httpClient, typeInfo, callback);
    }

    private <T> void executeWithInnerThread(final HttpClient httpClient, final TypeInfo typeInfo, final Callback<T> callback) {
        final Handler uiHandler = new Handler() {
            public void handleMessage(Message msg) {
                Object result = msg.obj;
                switch(msg.what) {
                    case MESSAGE_FINISH: {
                        processResult(callback, result);
                        break;
                    }
                }
            }
        };

        new Thread(new Runnable() {
            public void run() {
                Object result = null;
                try {
                    HttpResponse response = httpClient.execute(request);
                    result = HttpResponseHelper.readResponseContent(response, typeInfo);
                } catch (ServiceException e) {
                    result = e;
                } catch (NetworkException e) {
                    result = e;
                    request.abort();
                } catch (Throwable e) {
                    result = new NetworkException(new Exception(e), url, requestParameters, method);
                    request.abort();
                }

                Message message = uiHandler.obtainMessage(MESSAGE_FINISH, result);
                message.sendToTarget();
            }
        }, "dataFetcher").start();
    }

    private <T> void executeWithAsyncTask(final HttpClient httpClient, final TypeInfo typeInfo, final Callback<T> callback) {
        // The task sends the request built for this call, and reports its parameters and method, even if a
        // later call replaces the fields first.
        final HttpUriRequest request = this.request;
        final Map<String, Object> requestParameters = this.requestParameters;
        final String method = this.method;
        // doInBackground returns the result instead of throwing, so onPostExecute on the main
        // thread can dispatch it. A ServiceException is returned as is; a NetworkException or any
        // other Throwable also aborts the request, and other Throwables are wrapped in a
        // NetworkException carrying url, parameters and method.
        AsyncTask<Object, Integer, Object> requestTask = new AsyncTask<Object, Integer, Object>() {
            protected  Object doInBackground(Object... param) {
                try {
                    HttpResponse response = httpClient.execute(request);
                    return HttpResponseHelper.readResponseContent(response, typeInfo);
                } catch (ServiceException e) {
                    return e;
                } catch (NetworkException e) {
                    request.abort();
                    return e;
                } catch (Throwable e) {
                    request.abort();
                    return new NetworkException(new Exception(e), url, requestParameters, method);
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                processResult(callback, result);
            }
        };
        // Runs doInBackground on a background thread; AsyncTask expects execute to be called from
        // the main thread.
        requestTask.execute();
    }

    /**
     * An Exception result goes to onServiceException or onNetworkException by type; anything else
     * is cast unchecked to T and passed to onSuccess. onPostExecute runs in finally, once per
     * result, even if a handler throws. Example: a ServiceException from readResponseContent leads
     * to onServiceException, then onPostExecute.
     */
    private <T> void processResult(Callback<T> callback, Object result) {
        try {
            if (result instanceof Exception) {
                if (result instanceof ServiceException) {
                    callback.onServiceException((ServiceException) result);
                } else if (result instanceof NetworkException) {
                    callback.onNetworkException((NetworkException) result);
                }
            } else {
                callback.onSuccess((T) result);
            }
        } finally {
            callback.onPostExecute();
        }
    }

    private <T> void startTimeoutListener(final Callback<T> callback, final AsyncTask<Object, Integer, Object> requestTask) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (requestTask.getStatus() == AsyncTask.Status.RUNNING) {
                    callback.onPostExecute();
                    requestTask.cancel(true);
                }
            }
        }, 30000);
    }

    /**
     * Returns the latest call's map itself, not a copy, so edits through a ticket change it.
     */
    private Map<String, Object> getRequestParameters() {
        return requestParameters;
    }

    /**
     * Inner ticket with no state: redo, cancle and getRequestParameters all act on whatever call
     * this client ran last.
     */
    class GeneralServiceTicket implements ServiceTicket {

        @Override
        public void redo() {
            if (redoTask != null) {
                redoTask.redo();
            }
        }

        @Override
        public void cancle() {
            cancel();
        }

        @Override
        public Map<String, Object> getRequestParameters() {
            return DefaultHttpServiceClient.this.getRequestParameters();
        }
    }

    /**
     * SessionStatus view of isAborted, read by CallbackAdapter before every forwarded event.
     */
    @Override
    public boolean isCancelled() {
        return isAborted;
    }

    /**
     * Used by CallbackAdapter when no token exists: marks the session cancelled and aborts any
     * request already built.
     */
    @Override
    public void suspend() {
        isAborted = true;
        cancel();
    }

    /**
     * Clears the flag only; nothing is resent until the redo task reruns the call.
     */
    @Override
    public void resume() {
        isAborted = false;
    }

}
