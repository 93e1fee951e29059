/*
 * Shows one bill read from the launching Intent: the user's nickname, a signed amount with an
 * income or payment icon, the description and the formatted entry time. initData takes the
 * BillItem that BillActivity placed in the extras under BILL_ITEM_POSITION, then calls
 * showBillInfo to fill the bound views.
 */
package com.lormevo.sysatia.ui.mine.bill;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.mine.BillItem;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.ValidationUtil;

public class BillDetailActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bill_icon)
    ImageView billIcon;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tray_time)
    TextView trayTime;
    @BindView(R.id.tray_des)
    TextView trayDes;
    @BindView(R.id.detail_rl)
    RelativeLayout detailRl;
    private Bundle extras;
    private BillItem billItem;


    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_bill;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        extras = getIntent().getExtras();
        // Needs extras holding a BillItem under this key; getExtras returns null when the Intent
        // carries none.
        billItem= (BillItem) extras.getSerializable(BillActivity.BILL_ITEM_POSITION);
        showBillInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showBillInfo() {
        // The nickname comes from the app's user info only when the check passes; otherwise the
        // activity is finished.
        if (ValidationUtil.isFlyAppInitialized(app)){
            userInfo = app.getUserInfo();
            user.setText(userInfo.getF_NickName());
        }else{
            finish();
        }
        // Reveal the detail block before filling it.
        detailRl.setVisibility(View.VISIBLE);
        trayDes.setText(""+billItem.getMoneyUseDesc());
        // 收支类型为 2 时为收入
        if (billItem.getHasAddMoney()==2){
            billIcon.setImageResource(R.drawable.ic_income);
            money.setText("+"+billItem.getBalance());
        }else{
            billIcon.setImageResource(R.drawable.ic_pay);
            money.setText("-"+billItem.getBalance());
        }
        // Same pattern the list uses, shown here as one string rather than split into date and
        // time.
        trayTime.setText(DateUtils.format(billItem.getAddedOn(),"yyyy-MM-dd HH:mm:ss"));

    }
}
