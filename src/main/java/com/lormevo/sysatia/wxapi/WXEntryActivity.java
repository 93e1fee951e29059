package com.lormevo.sysatia.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信回调Activity，回调处理由父类完成。
 */
public class WXEntryActivity extends WXCallbackActivity { }
