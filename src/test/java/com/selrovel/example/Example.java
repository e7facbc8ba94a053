package com.selrovel.example;

import com.selrovel.openapi.model.CircleDetailVO;
import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.Selrovel;
import com.selrovel.sdk.android.spi.http.impl.GeneralCallback;
import com.selrovel.sdk.android.spi.oauth.OAuthToken;
import com.selrovel.sdk.android.spi.oauth.UserOAuthInfo;
import com.selrovel.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's example: an app signs in and adds a circle, against the stand-in server, with
 * Robolectric as the Android host. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Static so the anonymous callbacks can set it; the polling loop below stops once it is true.
     */
    private static boolean done;

    @Test
    public void run() throws Exception {
        StandInServer.start("alice:secret");
        Selrovel.init(new UserOAuthInfo("app", "app-secret", "all", "selrovel://authorized"),
                new OAuthProvider.OAuthTokenStore() {
                    // The token lives only in this anonymous store, so it is gone when the test
                    // ends.
                    private OAuthToken token;
                    public OAuthToken load() { return token; }
                    public void store(OAuthToken token) { this.token = token; }
                    public void remove() { token = null; }
                },
                new OAuthProvider.OAuthLifcycleListener() {
                    public void onAccessTokenInvalidOrExpired(Selrovel.RedoTask task) { System.out.println("sign in again"); }
                    public void onRefreshTokenExpired() { System.out.println("refresh token expired"); }
                });
        Selrovel.login("alice", "secret", "selrovel", new GeneralCallback<OAuthToken>() {
            public void onSuccess(OAuthToken token) {
                System.out.println("signed in, access token " + token.getAccess_token());
                // Started inside onSuccess so the circle is added only after sign-in has produced
                // a token.
                Selrovel.getCircleService().addCircle("Family", new GeneralCallback<CircleDetailVO>() {
                    public void onSuccess(CircleDetailVO circle) {
                        System.out.println("added circle " + circle.getId() + ": " + circle.getName());
                        done = true;
                    }
                });
            }
        });
        // Polls for at most 500 rounds of 10 ms, about five seconds, idling Robolectric's main
        // looper each round so work posted to it runs.
        for (int i = 0; i < 500 && !done; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
