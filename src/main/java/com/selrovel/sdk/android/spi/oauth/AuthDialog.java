/*
 * Shows the authorization page in a dialog holding a WebView and turns the page where the browser
 * ends into one callback result. onCreate builds the authorize URL from the client id, the scope,
 * response type "token" and the redirect URI, then has the web view load it. The web view client
 * inspects each navigation. Once a URL starts with the redirect URI, its query and fragment
 * parameters are gathered into a map and sent to onSuccess, or to onDenied when an "error" key is
 * present. The processed flag is shared by redirect handling, load errors and cancel, and each of
 * these paths checks it before reporting a result.
 */
package com.selrovel.sdk.android.spi.oauth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selrovel.sdk.android.common.RequestURLUtil;
import com.selrovel.sdk.android.support.APIUrls;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

class AuthDialog extends Dialog {

    static final String TAG = "AuthDialog";

    static final int MARGIN = 4;
    static final int PADDING = 2;
    /**
     * Shared layout params that make the web view fill its container.
     */
    static final FrameLayout.LayoutParams FILL = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Set once a result has gone to the callback. It is read by every WebViewClient callback and
     * by cancel, and is volatile so those reads see the latest write.
     */
    private volatile boolean processed = false;
    private String requestURL;
    private ProgressDialog spinner;
    private WebView webView;
    private RelativeLayout contentLayout;
    private RelativeLayout webViewContainer;

    private UserOAuthInfo userOAuthInfo;
    private InternalAuthorizeCallback authorizeCallback;

    public AuthDialog(Context context, UserOAuthInfo userOAuthInfo, InternalAuthorizeCallback authorizeCallback) {
        super(context);
        this.userOAuthInfo = userOAuthInfo;
        this.authorizeCallback = authorizeCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With response type "token", OAuth 2.0 returns the access token in the redirect URL's
        // fragment rather than its query. This is why handleRedirectUrl parses the fragment too.
        this.requestURL = RequestURLUtil.buildURL(APIUrls.getAuthorizeURL(), new String[][] {
            new String[] {"client_id", userOAuthInfo.clientId},
            new String[] {"scope", userOAuthInfo.scope}, new String[] {"response_type", "token"},
            new String[] {"redirect_uri", userOAuthInfo.redirectURI}});
        spinner = new ProgressDialog(getContext());
        spinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner.setMessage("Loading...");
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of addContentView below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentLayout = new RelativeLayout(getContext());
        setUpWebView();
        addContentView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.FILL_PARENT));
    }

    /**
     * Set up state for the webview portion of the hybrid UI.
     */
    private void setUpWebView() {
        final Context context = getContext();
        webViewContainer = new RelativeLayout(context);

        // the link (internal browser)
        webView = new WebView(context);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuthWebViewClient());
        webView.loadUrl(requestURL);
        webView.setLayoutParams(FILL);
        // Kept hidden behind the spinner until onPageFinished makes it visible.
        webView.setVisibility(View.INVISIBLE);
        webViewContainer.addView(webView);
        // make the content layout
        final RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        contentLayout.addView(webViewContainer, contentParams);
    }

    /**
     * Prints the exception stack trace.
     */
    private void handleException(Exception e) {
        e.printStackTrace();
    }

    /**
     * Parses the redirect URL parameters and reports the result to the callback.
     */
    private void handleRedirectUrl(String url) {
        if (processed) {
            return;
        }
        try {
            URI uri = new URI(url);
            List<NameValuePair> params = URLEncodedUtils.parse(uri, "UTF-8");
            String fragment = uri.getFragment();
            if (fragment != null && !fragment.trim().equals("")) {
                // A null or empty query list is replaced, so the fragment pairs always go into a
                // fresh list.
                if (params == null || params.isEmpty()) {
                    params = new ArrayList<NameValuePair>();
                }
                String[] items = fragment.split("&");
                for (String item : items) {
                    // An item with no "=" or with an empty value is dropped. Only the text up to a
                    // second "=" is kept, so "a=b=c" becomes the pair a and b.
                    String[] pair = item.split("=");
                    if (pair.length > 1) {
                        params.add(new BasicNameValuePair(pair[0], pair[1]));
                    }
                }
            }
            if (params == null) {
                return;
            }
            Map<String, String> ret = new HashMap<String, String>();
            // When names repeat, the later pair wins, so a fragment value overrides a query value
            // with the same name.
            for (NameValuePair pair : params) {
                ret.put(pair.getName(), pair.getValue());
            }

            // Any "error" key, whatever its value, sends the whole map to onDenied.
            boolean access_denied = ret.containsKey("error");
            if (access_denied) {
                authorizeCallback.onDenied(ret);
            } else {
                authorizeCallback.onSuccess(ret);
            }
            // This is reached only when the URL parsed. A malformed URL is only printed by
            // handleException, leaving processed false and the dialog open.
            processed = true;
            close();
        } catch (URISyntaxException ex) {
            handleException(ex);
        }
    }

    private void close() {
        // Stops any load still in progress before the dialog goes away.
        webView.stopLoading();
        dismiss();
    }

    /**
     * A dialog the user cancels (the back key) ends in onCancel, once, unless a redirect ended it.
     */
    @Override
    public void cancel() {
        if (!processed) {
            processed = true;
            authorizeCallback.onCancel();
        }
        super.cancel();
    }

    /**
     * Uses for providing hybrid UI.
     */
    class AuthWebViewClient extends WebViewClient {
        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Logs only the part before "?" or "#", so tokens in the query or fragment are kept
            // out of the log.
            Log.d(TAG, "Redirect URL: " + url.split("[?#]")[0]);
            // A redirect URL is handled instead of loaded. Every other URL is loaded into this
            // same web view. Both branches return true, so the WebView never navigates on its own.
            if (url.startsWith(userOAuthInfo.redirectURI) && !processed) {
                handleRedirectUrl(url);
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A load failure becomes onDenied with a map whose only "error" entry is the
            // description, unless a result was already reported.
            if (!processed) {
                processed = true;
                Map<String, String> error = new HashMap<String, String>();
                error.put("error", description);
                authorizeCallback.onDenied(error);
            }
            // Uses dismiss rather than cancel, so onCancel is not also triggered.
            AuthDialog.this.dismiss();
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(TAG, "onPageStarted URL: " + url.split("[?#]")[0]);
            // A redirect can also arrive here. handleRedirectUrl returns at once if processed is
            // already set, so reaching it from both callbacks reports one result. The spinner is
            // not shown for the redirect.
            if (url.startsWith(userOAuthInfo.redirectURI)) {
                handleRedirectUrl(url);
                return;
            }
            super.onPageStarted(view, url, favicon);
            spinner.show();
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished URL: " + url.split("[?#]")[0]);
            super.onPageFinished(view, url);
            // Runs after every page, hiding the spinner that onPageStarted showed and revealing
            // the web view.
            spinner.dismiss();
            contentLayout.setBackgroundColor(Color.TRANSPARENT);
            webView.setVisibility(View.VISIBLE);
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onReceivedSslError(android.webkit.WebView, android.webkit.SslErrorHandler, android.net.http.SslError)
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error stops the load; the page is never loaded past the error.
            handler.cancel();
        }
    }

    /**
     * Receives the dialog's result. onSuccess and onDenied get the parameter map built from the
     * redirect or error, and onCancel takes no argument.
     */
    public interface InternalAuthorizeCallback {

        void onDenied(Map<String, String> response);

        void onSuccess(Map<String, String> response);

        void onCancel();
    }
}
