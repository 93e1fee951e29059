/*
 * Feedback form: submit checks the trimmed text and, if there is any, posts it through UserApi
 * with the dialog shown. Each of the three callback outcomes dismisses the dialog; only success
 * closes the screen, so after an error the typed text remains for another try.
 */
package com.lormevo.sysatia.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base2.DebouncedClickListener;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.mine.FeedbackInfo;
import com.lormevo.sysatia.model.entities.mine.FeedbackResult;
import com.lormevo.sysatia.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 意见反馈: sends the typed text (empty text is refused) with the user's phone number, if any.
 */
public class FeedBackActivity extends ToolbarActivity {

    private EditText content;

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public int getTitleRes() {
        return R.string.help_advice;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void beforeCreate() {
        // Set before creation so the screen stays usable without a login, as SettingActivity
        // offers feedback to everyone.
        checkLoginOnRestart = false;
    }

    @Override
    public void initViews() {
        content = (EditText) findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    private void submit() {
        // Trimming means text of only spaces or newlines counts as empty and sends nothing.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(R.string.feedback_empty, ToastUtils.TYPE_PROMPT);
            return;
        }
        // Shown before the request is queued; every callback below hides it again.
        loadingDialog.show();
        // Without a logged-in user the account is sent as an empty string rather than null.
        FeedbackInfo info = new FeedbackInfo(text, userInfo == null ? "" : userInfo.getF_Account());
        ApiClient.getInstance().create(UserApi.class).submitFeedback(info)
                .enqueue(new BaseResponseCallback<FeedbackResult>() {
                    @Override
                    protected void onNetworkError() {
                        loadingDialog.dismiss();
                        ToastUtils.show(R.string.loading_fail, ToastUtils.TYPE_NETWORK);
                    }

                    @Override
                    protected void onSuccess(Call<FeedbackResult> call, Response<FeedbackResult> response) {
                        loadingDialog.dismiss();
                        ToastUtils.show(R.string.feedback_success, ToastUtils.TYPE_SUCCESS);
                        finish();
                    }

                    @Override
                    protected void onServiceError(int code, String message) {
                        loadingDialog.dismiss();
                        ToastUtils.show(message, ToastUtils.TYPE_ERROR);
                    }
                });
    }
}
