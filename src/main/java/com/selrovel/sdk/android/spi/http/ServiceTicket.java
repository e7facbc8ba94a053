/*
 * Handle for a started call: rerun, cancel, read its parameters.
 */
package com.selrovel.sdk.android.spi.http;

import java.util.Map;

public interface ServiceTicket {

    void redo();

    void cancle();

    Map<String, Object> getRequestParameters();


}
