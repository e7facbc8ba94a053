/*
 * Tests the SDK's sign-in work against a local test server: setup, password login, token refresh,
 * logout, and how a request that meets a missing or rejected token is held and redone. Each test
 * starts from the state the JobTestBase setup leaves, which already holds a logged-in token in
 * store. It talks to the SDK only through Selrovel's static methods and the shared store and
 * listener fields. The helpers call and callError block until a Recorder gets its success or its
 * error, and settle lets pending work finish before the test counts callbacks.
 */
package com.selrovel.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selrovel.openapi.model.CircleDetailVO;
import com.selrovel.sdk.android.spi.http.ServiceTicket;
import com.selrovel.sdk.android.spi.oauth.OAuthToken;
import com.selrovel.stubs.StandInServer;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

/**
 * Jobs 1 to 4 and 6: setup, password login, token refresh, logout, and the token's lifecycle.
 */
public class SignInJobsTest extends JobTestBase {

    @Test
    public void setupBuildsEachServiceOnce() {
        // Setup must already have run, and the client id "app" shows which OAuth info it
        // registered.
        assertTrue(Selrovel.isInit());
        assertEquals("app", Selrovel.currentOAuthProvider().getOAuthInfo().clientId);
        // The eleven getters are listed so that one loop can check each of them in the same way.
        List<Supplier<Object>> getters = List.of(Selrovel::getUserService, Selrovel::getNotificationService,
                Selrovel::getRelationshipService, Selrovel::getMessageService, Selrovel::getCircleService,
                Selrovel::getFeedService, Selrovel::getPostService, Selrovel::getEventService,
                Selrovel::getSearchService, Selrovel::getInternalService, Selrovel::getRemindService);
        for (Supplier<Object> getter : getters) {
            assertNotNull(getter.get());
            // Two calls return the same object, so each service is built once and then reused, not
            // made again on each get.
            assertSame(getter.get(), getter.get());
        }
    }

    @Test
    public void passwordLoginStoresTheTokenAndAWrongPasswordIsRefused() {
        // The logged-in token is expected in three places at once: the callback result, the store
        // and the current provider.
        OAuthToken token = call(new Recorder<OAuthToken>() {}, r -> Selrovel.login("alice", "secret", "selrovel", r));
        assertNotNull(token.getAccess_token());
        assertSame(token, store.token);
        assertSame(token, Selrovel.currentOAuthProvider().getOAuthToken());

        assertEquals("invalid_grant", callError(new Recorder<OAuthToken>() {},
                r -> Selrovel.login("alice", "wrong", "selrovel", (Recorder<OAuthToken>) r)).getError());
        // A refused login leaves the stored token as it was; only a successful login replaces it.
        assertSame(token, store.token);
    }

    @Test
    public void refreshSwapsTheTokenAndNeedsARefreshToken() {
        // The test relies on setup having stored a token with a refresh token, so the refresh
        // below can run without logging in first.
        OAuthToken old = store.token;
        OAuthToken fresh = call(new Recorder<OAuthToken>() {}, Selrovel::refreshAccessToken);
        assertNotEquals(old.getAccess_token(), fresh.getAccess_token());
        assertSame(fresh, store.token);
        // An empty circle list returned with the new token shows that the server accepts it.
        assertEquals(0, call(new Recorder<List<CircleDetailVO>>() {}, r -> Selrovel.getCircleService().getCircles(r)).size());

        // Logout drops the refresh token as well, so the next refresh fails with
        // "invalid_request".
        Selrovel.logout();
        assertEquals("invalid_request", callError(new Recorder<OAuthToken>() {},
                r -> Selrovel.refreshAccessToken((Recorder<OAuthToken>) r)).getError());
    }

    @Test
    public void logoutDropsTheToken() {
        Selrovel.logout();
        assertNull(Selrovel.currentOAuthProvider().getOAuthToken());
        // store.removed counts removals, and one logout removes the token exactly once.
        assertEquals(1, store.removed);
        assertNull(store.token);
    }

    @Test
    public void aCallWithoutATokenWaitsForTheListenersRedo() {
        Selrovel.logout();
        Recorder<List<CircleDetailVO>> circles = new Recorder<List<CircleDetailVO>>() {};
        Selrovel.getCircleService().getCircles(circles);
        // settle lets the request run, so the zero in circles.calls below means the request was
        // held and not answered.
        settle();
        assertEquals(1, listener.invalid);
        assertEquals(0, circles.calls);

        call(new Recorder<OAuthToken>() {}, r -> Selrovel.login("alice", "secret", "selrovel", r));
        // The held task is only sent again when redo is called on it, and by then the login above
        // has stored a valid token.
        listener.task.redo();
        assertEquals(0, circles.await().size());
    }

    @Test
    public void aStoppedTokenReachesTheListenerAndTheRedoUsesTheRefreshedToken() {
        call(new Recorder<CircleDetailVO>() {}, r -> Selrovel.getCircleService().addCircle("Work", r));
        // The server now rejects this access token, while its refresh token still works.
        StandInServer.stopToken(store.token.getAccess_token());
        Recorder<List<CircleDetailVO>> circles = new Recorder<List<CircleDetailVO>>() {};
        Selrovel.getCircleService().getCircles(circles);
        // The rejection arrives asynchronously, so the test polls until the listener has been told
        // once.
        waitFor(() -> listener.invalid == 1);
        settle();
        assertEquals(0, circles.calls);
        // refreshExpired stays at zero, since the refresh token itself was not rejected.
        assertEquals(0, listener.refreshExpired);

        call(new Recorder<OAuthToken>() {}, Selrovel::refreshAccessToken);
        listener.task.redo();
        // The redo succeeds with the refreshed token and sees the circle added before the token
        // was stopped.
        assertEquals("Work", circles.await().get(0).getName());
        // Redoing does not raise a second invalid-token event.
        assertEquals(1, listener.invalid);
    }

    @Test
    public void aTicketCancelsAndRedoesItsRequest() {
        Recorder<CircleDetailVO> cancelled = new Recorder<CircleDetailVO>() {};
        // cancle is called on the returned ticket at once, so the callback never runs.
        Selrovel.getCircleService().addCircle("gone", cancelled).cancle();
        settle();
        assertEquals(0, cancelled.calls);

        Recorder<CircleDetailVO> added = new Recorder<CircleDetailVO>() {};
        ServiceTicket ticket = Selrovel.getCircleService().addCircle("twice", added);
        added.await();
        // The ticket keeps the parameters it sent, so a redo can send them again.
        assertEquals("twice", ticket.getRequestParameters().get("name"));
        ticket.redo();
        // The first success was already seen through await, so two successes mean the redo sent
        // the add a second time.
        waitFor(() -> added.successes == 2);
        List<CircleDetailVO> circles = call(new Recorder<List<CircleDetailVO>>() {}, r -> Selrovel.getCircleService().getCircles(r));
        assertEquals(2, circles.size());
        // Each of the two sends created its own circle with its own id.
        assertFalse(circles.get(0).getId().equals(circles.get(1).getId()));
    }
}
