/*
 * Serves as both the Android application and the React Native package: onCreate builds the shared
 * WeChat API object into a static field, and createNativeModules gives JavaScript a SignModule and
 * a PayModule bound to the same context.
 */
package com.belvomex.ecu;

import android.app.Application;

import com.belvomex.ecu.modules.SignModule;
import com.belvomex.ecu.wxapi.PayModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactPackage {
  /**
   * Static and null until onCreate has run, so any code using it must run after the application is
   * created.
   */
  public static IWXAPI api;
  // The WeChat payment's callback, answered by WXPayEntryActivity.
  public static Callback callback;

  @Override
  public void onCreate() {
    super.onCreate();
    // No app id: each PayReq carries its order's own appid.
    api = WXAPIFactory.createWXAPI(this, null);
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call builds new module instances, so callers that look modules up repeatedly get fresh
    // ones every time.
    return Arrays.asList(new SignModule(reactContext), new PayModule(reactContext));
  }
}
