/*
 * Lets the user change the nickname. The current name arrives in the "user_name_mask" extra and
 * prefills the field, and the save action sends the trimmed new name with the user id to
 * UserApi.updateNickname through Retrofit, with a loading dialog covering the request. On a
 * successful reply the in-memory user gets the new nickname and is saved under "user_info",
 * TaskScoreModel.taskDone is called with "11", and the screen closes. Any other outcome shows
 * loading_fail.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.user.NameUpdateInfo;
import com.lormevo.sysatia.model.entities.user.NameUpdateResult;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.ClearEditText;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskScoreModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetUnameActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.reset_name_et)
    ClearEditText resetNameEt;

    /**
     * Held in a field so the async callback can copy the same name into userInfo once the server
     * accepts it.
     */
    private String newName;


    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.set_name_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_uname;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        Bundle bundle=getIntent().getExtras();
        // A missing key yields the empty default, which leaves the field blank.
        String username= bundle.getString("user_name_mask","");
        if(!TextUtils.isEmpty(username)){
            resetNameEt.setText(username);
            // Puts the cursor after the last character so that typing appends to the name.
            resetNameEt.setSelection(username.length());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.setname)
    public void onViewClicked() {
        newName = resetNameEt.getText().toString().trim();
        // A name made only of spaces trims to empty and is rejected like no input.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.show(R.string.name_reset_hint, 3);
        } else {
            userInfo = app.getUserInfo();
            String userId = userInfo.getUserId();
            NameUpdateInfo nameUpdateInfo = new NameUpdateInfo(userId, newName);
            updateName(nameUpdateInfo);
        }
    }

    private void updateName(NameUpdateInfo nameUpdateInfo) {
        loadingDialog.show();
        UserApi userApi = ApiClient.getInstance().create(UserApi.class);
        Call<NameUpdateResult> call = userApi.updateNickname(nameUpdateInfo);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the dialog and toasts can be touched directly.
        call.enqueue(new Callback<NameUpdateResult>() {
            @Override
            public void onResponse(Call<NameUpdateResult> call, Response<NameUpdateResult> response) {
                loadingDialog.dismiss();
                NameUpdateResult nameUpdateResult = response.body();
                // Success needs both a parsed body and a code of 1; an HTTP error gives a null
                // body and also lands here.
                if (nameUpdateResult == null || nameUpdateResult.getCode() != 1) {
                    ToastUtils.show(R.string.loading_fail, 2);
                } else {
                    Log.i("logger", JsonUtils.toJson(nameUpdateResult));
                    ToastUtils.show(R.string.toast_text_success, 1);
                    userInfo.setF_NickName(newName);
                    // Persist the updated user so the new nickname survives restarts
                    SpUtils.put("user_info",JsonUtils.toJson(userInfo));
                    TaskScoreModel.taskDone("11");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<NameUpdateResult> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(R.string.loading_fail, 2);
            }
        });
    }
}
