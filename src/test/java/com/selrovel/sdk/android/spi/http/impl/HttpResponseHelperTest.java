/*
 * Checks that HttpResponseHelper.readResponseContent turns an HTTP response into the object that a
 * callback's type argument names. Each case builds an anonymous GeneralCallback subclass, gets its
 * TypeInfo from CallbackUtil, and passes that TypeInfo with a response made by answer. The cases
 * cover single objects, lists, arrays, paged and cursor lists, wrapped values and empty answers,
 * then a gzip body in a declared charset. Error answers come back thrown as ServiceException or,
 * through the overload that takes a callback, handed to onServiceException.
 */
package com.selrovel.sdk.android.spi.http.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selrovel.openapi.model.CircleDetailVO;
import com.selrovel.openapi.model.ConversationResultList;
import com.selrovel.openapi.model.ConversationVO;
import com.selrovel.openapi.model.EventVO;
import com.selrovel.openapi.model.MessageResultCursorList;
import com.selrovel.openapi.model.MessageVO;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.ResultValue;
import com.selrovel.sdk.android.common.CallbackUtil;
import com.selrovel.sdk.android.common.TypeInfo;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.Callback;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each result shape that HttpResponseHelper parses, as the callback's type argument asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpResponseHelperTest {

    /**
     * Builds a response with the given status and an empty reason phrase; the body is encoded as
     * UTF-8, so the non-ASCII names below also test decoding.
     */
    private static HttpResponse answer(int status, String body) throws Exception {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
        response.setEntity(new StringEntity(body, "UTF-8"));
        return response;
    }

    /**
     * Each callback passed here is an anonymous subclass, so its type argument stays in the
     * class's generic superclass, where it can be read at run time; a plain instance would lose it
     * to erasure.
     */
    private static <T> T read(String body, Callback<T> callback) throws Exception {
        TypeInfo type = CallbackUtil.getCallbackGenericType(callback);
        return HttpResponseHelper.readResponseContent(answer(200, body), type);
    }

    @Test
    public void eachResultShape() throws Exception {
        CircleDetailVO circle = read("{\"id\":\"c1\",\"name\":\"家人\"}", new GeneralCallback<CircleDetailVO>() {
            public void onSuccess(CircleDetailVO r) {}
        });
        assertEquals("家人", circle.getName());

        List<CircleDetailVO> circles = read("[{\"id\":\"c1\"},{\"id\":\"c2\"}]", new GeneralCallback<List<CircleDetailVO>>() {
            public void onSuccess(List<CircleDetailVO> r) {}
        });
        assertEquals("c2", circles.get(1).getId());
        // The same JSON as the list case, read into an array because the type argument is an array
        // type.
        CircleDetailVO[] array = read("[{\"id\":\"c1\"},{\"id\":\"c2\"}]", new GeneralCallback<CircleDetailVO[]>() {
            public void onSuccess(CircleDetailVO[] r) {}
        });
        assertEquals("c2", array[1].getId());
        assertEquals(List.of("a", "b"), read("[\"a\",\"b\"]", new GeneralCallback<List<String>>() {
            public void onSuccess(List<String> r) {}
        }));

        // The nested location object inside an element of values must come through as the
        // EventVO's location, with latitude 1.5.
        ResultList<EventVO> events = read("{\"totalCount\":7,\"values\":[{\"id\":\"e1\",\"location\":{\"latitude\":1.5}}]}",
                new GeneralCallback<ResultList<EventVO>>() {
                    public void onSuccess(ResultList<EventVO> r) {}
                });
        assertEquals(7, events.getTotalCount());
        assertEquals(1.5, events.getValues().get(0).getLocation().getLatitude(), 0);

        ResultCursorList<EventVO> page = read("{\"values\":[{\"id\":\"e1\"}],\"nextCursor\":4}",
                new GeneralCallback<ResultCursorList<EventVO>>() {
                    public void onSuccess(ResultCursorList<EventVO> r) {}
                });
        // The body has no totalCount, so the cursor list gives 0 rather than null; nextCursor 4
        // comes through as a Long.
        assertEquals(Long.valueOf(0), page.getTotalCount());
        assertEquals(Long.valueOf(4), page.getNextCursor());
        assertEquals("e1", page.getValues().get(0).getId());

        ConversationResultList<ConversationVO> conversations = read("{\"totalCount\":1,\"unreadCount\":2,\"values\":[{\"title\":\"t\"}]}",
                new GeneralCallback<ConversationResultList<ConversationVO>>() {
                    public void onSuccess(ConversationResultList<ConversationVO> r) {}
                });
        assertEquals(2, conversations.getUnreadCount());
        assertEquals("t", conversations.getValues().get(0).getTitle());

        MessageResultCursorList<MessageVO> messages = read("{\"conversationId\":\"v\",\"values\":[{\"content\":\"hi\"}]}",
                new GeneralCallback<MessageResultCursorList<MessageVO>>() {
                    public void onSuccess(MessageResultCursorList<MessageVO> r) {}
                });
        assertEquals("v", messages.getConversationId());
        assertEquals("hi", messages.getValues().get(0).getContent());

        ResultValue<Boolean> weak = read("{\"value\":true}", new GeneralCallback<ResultValue<Boolean>>() {
            public void onSuccess(ResultValue<Boolean> r) {}
        });
        assertEquals(Boolean.TRUE, weak.getValue());
        // With a plain String type the value member is unwrapped, so {"value":"ok"} gives "ok"
        // itself, whereas ResultValue above keeps the wrapper.
        assertEquals("ok", read("{\"value\":\"ok\"}", new GeneralCallback<String>() {
            public void onSuccess(String r) {}
        }));
        // java.lang.Void gives null even for a present body, while Callback.Void on an empty body
        // gives its shared instance, checked by identity.
        assertNull(read("{}", new GeneralCallback<Void>() {
            public void onSuccess(java.lang.Void r) {}
        }));
        assertSame(Callback.Void.instance(), read("", new GeneralCallback<Callback.Void>() {
            public void onSuccess(Callback.Void r) {}
        }));
    }

    @Test
    public void gzipAnswerAndCharsetFromContentType() throws Exception {
        // The JSON is written in GBK and then gzipped, and the entity declares both; the name
        // matches only if the content is unzipped and decoded with the charset from the content
        // type rather than as UTF-8.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write("{\"id\":\"c1\",\"name\":\"朋友\"}".getBytes("GBK"));
        }
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "");
        ByteArrayEntity entity = new ByteArrayEntity(zipped.toByteArray());
        entity.setContentEncoding("gzip");
        entity.setContentType("application/json; charset=GBK");
        response.setEntity(entity);
        CircleDetailVO circle = HttpResponseHelper.readResponseContent(response,
                CallbackUtil.getCallbackGenericType(new GeneralCallback<CircleDetailVO>() {
                    public void onSuccess(CircleDetailVO r) {}
                }));
        assertEquals("朋友", circle.getName());
    }

    @Test
    public void errorsBecomeServiceExceptions() throws Exception {
        TypeInfo type = CallbackUtil.getCallbackGenericType(new GeneralCallback<CircleDetailVO>() {
            public void onSuccess(CircleDetailVO r) {}
        });
        try {
            // A 400 answer with these error members is thrown as ServiceException carrying each of
            // them, including the error_items array with its field and msg.
            HttpResponseHelper.readResponseContent(answer(400, "{\"error\":\"20001\",\"error_description\":\"bad\","
                    + "\"error_uri\":\"/doc\",\"error_items\":[{\"field\":\"name\",\"msg\":\"too long\"}]}"), type);
            fail();
        } catch (ServiceException e) {
            assertEquals("20001", e.getError());
            assertEquals("bad", e.getError_description());
            assertEquals("/doc", e.getError_uri());
            assertEquals("name", e.getError_items()[0].getField());
            assertEquals("too long", e.getError_items()[0].getMsg());
        }
        // A 200 answer whose body is empty or not JSON, read for an object type, fails with error
        // 10000, unlike the empty body read for Callback.Void in eachResultShape.
        for (String body : new String[] {"", "<html>"}) {
            try {
                HttpResponseHelper.readResponseContent(answer(200, body), type);
                fail(body);
            } catch (ServiceException e) {
                assertEquals("10000", e.getError());
            }
        }
        // A one-element array, because the anonymous callback can capture only an effectively
        // final local but may still set that local's element.
        final ServiceException[] routed = new ServiceException[1];
        // Each row is a 401 body and the error it must produce: an empty or array body gives
        // 10000, and an error object gives its own code. The callback overload delivers the
        // exception to onServiceException instead of throwing it.
        for (String[] answer : new String[][] {{"", "10000"}, {"[]", "10000"}, {"{\"error\":\"invalid_token\"}", "invalid_token"}}) {
            HttpResponseHelper.readResponseContent(answer(401, answer[0]), type,
                    new GeneralCallback<CircleDetailVO>() {
                        public void onSuccess(CircleDetailVO r) {
                            fail();
                        }

                        public void onServiceException(ServiceException e) {
                            routed[0] = e;
                        }
                    });
            // The body is the assertion message, so a failure shows which row broke.
            assertEquals(answer[0], answer[1], routed[0].getError());
        }
        assertNull(CallbackUtil.getCallbackGenericType(null));
        // routed holds the last row, the invalid_token answer, which sends no error_items, so that
        // field stays null.
        assertTrue(routed[0].getError_items() == null);
    }
}
