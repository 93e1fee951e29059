/*
 * Lets the user type a plane or gift number by hand and returns it to ScanActivity. initViews
 * picks the mode from the INPUT_REQUEST_TYPE extra. Confirming with at least ten characters
 * finishes with RESULT_PLANE or RESULT_GIFT and puts the text under INPUT_PLANE_NUM; a shorter
 * entry only shows a toast asking for a complete number.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.util.ToastUtils;

public class ScanInputActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plane_num_et)
    EditText planeNumEt;
    @BindView(R.id.plane_start)
    TextView planeStart;
    @BindView(R.id.plane_warning)
    TextView planeWarning;

    /**
     * The result key for both modes; ScanActivity tells them apart by the result code.
     */
    public static final String INPUT_PLANE_NUM = "input_plane_num";
    /* 区别该编号是否为飞机编号的结果码 */
    public static final int RESULT_PLANE = 2;
    public static final int RESULT_GIFT = 3;

    /* 进入该页面时，根据请求方的不同，显示不同的样式，true为输入飞机编号，false为输入礼包编号 */
    private boolean isPlaneInput = true;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.scan_input;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_input;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // A missing flag defaults to plane mode, and the warning text is visible only for plane
        // input.
        if (getIntent().getExtras().getBoolean(ScanActivity.INPUT_REQUEST_TYPE, true)) {
            isPlaneInput = true;
            planeWarning.setVisibility(View.VISIBLE);
        } else {
            isPlaneInput = false;
            planeWarning.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The length counts raw characters, and ten or more pass here. For gift numbers,
        // ScanActivity further requires exactly ten characters and the gift prefix.
        if (planeNumEt.getText().length() < 10) {
            ToastUtils.show(R.string.scan_input_complete, 3);
        } else {
            if (isPlaneInput) {
                Intent intent = new Intent();
                intent.putExtra(INPUT_PLANE_NUM, planeNumEt.getText().toString());
                setResult(RESULT_PLANE, intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra(INPUT_PLANE_NUM, planeNumEt.getText().toString());
                setResult(RESULT_GIFT, intent);
            }
            finish();
        }
    }
}
