/*
 * Creates each service once, caches the instance under its class name and returns the cached
 * object on later calls. Every instance is built through a public constructor taking an
 * OAuthProvider, and is given the provider handed to this factory.
 */
package com.selrovel.sdk.android.spi.impl;

import android.util.Log;

import com.selrovel.sdk.android.OAuthProvider;
import com.selrovel.sdk.android.service.impl.BaseService;
import com.selrovel.sdk.android.spi.ServiceFactory;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service Factory Implementation.
 * 
 */
public class DefaultServiceFactoryImpl implements ServiceFactory {
    /**
     * Keyed by the fully qualified class name from getService, so each service class maps to at
     * most one cached instance.
     */
    private Map<String, Object> instances = new ConcurrentHashMap<String, Object>();
    private OAuthProvider authProvider;

    public DefaultServiceFactoryImpl(OAuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseService> T getService(Class<T> serviceClass) {
        String className = serviceClass.getName();
        Object instance = instances.get(className);
        if (instance != null) {
            return serviceClass.cast(instance);
        }
        try {
            // The service class must declare a public constructor with exactly one OAuthProvider
            // parameter. If that constructor is missing or throws, the exception is logged and
            // null is returned. Nothing is cached in that case, so the next call tries to build
            // the service again.
            Constructor<T> constructor = (Constructor<T>) serviceClass.getConstructor(OAuthProvider.class);
            instance = constructor.newInstance(authProvider);
            instances.put(className, instance);
        } catch (Exception e) {
            Log.e(DefaultServiceFactoryImpl.class.getName(), "Failed to create service instance.", e);
            return null;
        }
        return serviceClass.cast(instance);
    }
}
