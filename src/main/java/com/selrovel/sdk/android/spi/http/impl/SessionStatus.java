/*
 * Controls a session's lifecycle: cancel, suspend, resume, and query cancellation.
 */
package com.selrovel.sdk.android.spi.http.impl;

/**
 * Session status.
 * 
 */
interface SessionStatus {

    boolean isCancelled();
    
    void suspend();
    
    void resume();
    
    void cancel();
}
