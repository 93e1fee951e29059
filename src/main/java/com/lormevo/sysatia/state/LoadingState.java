package com.lormevo.sysatia.state;

import com.lormevo.sysatia.R;

/**
 * Loading state whose only override supplies the layout R.layout.base_loading.
 */
public class LoadingState extends com.f.a.a.a_2 {
    @Override
    protected int a() {
        return R.layout.base_loading;
    }
}
