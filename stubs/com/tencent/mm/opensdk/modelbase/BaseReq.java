// Stand-in for the WeChat OpenSDK (billing service; not the library): only what this app uses.
package com.tencent.mm.opensdk.modelbase;

/** A request sent to WeChat. */
public abstract class BaseReq {
    public abstract int getType();
}
