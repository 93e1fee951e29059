/*
 * Load-state callback whose view comes from R.layout.base_retry.
 */
package com.lormevo.sysatia.state;

import com.lormevo.sysatia.R;

public class RetryState extends com.kingja.loadsir.callback.Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_retry;
    }
}
