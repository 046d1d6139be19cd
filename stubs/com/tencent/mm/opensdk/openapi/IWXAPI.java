// Stand-in for the WeChat SDK's IWXAPI: sends requests to WeChat and reads its answers.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The SDK's also has registerApp.
 */
public interface IWXAPI {
  boolean sendReq(BaseReq req);

  boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
