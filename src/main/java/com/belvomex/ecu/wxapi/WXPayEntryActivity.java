/*
 * Receives WeChat's payment reply. onCreate hands the launching intent to MainApplication.api,
 * which routes the response to onResp. For pay responses, the raw error code is sent as a JSON
 * string to the callback PayModule stored.
 */
package com.belvomex.ecu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.belvomex.ecu.MainApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MainApplication.api.handleIntent(getIntent(), this);
    // Closes the activity right after dispatching, so it never stays on screen.
    finish();
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      if (MainApplication.callback != null) {
        JSONObject jsonObject = new JSONObject();
        //直接原样返回，前端再做处理
        jsonObject.put("status", "" + resp.errCode);
        // Only this code adds a message, formatted as [errCode]errStr, or [errCode]未知错误 when
        // errStr is blank.
        if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
          String msg = resp.errStr;
          if (msg == null || msg.trim().length() < 1) {
            msg = "未知错误";
          }
          jsonObject.put("message", String.format(
            "[%d]%s", resp.errCode, msg
          ));
        }
        // Null goes first and the JSON string second, matching the Alipay path in PayModule.
        MainApplication.callback.invoke(null, jsonObject.toJSONString());
        finish();
      }
    }
  }
}
