package com.example.managementsystem.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告SDK的初始化入口
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context);
    }
}
