/*
 * Holds two public static strings, account and mMediaId, that any class can read or overwrite at
 * runtime.
 */
package com.example.managementsystem.config;

public class config {
    public static String account="";
    public static String mMediaId = "YOUR_MEDIA_ID";

}
