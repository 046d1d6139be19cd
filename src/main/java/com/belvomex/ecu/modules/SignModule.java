/*
 * Exposes a React Native bridge method that opens SignActivity in a new task when JavaScript calls
 * it.
 */
package com.belvomex.ecu.modules;

import android.content.Intent;

import com.belvomex.ecu.SignActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SignModule extends ReactContextBaseJavaModule {
  public SignModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    // JavaScript finds the module under this name, so renaming it breaks the JS side.
    return "SignModule";
  }

  /**
   * 加载 sign 页面
   */
  @ReactMethod
  public void testCallbackEvent(String biz, Callback callback) {
    Intent signIntent = new Intent(this.getReactApplicationContext(), SignActivity.class);
    // 非 Activity 启动 Activity 需添加如下 Flag 否则报错
    signIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    getReactApplicationContext().startActivity(signIntent);
  }


}
