package com.selrovel.openapi.model;

/**
 * Holds two string constants that identify where an imported user came from.
 */
public class UserSourceType {
    /**
     * 从来往导入
     */
    public static final String LW = "lw";
    /**
     * 从email导入
     */
    public static final String EMAIL = "email";
}
