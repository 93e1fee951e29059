// Stand-in for the WeChat OpenSDK (billing service; not the library): only what this app uses.
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request: errCode 0 is success. */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
