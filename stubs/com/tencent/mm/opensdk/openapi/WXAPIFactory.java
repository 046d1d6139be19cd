// Stand-in for the WeChat SDK and app: no WeChat is here, so a payment is never made.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
  public static IWXAPI createWXAPI(Context context, String appId) {
    return new IWXAPI() {
      @Override
      public boolean sendReq(BaseReq req) {
        // WeChat never opens: errCode comes back at once, -1 without prepayId, else -2; the SDK
        // sends to WeChat.
        String prepayId = ((PayReq) req).prepayId;
        // WeChat answers in the app's own wxapi.WXPayEntryActivity.
        context.startActivity(new Intent()
            .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("errCode", prepayId == null || prepayId.isEmpty()
                ? BaseResp.ErrCode.ERR_COMM : BaseResp.ErrCode.ERR_USER_CANCEL));
        return true;
      }

      @Override
      public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp = new BaseResp(ConstantsAPI.COMMAND_PAY_BY_WX);
        resp.errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_COMM);
        handler.onResp(resp);
        return true;
      }
    };
  }
}
