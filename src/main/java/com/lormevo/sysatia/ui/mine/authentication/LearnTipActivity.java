/*
 * Explains a free-learning offer. initViews emphasises two fixed character ranges of the
 * learn_tip_explain text, and a tap on learn_promise moves on to LearnPayActivity and closes this
 * screen.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.ui.pay.LearnPayActivity;
import com.lormevo.sysatia.util.IntentUtils;

public class LearnTipActivity extends ToolbarActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.learn_tip_explain)
    TextView learnTipExplain;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.learn_free;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_tip;
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initViews() {
        // Span indices are end-exclusive, so 12 to 20 covers eight characters and 89 to 93 covers
        // four; each range is enlarged to 1.1 times the text size and coloured black. The resource
        // text must be at least 93 characters long or setSpan throws IndexOutOfBoundsException,
        // and any change to the wording needs these offsets moved to match.
        Spannable spannable = new SpannableString(getResources().getString(R.string.learn_tip_explain));
        spannable.setSpan(new RelativeSizeSpan(1.1f), 12, 20
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK)
                , 12, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new RelativeSizeSpan(1.1f), 89, 93
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK)
                , 89, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnTipExplain.setText(spannable);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.learn_promise)
    public void onViewClicked() {
        IntentUtils.startActivity(this, LearnPayActivity.class);
        // Because this screen finishes here, going back from the pay screen skips the tip.
        finish();
    }
}
