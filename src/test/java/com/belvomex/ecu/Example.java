/*
 * Walks the app end to end under Robolectric. It builds the native modules from the running
 * application and fires the sign event, then opens the activity that event started. After that it
 * pays once through Alipay and once through WeChat, printing each answer. The Alipay step must
 * finish before WeChat begins, and WeChat's answer only arrives once WXPayEntryActivity is
 * created.
 */
package com.belvomex.ecu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvomex.ecu.modules.SignModule;
import com.belvomex.ecu.wxapi.PayModule;
import com.belvomex.ecu.wxapi.WXPayEntryActivity;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** The start: plays React Native's JavaScript side against the running MainApplication. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() throws InterruptedException {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    ReactApplicationContext reactContext = new ReactApplicationContext(app);
    // Makes getCurrentActivity on each module return this activity instead of null.
    reactContext.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
    // Keyed by getName, as JavaScript looks modules up; a duplicate name would keep only the last
    // module.
    Map<String, NativeModule> modules = new HashMap<>();
    for (NativeModule module : app.createNativeModules(reactContext)) {
      modules.put(module.getName(), module);
    }

    ((SignModule) modules.get("SignModule")).testCallbackEvent("sign", null);
    // The sign event starts SignActivity; this takes that started intent and runs the activity
    // through setup so its content view exists.
    Activity sign = Robolectric.buildActivity(SignActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    ViewGroup content = sign.findViewById(android.R.id.content);
    System.out.println(sign + " shows " + content.getChildAt(0));

    PayModule pay = (PayModule) modules.get("PayModule");
    // Counted down in the Alipay callback; await holds the test until that callback has run, so
    // the WeChat payment starts only after Alipay answered.
    CountDownLatch alipay = new CountDownLatch(1);
    // Type 2 sends an Alipay order string; with PayTask.paid false this prints {"status":"-2"}, as
    // ModulesTest checks.
    pay.doPay(2, "app_id=2021001&biz_content={\"total_amount\":\"0.01\"}", (args) -> {
      System.out.println("Alipay callback: " + args[1]);
      alipay.countDown();
    });
    alipay.await();
    // Type 1 sends a WeChat order as JSON; its prepayid is non-empty, so the answer printed is
    // {"status":"-2"}.
    pay.doPay(1, "{\"appid\":\"wx01\",\"partnerid\":\"19001\",\"prepayid\":\"wx02\",\"package\":"
        + "\"Sign=WXPay\",\"noncestr\":\"5K82\",\"timestamp\":\"1797379200\",\"sign\":\"C380\"}",
        (args) -> System.out.println("WeChat Pay callback: " + args[1]));
    // WeChat's result reaches the callback only when WXPayEntryActivity is created from the intent
    // the payment started.
    Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity())
        .create();
  }
}
