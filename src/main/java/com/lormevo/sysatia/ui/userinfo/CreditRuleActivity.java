/*
 * Shows the credit score rules page and, once its views are built, puts a two-character label in
 * the accent color in front of the plus_detail text.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;

/**
 * 信用分制则页
 */
public class CreditRuleActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plus_detail)
    TextView plusDetail;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.credit_score_rule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_rule;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initViews() {
        // The text already in plus_detail is read and extended, so the result depends on what the
        // layout holds, and running this twice would add the prefix twice.
        String txt = "订单" + plusDetail.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
        ForegroundColorSpan cs = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        // Indexes 0 to 2 cover exactly the two prepended characters, so for layout text T only the
        // prefix before T is colored. INCLUSIVE_EXCLUSIVE also colors any text later inserted at
        // the start.
        ssb.setSpan(cs, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        plusDetail.setText(ssb);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
