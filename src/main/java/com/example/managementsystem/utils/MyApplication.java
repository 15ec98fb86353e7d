/*
 * Keeps the application context in a static field for global access and calls
 * TTAdManagerHolder.init at startup only when the isOK flag in the spUtils preferences is true.
 * Otherwise ADS can call it later, but only after onCreate has set the context.
 */
package com.example.managementsystem.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class MyApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    mContext = this.getApplicationContext();
    editor = this.getSharedPreferences("spUtils", MODE_PRIVATE).edit();
    sharedPreferences = this.getSharedPreferences("spUtils", MODE_PRIVATE);
    // Defaults to false, so on a fresh install the init call is skipped here.
    boolean isOK = sharedPreferences.getBoolean("isOK",false);
    if (isOK){
      TTAdManagerHolder.init(this);
      Toast.makeText(this,"sdk初始化成功",Toast.LENGTH_SHORT).show();
    }
  }

  private SharedPreferences.Editor editor;
  private static Context mContext;
  private SharedPreferences sharedPreferences;


  //初始化广告
  public static void ADS(){
    // mContext is null until onCreate runs, so calling this earlier passes null.
    TTAdManagerHolder.init(mContext);
    Toast.makeText(mContext,"sdk初始化成功",Toast.LENGTH_SHORT).show();
  }

  public static Context getContext(){
    return mContext;
  }

}
