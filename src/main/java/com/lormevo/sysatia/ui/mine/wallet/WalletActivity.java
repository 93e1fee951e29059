/*
 * Wallet screen that shows the pending, deposit and balance amounts and sends button clicks to
 * other screens. initView loads the user info and presenter and keeps apiUrl for building links.
 * onResume requests the wallet again each time the screen comes to the front. The result arrives
 * in showWallet, which fills the three text views. onViewClicked is the single click handler for
 * the ids that the view binding wires up, and the return button passes the balance currently shown
 * on to ReturnActivity.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.model.entities.payment.WalletQueryResult;
import com.lormevo.sysatia.ui.mine.wallet.transaction.WalletPresenter;
import com.lormevo.sysatia.ui.mine.wallet.transaction.WalletView;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;

/**
 * 钱包
 */

@RequiresPresenter(value = WalletPresenter.class)
public class WalletActivity extends BaseActivity<WalletView,WalletPresenter> implements WalletView{
    /**
     * Bundle key under which the displayed balance text is passed to ReturnActivity.
     */
    public static final String TOTAL_MONEY_KEY = "total_money_num";
    public static final String DEPOSIT_MONEY_KEY = "deposit_money_num";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.credited_num)
    TextView creditedNum;
    @BindView(R.id.balance_num)
    TextView balanceNum;
    @BindView(R.id.deposit_num)
    TextView depositNum;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_reback)
    Button btnReback;

    private WalletPresenter presenter;
    /**
     * Copied from apiUrl in initView. The protocol links are built only when it is non-null.
     */
    private String baseUrl;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.wallet_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // userInfo is refreshed here; both onResume and showWallet read it afterwards.
        userInfo = UserHelper.getUserInfo();
        presenter = getPresenter();
        baseUrl = apiUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This relies on initView having already set presenter and userInfo; otherwise this line
        // fails on null.
        presenter.queryWallet(userInfo.getUserId());
    }


    /**
     * despot_ll is bound to this method but has no case below, so clicking it does nothing.
     */
    @OnClick({R.id.recharge_confirm, R.id.deposit_confirm, R.id.despot_ll,R.id.btn_recharge,R.id.btn_reback,R.id.return_record})
    public void  onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_recharge:
                IntentUtils.startActivity(this, RechargeActivity.class);
                break;
            case R.id.btn_reback:
                Bundle bundle = new Bundle();
                // Passes the text as currently displayed, not a fresh value. Before showWallet has
                // run, this is whatever the layout holds.
                bundle.putString(TOTAL_MONEY_KEY, balanceNum.getText().toString());
                IntentUtils.startActivity(this, ReturnActivity.class, bundle);
                break;
            case R.id.return_record:
                //退款记录页面
                IntentUtils.startActivity(this, ReturnRecordActivity.class);
                break;
            case R.id.recharge_confirm:
                if (baseUrl != null){
                    Bundle bundle1 = new Bundle();
                    // Appends a fixed path to baseUrl under the key "web", with the page title
                    // under "h5_title_mask"; the deposit case does the same with its own path and
                    // title.
                    bundle1.putString("web", baseUrl + "/protocol/recharge");
                    bundle1.putString("h5_title_mask", context.getString(R.string.recharge_h5_title));
                    IntentUtils.startActivity((Activity) context, WebActivity.class,bundle1);
                }
                break;
            case R.id.deposit_confirm:
                if (baseUrl != null){
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("web", baseUrl + "/protocol/fee");
                    bundle2.putString("h5_title_mask", context.getString(R.string.deposit_h5_title));
                    IntentUtils.startActivity((Activity) context, WebActivity.class,bundle2);
                }
                break;

        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showWallet(WalletQueryResult.MoneyInfo data) {

        // The wallet response can arrive after the screen is finished, so views are only updated
        // while the activity is still alive.
        if (!isDestroyed()){
            // Adding +"" makes the value a String, so setText(CharSequence) is used instead of
            // setText(int), which would treat an int as a resource id.
            creditedNum.setText(data.getWaitAccount()+""); //待入账
            depositNum.setText(data.getTotalEnsureMoney()+userInfo.getF_study()+""); //保证金额
            balanceNum.setText(data.getBalance()+""); //余额
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg, 2);
    }

    @Override
    public void onRequestDone() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

}
