/*
 * Screen that looks up a flyer certification by ID card number. A click first checks the trimmed
 * input locally. It then shows the loading indicator and sends the number through the asynchronous
 * queryCertification call. The callback either fills the success layout with the name, ID number,
 * certificate number and a drive type label, or shows the failure note. After each reply only one
 * of the two is visible, and both paths hide the loading indicator.
 */
package com.lormevo.sysatia.ui.main.discover.tools;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService2;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.discover.FlyerCertification;
import com.lormevo.sysatia.model.entities.mine.FlyerQueryInfo;
import com.lormevo.sysatia.model.entities.mine.QueryData;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class CertificateActivity extends BaseActivity {
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_id_num)
    TextInputEditText etIdNum;
    @BindView(R.id.btn_query_certification)
    Button btnQueryCertification;
    @BindView(R.id.tv_query_fail_note)
    TextView tvQueryFailNote;
    @BindView(R.id.tv_flyer_name)
    TextView tvFlyerName;
    @BindView(R.id.tv_flyer_id_number)
    TextView tvFlyerIdNumber;
    @BindView(R.id.tv_can_drive_type)
    TextView tvCanDriveType;
    @BindView(R.id.tv_flyer_certificate_number)
    TextView tvFlyerCertificateNumber;
    @BindView(R.id.layout_query_success)
    LinearLayout layoutQuerySuccess;

    /**
     * The base activity inflates this layout, which must contain every view the generated binding
     * requires.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // The toolbar is installed as the action bar before setupActionBar configures it.
        setSupportActionBar(toolBar);
        setupActionBar();
        setTextResAndStopLoading(toolBarTitle, R.string.QueryCertificate);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Empty input, or input that PhoneValidator.isIdCard rejects, only shows a toast. In those
     * cases no request is sent and loading never starts, so there is nothing to stop.
     */
    @OnClick({R.id.btn_query_certification})
    public void onViewClicked() {
        String idNumberStr = etIdNum.getText().toString().trim();
        if (TextUtils.isEmpty(idNumberStr)) {
            ToastUtils.show("请输入身份证号！", 3);
        } else {
            if (PhoneValidator.isIdCard(idNumberStr)) {
                showLoading(true);
                queryCertification(idNumberStr);
            } else {
                ToastUtils.show("身份证号格式不正确！", 3);
            }
        }
    }

    private void queryCertification(String idNumberStr) {
        // The request body carries only the ID number.
        FlyerQueryInfo info = new FlyerQueryInfo(idNumberStr);
        Call<FlyerCertification> call = ApiClient.getInstance().create(ApiService2.class)
                .queryCertification(info);
        // Network failures and service errors both lead to the same failure view. The error code
        // and message are not shown to the user.
        call.enqueue(new BaseResponseCallback<FlyerCertification>() {
            @Override
            protected void onNetworkError() {
                showQueryFail();
            }

            @Override
            protected void onSuccess(Call<FlyerCertification> call, Response<FlyerCertification> response) {
                showResult(response);
            }

            @Override
            protected void onServiceError(int errorCode, String msg) {
                showQueryFail();
            }
        });
    }

    private void showResult(Response<FlyerCertification> response) {
        showLoading(false);
        if (tvQueryFailNote != null) {
            tvQueryFailNote.setVisibility(View.GONE);
        }
        // Shown again here because an earlier failed query may have hidden it.
        layoutQuerySuccess.setVisibility(View.VISIBLE);
        QueryData data = response.body().getData();
        tvFlyerName.setText(data.getRealName());
        tvFlyerIdNumber.setText(data.getIdCard());
        tvFlyerCertificateNumber.setText(data.getFlyCard());
        // Only "U" and "D" have labels. Any other state clears the drive type text.
        switch (data.getFlyState()) {
            case "U":
                tvCanDriveType.setText("油动单旋翼");
                break;
            case "D":
                tvCanDriveType.setText("电动多旋翼");
                break;
            default:
                tvCanDriveType.setText("");
                break;
        }
    }

    private void showQueryFail() {
        showLoading(false);
        // Hiding the success layout keeps the results of an earlier query from staying on screen
        // next to the failure note.
        tvQueryFailNote.setVisibility(View.VISIBLE);
        if (layoutQuerySuccess != null) {
            layoutQuerySuccess.setVisibility(View.GONE);
        }
    }
}
