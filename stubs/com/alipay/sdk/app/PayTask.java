// Stand-in for the Alipay SDK's PayTask: no Alipay app is here, so an order is never paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  // Only tests set it.
  public static boolean paid;

  public PayTask(Activity activity) {
  }

  /**
   * Returns only resultStatus; Alipay's payV2 also gives result and memo.
   */
  public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
    Map<String, String> result = new HashMap<>();
    if (orderInfo == null || orderInfo.isEmpty()) {
      result.put("resultStatus", "4000"); // nothing to pay
    } else {
      result.put("resultStatus", paid ? "9000" : "6001");
    }
    return result;
  }
}
