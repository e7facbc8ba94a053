/*
 * Two string constants naming the passivated and activated lifecycle states.
 */
package com.selrovel.openapi.model;

public class ConversationLifecycleType {
	public static final String LIFECYCYE_PASSIVATED="PASSIVATED";
	public static final String LIFECYCYE_ACTIVATED="ACTIVATED";
}
