/*
 * Drives the authorize dialog under Robolectric by calling its WebViewClient hooks directly, then
 * checks which AuthorizeCallback method ran, how often, where the token ended up, whether the
 * dialog closed, and that the AuthDialog log holds no token or error text.
 */
package com.selrovel.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrovel.sdk.android.spi.oauth.OAuthToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 5: the authorize dialog, ended by a redirect with a token, one with an error, a page that fails to
 * load, or the user.
 */
public class AuthorizeJobTest extends JobTestBase {

    /**
     * Records which callback fired and counts every call, so the test can tell a single outcome
     * from one reported twice.
     */
    static class Outcome implements OAuthProvider.AuthorizeCallback {
        OAuthToken token;
        String denied;
        int calls;

        public void onSuccess(OAuthToken token) {
            this.token = token;
            calls++;
        }

        public void onDenied(String errorInfo) {
            denied = errorInfo;
            calls++;
        }

        public void onReject() {
            calls++;
        }
    }

    /**
     * Depth-first search of the view tree for the first WebView; returns null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the dialog from a freshly built activity and returns the latest dialog Robolectric
     * saw, failing unless it is showing.
     */
    private static Dialog authorize(Outcome outcome) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Selrovel.authorize(activity, outcome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void redirect(Dialog dialog, String url) {
        WebView webView = findWebView(dialog.getWindow().getDecorView());
        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        // Checks the first page loaded is the authorize URL built from client id app, scope all,
        // response type token and the URL-encoded redirect URI.
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().endsWith("/authorize?client_id=app"
                + "&scope=all&response_type=token&redirect_uri=selrovel%3A%2F%2Fauthorized"));
        // Fires both hooks a WebView may call for one navigation; the later check that granted saw
        // one call shows the redirect is handled only once.
        client.shouldOverrideUrlLoading(webView, url);
        client.onPageStarted(webView, url, null);
    }

    @Test
    public void aTokenRedirectSucceedsAnErrorIsDeniedACancelRejects() {
        Outcome granted = new Outcome();
        Dialog dialog = authorize(granted);
        redirect(dialog, "selrovel://authorized#access_token=web-at&refresh_token=web-rt&expires_in=3600");
        assertEquals("web-at", granted.token.getAccess_token());
        // The granted token must reach the token store and the current provider as the same
        // object, and the dialog must close.
        assertSame(granted.token, store.token);
        assertSame(granted.token, Selrovel.currentOAuthProvider().getOAuthToken());
        assertFalse(dialog.isShowing());

        Outcome denied = new Outcome();
        redirect(authorize(denied), "selrovel://authorized?error=access_denied");
        assertEquals(1, denied.calls);
        assertEquals("access_denied", denied.denied);
        assertNull(denied.token);

        Outcome rejected = new Outcome();
        Dialog cancelled = authorize(rejected);
        // Back press and cancel together must still give a single onReject.
        cancelled.onBackPressed();
        cancelled.cancel();
        assertEquals(1, rejected.calls);
        assertNull(rejected.token);
        // Still 1 after the other dialogs, so later dialogs do not reach the first callback.
        assertEquals(1, granted.calls);

        Outcome failed = new Outcome();
        Dialog unreachable = authorize(failed);
        WebView webView = findWebView(unreachable.getWindow().getDecorView());
        // A load error ends the flow as a denial carrying the error description, and closes the
        // dialog.
        Shadows.shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "x");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", failed.denied);
        assertFalse(unreachable.isShowing());
        // No AuthDialog log line may contain the access token value or error query text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AuthDialog")) {
            assertFalse(item.msg, item.msg.contains("web-at") || item.msg.contains("error="));
        }
    }
}
