/*
 * Checks that one DefaultHttpServiceClient can send two posts in a row when the second starts
 * before the first has run. The AsyncTask executor is swapped for a list, so both tasks are queued
 * first and only then run, in order.
 */
package com.selrovel.sdk.android.spi.http.impl;

import static org.junit.Assert.assertEquals;

import com.selrovel.openapi.model.CircleDetailVO;
import com.selrovel.sdk.android.JobTestBase;
import com.selrovel.sdk.android.support.APIUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * One client that starts a second request before the first one's task runs.
 */
public class DefaultHttpServiceClientTest extends JobTestBase {

    @Test
    public void backToBackRequestsEachSendTheirOwn() {
        List<Runnable> held = new ArrayList<Runnable>();
        // Tasks are collected instead of run, so both doPost calls finish before either request is
        // sent.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        DefaultHttpServiceClient client = new DefaultHttpServiceClient(APIUrls.getURL(APIUrls.CIRCLE_SERVICE_addCircle));
        Recorder<CircleDetailVO> first = new Recorder<CircleDetailVO>() {};
        Recorder<CircleDetailVO> second = new Recorder<CircleDetailVO>() {};
        Map<String, Object> one = new HashMap<String, Object>();
        one.put("name", "first");
        Map<String, Object> two = new HashMap<String, Object>();
        two.put("name", "second");
        client.doPost(one, first);
        client.doPost(two, second);
        // If the second doPost had overwritten the first one's parameters or callback, the first
        // Recorder would get "second" or nothing at all.
        held.forEach(Runnable::run);
        assertEquals("first", first.await().getName());
        assertEquals("second", second.await().getName());
    }
}
