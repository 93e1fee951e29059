// Stand-in for the unserved UMeng SDK (WeChat callback screen): only what this app uses.
// WeChat never calls back here, so the screen has nothing to hand on and closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
