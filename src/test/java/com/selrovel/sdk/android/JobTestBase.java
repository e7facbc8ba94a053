package com.selrovel.sdk.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.selrovel.openapi.model.ConnectionVO;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.impl.GeneralCallback;
import com.selrovel.sdk.android.spi.oauth.OAuthToken;
import com.selrovel.sdk.android.spi.oauth.UserOAuthInfo;
import com.selrovel.stubs.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signs in as an app does: Selrovel.init (once, it ignores later calls) and a login as alice against
 * the stand-in server, which starts each test with no records and the accounts alice and bob.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /**
     * Static so that the instance given to Selrovel.init on the first test is the same one that
     * every later test reads and resets.
     */
    protected static final Store store = new Store();
    protected static final Listener listener = new Listener();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signIn() throws Exception {
        // This has to run before signInAs, because the login is answered by this server.
        StandInServer.start("alice:secret", "bob:secret");
        if (!Selrovel.isInit()) {
            Selrovel.init(new UserOAuthInfo("app", "app-secret", "all", "selrovel://authorized"), store, listener);
        }
        // The listener and store outlive each test, so their counters and hook are zeroed here;
        // without this, counts from an earlier test would leak into a later test's assertions.
        listener.invalid = 0;
        listener.refreshExpired = 0;
        listener.onInvalid = null;
        store.removed = 0;
        signInAs("alice");
    }

    /** Logs in as one of the stand-in's accounts; later requests carry its token. */
    protected static void signInAs(String user) {
        // The token is dropped, and the wait only ensures the login has finished before the test
        // goes on; await fails the test if the login answers with a service error.
        call(new Recorder<OAuthToken>() {}, r -> Selrovel.login(user, "secret", "selrovel", r));
    }

    /** Starts a request with the recorder and waits for its result. */
    protected static <T> T call(Recorder<T> recorder, Consumer<Recorder<T>> request) {
        request.accept(recorder);
        // Waits for the first callback only; await fails on a service error, so a returned value
        // always comes from a success.
        return recorder.await();
    }

    /** Starts a request that must fail with a service error. */
    protected static ServiceException callError(Recorder<?> recorder, Consumer<Recorder<?>> request) {
        request.accept(recorder);
        // Any callback ends the wait, so a request that succeeds instead of failing is caught by
        // the null check below.
        waitFor(() -> recorder.calls > 0);
        assertNotNull("no service error", recorder.error);
        return recorder.error;
    }

    /**
     * Polls at most 1000 rounds of roughly 10 ms each, so the limit is about ten seconds; the
     * condition is checked once more after the loop, so a condition that turns true on the last
     * round still passes.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
        }
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }

    /** Lets any request in flight finish. */
    protected static void settle() {
        // Runs a fixed 30 rounds, about 300 ms, without checking any condition.
        for (int i = 0; i < 30; i++) {
            idle();
        }
    }

    private static void idle() {
        // Runs the tasks queued on Robolectric's main looper, where callbacks can be posted, and
        // the sleep gives other threads time to answer.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The ids of the connections that a list answered, in order. */
    protected static List<String> ids(ResultList<ConnectionVO> list) {
        // Keeps the list's order, so assertions on the result also check the order the server
        // returned.
        return list.getValues().stream().map(ConnectionVO::getId).collect(Collectors.toList());
    }

    /**
     * Creates a file of size zero bytes in the rule's temporary folder; using the same name twice
     * in one test makes newFile throw, which surfaces as an AssertionError.
     */
    protected File file(String name, int size) {
        try {
            File file = folder.newFile(name);
            Files.write(file.toPath(), new byte[size]);
            return file;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Records what a request hands back; subclass it anonymously so that its type argument is kept. */
    public abstract static class Recorder<T> extends GeneralCallback<T> {
        /**
         * These fields are public so tests can read them directly; calls counts successes and
         * service errors, while successes counts only the first kind.
         */
        public T result;
        public ServiceException error;
        public int calls;
        public int successes;

        @Override
        public void onSuccess(T postResult) {
            result = postResult;
            successes++;
            calls++;
        }

        @Override
        public void onServiceException(ServiceException serviceException) {
            error = serviceException;
            calls++;
        }

        @Override
        public void onNetworkException(NetworkException networkException) {
            // A network failure fails the test by throwing, so it is never recorded in calls.
            throw new AssertionError(networkException);
        }

        public T await() {
            // For requests that answer Void, the returned result can be null even on success.
            waitFor(() -> calls > 0);
            if (error != null) {
                fail(error.getError() + ": " + error.getError_description());
            }
            return result;
        }
    }

    /**
     * Keeps the token in memory; remove clears it and counts each call so tests can check for
     * sign-outs.
     */
    public static class Store implements OAuthProvider.OAuthTokenStore {
        public OAuthToken token;
        public int removed;

        public OAuthToken load() {
            return token;
        }

        public void store(OAuthToken token) {
            this.token = token;
        }

        public void remove() {
            token = null;
            removed++;
        }
    }

    /**
     * Counts token lifecycle events, keeps the last RedoTask, and passes each task to onInvalid
     * when a test has set it.
     */
    public static class Listener implements OAuthProvider.OAuthLifcycleListener {
        public int invalid;
        public int refreshExpired;
        public Selrovel.RedoTask task;
        public Consumer<Selrovel.RedoTask> onInvalid;

        public void onAccessTokenInvalidOrExpired(Selrovel.RedoTask task) {
            invalid++;
            this.task = task;
            if (onInvalid != null) {
                onInvalid.accept(task);
            }
        }

        public void onRefreshTokenExpired() {
            refreshExpired++;
        }
    }
}
