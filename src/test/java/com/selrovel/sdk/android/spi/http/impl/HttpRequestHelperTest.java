/*
 * Checks how HttpRequestHelper turns a parameter map into a GET query string, a form body and a
 * multipart body. All three use the same params map, whose values cover null, a list, an array, an
 * object and a number.
 */
package com.selrovel.sdk.android.spi.http.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrovel.openapi.model.LocationVO;
import com.selrovel.sdk.android.common.MapTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How a parameter map becomes a query string, a form and a multipart body.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Map<String, Object> params() {
        LocationVO location = new LocationVO();
        location.setLatitude(30.5);
        // access_token is null so that each builder can be seen to skip null values.
        return MapTool.create().put("access_token", null).put("type", Arrays.asList("text", "photo"))
                .put("ids", new String[] {"1", "2"}).put("location", location).put("size", 10)
                .put("key", "a b").value();
    }

    @Test
    public void getJoinsListsObjectsAndSkipsNulls() throws Exception {
        // A list or an array repeats its key once for each element, and an object is written as
        // JSON (longitude appears as 0.0) and then URL-encoded.
        assertEquals("http://h/x?type=text&type=photo&ids=1&ids=2&location=%7B%22latitude%22%3A30.5%2C%22longitude%22%3A0.0%7D"
                + "&size=10&key=a+b", HttpRequestHelper.createHttpGet("http://h/x", params()).getURI().toString());
        // A URL that already has a query gets "&" before the new parameters.
        assertEquals("http://h/x?a=1&size=2", HttpRequestHelper.createHttpGet("http://h/x?a=1",
                MapTool.create().put("size", 2).value()).getURI().toString());
        // A trailing "?" is reused rather than doubled, and an empty map adds no "?" at all.
        assertEquals("http://h/x?size=2", HttpRequestHelper.createHttpGet("http://h/x?",
                MapTool.create().put("size", 2).value()).getURI().toString());
        assertEquals("http://h/x", HttpRequestHelper.createHttpGet("http://h/x",
                MapTool.create().value()).getURI().toString());
    }

    @Test
    public void postFormAndMultipart() throws Exception {
        HttpPost form = new HttpPost("http://h/x");
        HttpRequestHelper.buildParameterForPost(form, params());
        // The form body has the same encoding and skips the null token, just as the query string
        // does.
        assertEquals("type=text&type=photo&ids=1&ids=2&location=%7B%22latitude%22%3A30.5%2C%22longitude%22%3A0.0%7D"
                + "&size=10&key=a+b", EntityUtils.toString(form.getEntity()));

        File pic = folder.newFile("p.png");
        Files.write(pic.toPath(), new byte[] {1, 2, 3});
        HttpPost multipart = new HttpPost("http://h/x");
        HttpRequestHelper.buildParameterForMultipartPost(multipart, params(), pic, "pic");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        multipart.getEntity().writeTo(body);
        String text = body.toString("UTF-8");
        // The file goes in as a part with the given field name and the file's own name.
        assertTrue(text.contains("name=\"pic\"; filename=\"p.png\""));
        // Text values become text/plain UTF-8 parts; the two-element type list gives two type
        // parts.
        assertTrue(text.contains("name=\"key\"\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Transfer-Encoding: 8bit\r\n\r\na b"));
        assertEquals(2, text.split("name=\"type\"").length - 1);
    }
}
