/*
 * Form for adding a machine: initView builds the kind list over the types field, wires the crop
 * picker and submit button, and asks the presenter for the kinds. The presenter answers through
 * showData, which refills types in place so the adapter, holding the same list, sees the change,
 * or through showError, which closes the screen. A tap on a kind copies its desc into typeText,
 * the crop comes back from CropListActivity into cropText, and submit reads those texts back, so
 * what is shown is what is sent.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.base2.DebouncedClickListener;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.user.AddMachineInfo;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.ui.demand2.publish.crop.CropListActivity;
import com.lormevo.sysatia.ui.mine.authentication.adapter.MachineTypeAdapter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.MachineTypePresenter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.MachineTypeView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.util.ArrayList;

/**
 * 添加飞机: the user names the machine, picks its kind from the server's list and the crop it works
 * (CropListActivity), then adds it; MyMachineActivity lists it again on return.
 */
@RequiresPresenter(MachineTypePresenter.class)
public class AddMachineActivity extends BaseActivity<MachineTypeView, MachineTypePresenter>
        implements MachineTypeView, CountListener {

    /**
     * Request code matched in onActivityResult to recognise the crop picker's reply.
     */
    private static final int REQUEST_CROP = 1;

    private EditText nameEdit;
    private TextView typeText;
    private TextView cropText;
    /**
     * Shared with the adapter; it must be changed in place, never replaced, or the list on screen
     * would stop following it.
     */
    private ArrayList<GetTypeResult.DataBean.MachineTypeBean> types = new ArrayList<>();
    private MachineTypeAdapter adapter;

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected int getTitleResId() {
        return R.string.add_machine_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_machine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        nameEdit = (EditText) findViewById(R.id.machine_nick_name);
        typeText = (TextView) findViewById(R.id.machine_type);
        cropText = (TextView) findViewById(R.id.machine_crop);
        RecyclerView typeList = (RecyclerView) findViewById(R.id.machine_type_rv);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MachineTypeAdapter(this, types);
        adapter.setListener(this);
        typeList.setAdapter(adapter);
        cropText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Started for a result with REQUEST_CROP; the chosen crop arrives as the crop
                // extra.
                IntentUtils.startActivity(AddMachineActivity.this, CropListActivity.class, null, REQUEST_CROP);
            }
        });
        findViewById(R.id.add_machine_submit).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
        showLoading();
        // The kinds request needs the logged-in user's id, taken from the inherited userInfo.
        getPresenter().queryMachineType(new SampleInfo(userInfo.getUserId()));
    }

    /**
     * A tap on a kind in the list.
     */
    @Override
    public void onProgress(int position) {
        // position indexes types, the same list the adapter draws; for example, tapping the second
        // row shows the desc of types.get(1).
        typeText.setText(types.get(position).getDesc());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply from the crop picker changes the crop; a cancel leaves the earlier
        // choice.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            cropText.setText(data.getStringExtra("crop"));
        }
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String type = typeText.getText().toString();
        String crop = cropText.getText().toString();
        // Checks run in order name, type, crop and stop at the first gap: a name of only spaces
        // trims to empty and is reported even if the kind is also missing.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.add_machine_name_empty, ToastUtils.TYPE_PROMPT);
        } else if (TextUtils.isEmpty(type)) {
            ToastUtils.show(R.string.add_machine_type_empty, ToastUtils.TYPE_PROMPT);
        } else if (TextUtils.isEmpty(crop)) {
            ToastUtils.show(R.string.add_machine_crop_empty, ToastUtils.TYPE_PROMPT);
        } else {
            showLoading();
            // The user id and the three texts go to the presenter in one AddMachineInfo; success
            // is answered by showSuccess.
            getPresenter().addMachine(new AddMachineInfo(userInfo.getUserId(), name, type, crop));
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
    public void showData(GetTypeResult data) {
        // Cleared then refilled, so a repeated answer replaces the kinds instead of duplicating
        // them.
        types.clear();
        types.addAll(data.getData().getMachineTypeList());
        adapter.notifyDataSetChanged();
    }

    /**
     * The kinds could not be loaded (the presenter's observer has shown why): nothing to pick from.
     */
    @Override
    public void showError(String msg) {
        finish();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.show(R.string.loading_fail, ToastUtils.TYPE_NETWORK);
    }

    @Override
    public void showSuccess() {
        ToastUtils.show(R.string.add_machine_success, ToastUtils.TYPE_SUCCESS);
        finish();
    }

    /**
     * Adding failed; the presenter's observer has shown the server's message.
     */
    @Override
    public void showError3(String msg) {
    }
}
