/*
 * Supplies service objects by class, for any BaseService subtype.
 */
package com.selrovel.sdk.android.spi;

import com.selrovel.sdk.android.service.impl.BaseService;

public interface ServiceFactory {

    public <T extends BaseService> T getService(Class<T> clz);

}
