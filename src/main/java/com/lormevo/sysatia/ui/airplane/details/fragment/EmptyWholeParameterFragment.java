/*
 * Provides a parameter page that inflates the whole-airplane layout without binding any data;
 * initData is empty, so only the layout's defaults show.
 */
package com.lormevo.sysatia.ui.airplane.details.fragment;

import android.os.Bundle;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;

public class EmptyWholeParameterFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_whole_parameter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
