/*
 * Shows the customer service manager for the user's stored province and city and lets the user
 * call that manager. beforeCreate creates the presenter, and initData reads the location through
 * SpUtils and starts the request. The presenter calls showServiceInfo on success. onRetry repeats
 * the same request with the cached location.
 */
package com.lormevo.sysatia.ui.discover.hiservice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.entities.discover.HiService;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.UiUtil;

public class HiServiceActivity extends BaseActivity {

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_manager_area)
    TextView tvManagerArea;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    private HiServicePresenter presenter;
    private String province;
    private String city;
    /**
     * Holds the last loaded record. It stays null until a load succeeds, and until then the
     * contact button does nothing.
     */
    private HiService.DataBean serviceData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_service;
    }

    @Override
    public void beforeCreate() {
        presenter = new HiServicePresenter(this);
    }

    @Override
    public void initViews() {
        setupToolbar(toolBar);
        setupActionBar();
        setTextResAndStopLoading(toolBarTitle, R.string.HiService);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the login re-check when this screen restarts.
        checkLoginOnRestart = false;
        // "1" is the fallback when no value is saved for a key. The values are kept in fields so
        // that onRetry reuses them.
        province = SpUtils.getString("province", "1");
        city = SpUtils.getString("city", "1");
        presenter.loadService(province, city);
    }

    public void showServiceInfo(HiService.DataBean dataBean) {
        this.serviceData = dataBean;
        // HiServiceActivity_ViewBinding.unbind sets these views to null, so this check skips the
        // text update after unbinding. serviceData is still stored either way.
        if (tvManagerArea != null) {
            // The area gets "客服经理" (customer service manager) appended, so an area "X" is shown as
            // "X客服经理".
            tvManagerArea.setText(dataBean.getF_area() + "客服经理");
            tvManagerName.setText(dataBean.getF_rname());
            tvManagerPhone.setText(dataBean.getF_mobile());
        }
    }


    @OnClick(R.id.btn_contact_manager)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_manager:
                if (serviceData != null) {
                    // Passes the manager's mobile number and a title to UiUtil.showCallDialog.
                    UiUtil.showCallDialog(context, serviceData.getF_mobile(),
                            "联系客服经理", null, false);
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Reuses the province and city read in initData instead of reading preferences again.
        presenter.loadService(province, city);
    }
}
