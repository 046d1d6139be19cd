// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
  /**
   * The SDK also defines ERR_OK here.
   */
  public interface ErrCode {
    int ERR_COMM = -1;
    int ERR_USER_CANCEL = -2;
  }

  public int errCode;
  public String errStr;
  private final int type;

  public BaseResp(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }
}
