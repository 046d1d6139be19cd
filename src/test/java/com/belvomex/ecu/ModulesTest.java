/*
 * Checks each module as createNativeModules hands it out: the sign event must open SignActivity,
 * and each payment type must give its callback the expected JSON. Callback answers go into a
 * blocking queue, so a test can wait for them. A WeChat payment also needs WXPayEntryActivity
 * created from the intent it started. The static Alipay paid flag is reset after every test so one
 * test cannot change another's results.
 */
package com.belvomex.ecu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.belvomex.ecu.modules.SignModule;
import com.belvomex.ecu.wxapi.PayModule;
import com.belvomex.ecu.wxapi.WXPayEntryActivity;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The modules as MainApplication hands them to React Native, called as JavaScript calls them. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  /**
   * Each callback's args[1] lands here; pay takes the next one, so a test that gets no answer sees
   * null after the timeout.
   */
  private final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

  @Before
  public void startOnlyRegisteredActivities() {
    // With this on, starting an activity missing from the manifest throws, so every started intent
    // must name a declared activity.
    shadowOf(app).checkActivities(true);
  }

  /**
   * Builds a fresh module set per call, with no onHostResume, and picks by getName; an unknown
   * name fails the test with that name.
   */
  private NativeModule module(String name) {
    for (NativeModule module : app.createNativeModules(new ReactApplicationContext(app))) {
      if (module.getName().equals(name)) {
        return module;
      }
    }
    throw new AssertionError(name);
  }

  /**
   * Type 1 pays through WeChat and type 2 through Alipay; poll waits up to ten seconds and returns
   * null if no callback came.
   */
  private Object pay(int type, String order) throws InterruptedException {
    ((PayModule) module("PayModule")).doPay(type, order, (args) -> answers.add(args[1]));
    // A WeChat payment answers only once WXPayEntryActivity is created from the intent it started,
    // so the test creates it before waiting.
    if (type == 1) {
      Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity())
          .create();
    }
    return answers.poll(10, TimeUnit.SECONDS);
  }

  @After
  public void unpaid() {
    // paid is static and outlives the test, so leaving it true would make later Alipay payments
    // succeed.
    PayTask.paid = false;
  }

  @Test
  public void signOpensSignActivityShowingCustomView1() {
    ((SignModule) module("SignModule")).testCallbackEvent("sign", null);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(SignActivity.class.getName(), started.getComponent().getClassName());
    // Exactly FLAG_ACTIVITY_NEW_TASK and no other flag, which Android requires when a non-activity
    // context starts an activity.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    SignActivity sign = Robolectric.buildActivity(SignActivity.class, started).setup().get();
    ViewGroup content = sign.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof CustomView1);
  }

  @Test
  public void alipayMapsResultStatus() throws InterruptedException {
    // An unpaid, non-empty order gives resultStatus 6001, which comes back as status -2 with no
    // message; an empty order gives 4000, passed on with a message.
    assertEquals("{\"status\":\"-2\"}", pay(2, "app_id=1&biz_content={}"));
    assertEquals("{\"message\":\"[4000]未知错误\",\"status\":\"4000\"}", pay(2, ""));
    // With paid set, resultStatus 9000 comes back as status 0.
    PayTask.paid = true;
    assertEquals("{\"status\":\"0\"}", pay(2, "app_id=1&biz_content={}"));
  }

  @Test
  public void weChatAnswersThroughEntryActivity() throws InterruptedException {
    // A prepayid makes WeChat answer errCode -2, passed on as status -2 with no message; without
    // prepayid the answer is -1, sent with a message.
    assertEquals("{\"status\":\"-2\"}", pay(1, "{\"appid\":\"wx1\",\"prepayid\":\"wx2\"}"));
    assertEquals("{\"message\":\"[-1]未知错误\",\"status\":\"-1\"}", pay(1, "{\"appid\":\"wx1\"}"));
  }
}
