/*
 * Checks the SDK's support code without a server, under Robolectric for the Android classes. It
 * covers host settings read from a properties resource and the URLs built from them, the file
 * logger and its debug switch, the two IOUtils classes, the JSON messages of OpenAPIException and
 * ErrorCode, and the factory helpers of the model types. The tests share no state, except the
 * static FileLogUtils.debug_abled flag, which one test switches off and then restores.
 */
package com.selrovel.sdk.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrovel.openapi.exception.ErrorCode;
import com.selrovel.openapi.exception.OpenAPIException;
import com.selrovel.openapi.model.MobileVerifyType;
import com.selrovel.openapi.model.PostType;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.sdk.android.common.RequestURLUtil;
import com.selrovel.sdk.android.support.APIUrls;
import com.selrovel.sdk.android.support.FileLogUtils;
import com.selrovel.sdk.android.support.Settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 21 to 25: settings and URLs, the file log, the stream helpers, error codes, model helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void settingsFileOverridesHostsAndUrlsAreBuiltFromThem() throws Exception {
        Properties file = new Properties();
        // The expected hosts are read from the same test resource, not written into the test, so
        // the checks hold whatever hosts that file lists.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("lw_settings.properties")) {
            file.load(in);
        }
        String api = file.getProperty("API_HOST_NAME");
        String oauth = file.getProperty("OAUTH_HOST_NAME");
        assertEquals(api, Settings.get_API_HOST_NAME());
        assertEquals(oauth, Settings.get_OAUTH_HOST_NAME());
        assertEquals(api + "/user/profile/get", APIUrls.getURL(APIUrls.USER_SERVICE_getUserProfile));
        assertEquals(api + "/event/post/addwithpic", APIUrls.getURL(APIUrls.EVENT_SERVICE_addPostWithPic));
        // A key that is not in the URL table gives null, not an exception.
        assertNull(APIUrls.getURL("user.99"));
        assertEquals(oauth + "/authorize", APIUrls.getAuthorizeURL());
        assertEquals(oauth + "/access_token", APIUrls.getClientAuthenticatedURL());
        // Parameters are form-encoded: the space in "a b" becomes "+" and "&" becomes "%26", so
        // the value cannot split the query.
        assertEquals("http://h/a?q=a+b&n=%26", RequestURLUtil.buildURL("http://h/a",
                new String[][] {{"q", "a b"}, {"n", "&"}}));
    }

    @Test
    public void fileLogAppendsDebugAndErrorEntries() throws Exception {
        // Neither parent directory exists yet, so the first write has to create them.
        File log = new File(folder.getRoot(), "missing/dir/.log");
        FileLogUtils.debug(log, "first", "hello");
        FileLogUtils.error(log, "second", new IllegalStateException("boom"));
        // debug_abled is static, and the finally block restores it so later tests still log.
        FileLogUtils.debug_abled = false;
        try {
            FileLogUtils.debug(log, "third", "silenced");
        } finally {
            FileLogUtils.debug_abled = true;
        }
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text.contains("--Debug : first") && text.contains("hello"));
        assertTrue(text.contains("--Error : second") && text.contains("IllegalStateException: boom"));
        assertFalse(text.contains("silenced"));
        // The entries are appended in call order, with "first" written before "second".
        assertTrue(text.indexOf("first") < text.indexOf("second"));

        // The overload without a file writes to a fixed .log path under external storage, which
        // Robolectric provides as a directory.
        FileLogUtils.debug("default", "to external storage");
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(),
                "/Android/data/com.alibaba.android.babylon/cache/.log").exists());
    }

    @Test
    public void bothIOUtilsReadCopyAndClose() throws Exception {
        // The two Chinese characters take 3 bytes each in UTF-8, so the array is 6 + 1 + 4 = 11
        // bytes long and also tests multi-byte decoding.
        byte[] text = "中文 text".getBytes("UTF-8");
        assertEquals("中文 text", com.selrovel.sdk.android.common.IOUtils.inputStreamToString(new ByteArrayInputStream(text)));
        assertEquals("中文 text", com.selrovel.sdk.android.support.IOUtils.inputStreamToString(new ByteArrayInputStream(text)));
        // The expected value is decoded with the same GBK charset, which shows that this overload
        // uses the charset it is given instead of UTF-8.
        assertEquals(new String(text, "GBK"), com.selrovel.sdk.android.support.IOUtils.inputStreamToString(
                new ByteArrayInputStream(text), "GBK"));

        byte[] big = new byte[10000];
        Arrays.fill(big, (byte) 7);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        com.selrovel.sdk.android.common.IOUtils.copy(new ByteArrayInputStream(big), out);
        com.selrovel.sdk.android.support.IOUtils.copy(new ByteArrayInputStream(text), out);
        // Both copies append to the same stream: 10000 + 11 = 10011 bytes.
        assertEquals(10000 + text.length, out.size());

        // close takes null without throwing.
        com.selrovel.sdk.android.common.IOUtils.close(null);
        // An IOException thrown by close does not reach the caller, otherwise this test would
        // fail.
        com.selrovel.sdk.android.support.IOUtils.close(() -> {
            throw new java.io.IOException("logged, not thrown");
        });
    }

    @Test
    public void errorCodesAndExceptionMessages() {
        assertEquals("无效的参数", ErrorCode.getMsg(ErrorCode.illegalArgument));
        // clientError has no message in the table, so getMsg returns null.
        assertNull(ErrorCode.getMsg(ErrorCode.clientError));
        // getMessage is JSON: errorCode is a string, errorMsg is the text and httpStatus is a
        // number.
        assertEquals("{\"errorCode\":\"10008\",\"errorMsg\":\"无效的参数\",\"httpStatus\":400}",
                new OpenAPIException(400, "10008", "无效的参数").getMessage());
        // Quotes, backslashes and newlines in the message are escaped so the JSON stays valid.
        assertEquals("{\"errorCode\":\"1\",\"errorMsg\":\"say \\\"hi\\\"\\\\\\n\",\"httpStatus\":400}",
                new OpenAPIException(400, "1", "say \"hi\"\\\n").getMessage());
        // ErrorItem arguments turn errorMsg into an array of field and msg objects.
        assertEquals("{\"errorCode\":\"1\",\"errorMsg\":[{\"field\":\"a\",\"msg\":\"x\"},{\"field\":\"b\",\"msg\":\"y\"}],\"httpStatus\":400}",
                new OpenAPIException(400, "1", new OpenAPIException.ErrorItem("a", "x"),
                        new OpenAPIException.ErrorItem("b", "y")).getMessage());
        // A null message is written as an empty string, not as JSON null.
        assertEquals("{\"errorCode\":\"1\",\"errorMsg\":\"\",\"httpStatus\":500}",
                new OpenAPIException(500, "1", (String) null).getMessage());
    }

    @Test
    public void modelHelpers() {
        // buildTypes gives the lower-case type names in argument order, and null when called with
        // no types.
        assertEquals(Arrays.asList("text", "photo"), PostType.buildTypes(PostType.TEXT, PostType.PHOTO));
        assertNull(PostType.buildTypes());
        assertTrue(MobileVerifyType.isValidType("bindMobile"));
        // isValidType is case-sensitive and false for null.
        assertFalse(MobileVerifyType.isValidType("BindMobile"));
        assertFalse(MobileVerifyType.isValidType(null));

        ResultList<String> list = ResultList.build(String.class, Collections.singletonList("a"), 3);
        // The total count is kept as given (3), even though only one value was passed in.
        assertEquals(3, list.getTotalCount());
        assertNull(ResultList.build(String.class).getValues());
        ResultCursorList<String> empty = ResultCursorList.build(String.class, Collections.<String>emptyList(), 5L, 3L, 9L);
        // With an empty value list all three counters read 0, whatever numbers were passed in.
        assertArrayEquals(new Long[] {0L, 0L, 0L},
                new Long[] {empty.getTotalCount(), empty.getPreviousCursor(), empty.getNextCursor()});
        ResultCursorList<String> full = ResultCursorList.build(String.class, Collections.singletonList("a"), 5L, 3L, 9L);
        assertArrayEquals(new Long[] {5L, 3L, 9L},
                new Long[] {full.getTotalCount(), full.getPreviousCursor(), full.getNextCursor()});
        // Unlike ResultList.build with no values, which gives null values, the cursor list gives
        // an empty list.
        assertTrue(ResultCursorList.build(String.class).getValues().isEmpty());
    }
}
