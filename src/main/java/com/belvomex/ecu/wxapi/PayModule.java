/*
 * Starts a payment from JavaScript. Type 2 hands the order string to the Alipay SDK on a worker
 * thread and reports a mapped status to the callback. Type 1 parses a JSON string into a WeChat
 * PayReq and sends it; WXPayEntryActivity answers later through the static
 * MainApplication.callback. Any other type does nothing, and the callback is never invoked.
 */
package com.belvomex.ecu.wxapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belvomex.ecu.MainApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class PayModule extends ReactContextBaseJavaModule {
  public PayModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "PayModule";
  }

  /**
   * 发起支付：1 为微信支付，2 为支付宝支付
   */
  @ReactMethod
  public void doPay(int type, String ret, final Callback callback) {
    if (type == 2) { //支付宝支付功能
      final String orderInfo = ret;  // orderInfo 的获取必须来自服务端

      Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
          // payV2 blocks until the payment ends, which is why this work runs on its own thread
          // rather than the caller's.
          PayTask alipay = new PayTask(getCurrentActivity());
          Map<String, String> result = alipay.payV2(orderInfo, true);
          if (callback != null) {
            JSONObject jsonObject = new JSONObject();
            String status = result.get("resultStatus");
            // 9000 becomes status 0 and 6001 becomes -2. Any other code passes through with a
            // message; for example, 8000 with a blank msg gives [8000]未知错误.
            if (status.equals("9000")) jsonObject.put("status", "0");
            else if (status.equals("6001")) jsonObject.put("status", "-2");
            else {
              jsonObject.put("status", status);
              String msg = result.get("msg");
              if (msg == null || msg.trim().length() < 1) {
                msg = "未知错误";
              }
              jsonObject.put("message", String.format(
                "[%s]%s", status, msg
              ));
            }
            // The result goes back as a JSON string in the second argument, with null first.
            callback.invoke(null, jsonObject.toJSONString());
          }
        }
      };

      Thread payThread = new Thread(payRunnable);
      payThread.start();
    } else if (type == 1) { //微信支付
      // Each PayReq field comes from the lowercase key of the same name; a missing key leaves that
      // field null.
      JSONObject jsonObject = JSON.parseObject(ret);
      PayReq request = new PayReq();
      request.appId = jsonObject.getString("appid");
      request.partnerId = jsonObject.getString("partnerid");
      request.prepayId = jsonObject.getString("prepayid");
      request.packageValue = jsonObject.getString("package");
      request.nonceStr = jsonObject.getString("noncestr");
      request.timeStamp = jsonObject.getString("timestamp");
      request.sign = jsonObject.getString("sign");

      // Stored before sendReq so WXPayEntryActivity can reach it when WeChat replies; each new
      // call overwrites the previous one.
      MainApplication.callback = callback;
      MainApplication.api.sendReq(request);
    }
  }
}
