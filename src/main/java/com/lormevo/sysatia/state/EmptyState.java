package com.lormevo.sysatia.state;

import com.lormevo.sysatia.R;

/**
 * Empty state whose only override supplies the layout R.layout.base_empty.
 */
public class EmptyState extends com.f.a.a.a_2 {
    @Override
    protected int a() {
        return R.layout.base_empty;
    }
}
