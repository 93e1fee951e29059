/*
 * Calculator screen that multiplies three numeric inputs by the constant 0.09 and shows the float
 * product. A click first checks that none of the three trimmed fields is empty, and only then
 * parses them. Any value that cannot be parsed shows a format toast and leaves the previous result
 * in place.
 */
package com.lormevo.sysatia.ui.main.discover.tools;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.util.ToastUtils;

public class FlowActivity extends BaseActivity {
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_myyyl)
    EditText etMyyyl;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_speed)
    EditText etSpeed;
    @BindView(R.id.et_pf)
    EditText etPf;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        setSupportActionBar(toolBar);
        setupActionBar();
        setTextResAndStopLoading(toolBarTitle, R.string.FlowTools);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private String getInputText(EditText editText) {
        return editText.getText().toString().trim();
    }

    @OnClick(R.id.btn_calculate)
    public void onViewClicked() {
        // The non-short-circuit | runs all three emptiness checks. The outcome is the same as it
        // would be with ||.
        if (!(TextUtils.isEmpty(getInputText(etMyyyl)) | TextUtils.isEmpty(getInputText(etSpeed)) | TextUtils.isEmpty(getInputText(etPf)))) {
            try {
                // Parsing happens inside the setText argument, so a NumberFormatException skips
                // setText entirely. Example: inputs 10, 5 and 2 give 0.09 × 10 × 5 × 2, which is
                // about 9.0, though float rounding may add trailing digits.
                tvResult.setText(Float.toString(Float.parseFloat("0.09") * Float.parseFloat(getInputText(etMyyyl)) * Float.parseFloat(getInputText(etSpeed)) * Float.parseFloat(getInputText(etPf))));
            } catch (NumberFormatException e) {
                ToastUtils.show("参数格式不正确！", 3);
            }
        } else {
            ToastUtils.show("三个参数都不能为空！", 3);
        }
    }
}
