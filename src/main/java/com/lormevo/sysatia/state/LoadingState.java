/*
 * Load-state callback whose view is built from R.layout.base_loading.
 */
package com.lormevo.sysatia.state;

import com.lormevo.sysatia.R;

public class LoadingState extends com.kingja.loadsir.callback.Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_loading;
    }
}
