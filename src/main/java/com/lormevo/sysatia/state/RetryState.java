package com.lormevo.sysatia.state;

import com.lormevo.sysatia.R;

/**
 * Retry state whose only override supplies the layout R.layout.base_retry.
 */
public class RetryState extends com.f.a.a.a_2 {
    @Override
    protected int a() {
        return R.layout.base_retry;
    }
}
