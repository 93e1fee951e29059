/*
 * Shows the tools menu screen: the base ToolbarActivity builds it from activity_tools2 with the
 * toolbar and title supplied here, and a tap on one of three rows opens the matching screen
 * through IntentUtils.
 */
package com.lormevo.sysatia.ui.mine.tools;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.ui.QRcode.QRcodeCreateActivity;
import com.lormevo.sysatia.ui.main.discover.tools.CertificateActivity;
import com.lormevo.sysatia.ui.main.discover.tools.FlowActivity;
import com.lormevo.sysatia.util.IntentUtils;

/**
 * 我的工具箱
 */
public class ToolsActivity extends ToolbarActivity {


    /**
     * Filled in by ToolsActivity_ViewBinding from R.id.toolbar and set back to null on unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_little_tools;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools2;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Reached through the debounced listeners set by ToolsActivity_ViewBinding; the row's id picks
     * the target, calculate_rl opening FlowActivity, certificate_rl CertificateActivity and
     * code_create_rl QRcodeCreateActivity, and any other id does nothing.
     */
    @OnClick({R.id.calculate_rl, R.id.certificate_rl, R.id.code_create_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calculate_rl:
                IntentUtils.startActivity(this, FlowActivity.class);
                break;
            case R.id.certificate_rl:
                IntentUtils.startActivity(this, CertificateActivity.class);
                break;
            case R.id.code_create_rl:
                IntentUtils.startActivity(this, QRcodeCreateActivity.class);
                break;
        }
    }
}
