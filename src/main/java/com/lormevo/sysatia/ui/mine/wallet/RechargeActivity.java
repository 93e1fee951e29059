/*
 * Reads the amount typed in and the checked payment button, then passes both to recharge in
 * BasePayActivity, which carries on the payment. Only an empty entry is rejected here, with a
 * prompt; any other text goes on as typed after trimming.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.DebouncedClickListener;
import com.lormevo.sysatia.ui.pay.BasePayActivity;
import com.lormevo.sysatia.util.ToastUtils;

/**
 * 充值: puts an amount into the wallet through WeChat (pay type 2) or Alipay (1); BasePayActivity
 * orders it from the server and hands it to the chosen payment app.
 */
public class RechargeActivity extends BasePayActivity {

    private EditText moneyEdit;
    private RadioButton wxButton;

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_lbl_recharge;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initViews() {
        moneyEdit = (EditText) findViewById(R.id.recharge_money);
        wxButton = (RadioButton) findViewById(R.id.rb_pay_wx);
        findViewById(R.id.btn_pay).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Trimmed so that an entry of only spaces counts as empty: "  " becomes "" and
                // shows recharge_money_empty.
                String money = moneyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.show(R.string.recharge_money_empty, ToastUtils.TYPE_PROMPT);
                    return;
                }
                // Any state other than the WeChat button checked, including no button checked,
                // sends type 1.
                recharge(wxButton.isChecked() ? 2 : 1, money);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
