// Stand-in for the WeChat SDK's ConstantsAPI: the type of a payment's request and response.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
  int COMMAND_PAY_BY_WX = 5;
}
