/*
 * Drives a CallbackAdapter by hand, without a server, to see where each error goes and what a
 * cancelled session still lets through. Token errors go to the shared listener, which can redo the
 * call through the runnable given to the adapter; invalid_grant counts as an expired refresh; any
 * other code goes to the caller's Recorder. onPreExecute fills in the access token and the
 * User-Agent header.
 */
package com.selrovel.sdk.android.spi.http.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.selrovel.sdk.android.JobTestBase;
import com.selrovel.sdk.android.Selrovel;
import com.selrovel.sdk.android.exception.ServiceException;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * How CallbackAdapter routes the server's errors, and what a cancelled session lets through.
 */
public class CallbackAdapterTest extends JobTestBase {

    /**
     * A minimal SessionStatus whose suspend and cancel both mark it as cancelled and whose resume
     * clears the mark.
     */
    static class Session implements SessionStatus {
        boolean cancelled;

        public boolean isCancelled() {
            return cancelled;
        }

        public void suspend() {
            cancelled = true;
        }

        public void resume() {
            cancelled = false;
        }

        public void cancel() {
            cancelled = true;
        }
    }

    @Test
    public void tokenErrorsGoToTheListenerOthersToTheCaller() {
        Recorder<String> caller = new Recorder<String>() {};
        int[] redone = new int[1];
        Session session = new Session();
        CallbackAdapter<String> adapter = new CallbackAdapter<String>(caller, () -> redone[0]++, session);
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("access_token", "refused");
        // A token is already in the parameters here, so the checks below show what the token
        // errors do to it.
        adapter.onPreExecute(null, parameters, new HashMap<String, String>());
        for (String error : new String[] {"invalid_token", "expired_token", "invalid_request"}) {
            // Each of these three errors goes to the listener, and the listener's redo runs the
            // adapter's runnable; 3 errors give 3 redos.
            adapter.onServiceException(new ServiceException(error));
            listener.task.redo();
        }
        assertEquals(3, listener.invalid);
        assertEquals(3, redone[0]);
        // The rejected token is removed so that the redo's onPreExecute adds the current one; a
        // token that is already present would be kept.
        assertNull(parameters.get("access_token"));
        // invalid_grant goes to the refreshExpired count and never reaches the caller.
        adapter.onServiceException(new ServiceException("invalid_grant"));
        assertEquals(1, listener.refreshExpired);
        assertNull(caller.error);
        adapter.onServiceException(new ServiceException("20001"));
        assertEquals("20001", caller.error.getError());

        session.cancel();
        // Once the session is cancelled, later errors and successes are dropped and onPreExecute
        // returns false.
        adapter.onServiceException(new ServiceException("20002"));
        adapter.onSuccess("late");
        assertEquals("20001", caller.error.getError());
        assertEquals(0, caller.successes);
        assertFalse(adapter.onPreExecute(null, new HashMap<String, Object>(), new HashMap<String, String>()));
    }

    @Test
    public void preExecuteAddsTheTokenAndHeadersButKeepsAGivenToken() {
        CallbackAdapter<String> adapter = new CallbackAdapter<String>(new Recorder<String>() {}, null, new Session());
        Map<String, Object> parameters = new HashMap<String, Object>();
        Map<String, String> headers = new HashMap<String, String>();
        adapter.onPreExecute(null, parameters, headers);
        assertEquals(store.token.getAccess_token(), parameters.get("access_token"));
        // The User-Agent begins with the client name and version; only the first 15 characters are
        // compared.
        assertEquals("android app 1.0", headers.get("User-Agent").substring(0, 15));
        parameters.put("access_token", "given");
        adapter.onPreExecute(null, parameters, headers);
        assertEquals("given", parameters.get("access_token"));
    }
}
