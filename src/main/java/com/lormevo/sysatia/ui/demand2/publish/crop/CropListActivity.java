/*
 * Lets the user pick a crop type and returns it to the caller as the "crop" string extra with
 * RESULT_OK. Crop types are fetched with the logged-in user's id through CropListPresenter, which
 * calls showCropTypes to fill the adapter. Row 0 opens a dialog where the crop is typed by hand,
 * and every other row maps to the loaded list shifted by one. With no user the screen shows the
 * error state, and a reload then only shows a toast instead of fetching.
 */
package com.lormevo.sysatia.ui.demand2.publish.crop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseActivity;
import com.lormevo.sysatia.base.BaseRecyclerAdapter;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.ui.adapter.demand.CropListAdapter;
import com.lormevo.sysatia.util.DensityUtils;
import com.sysatia.mvp.IPresenter;
import com.sysatia.widget.decoration.SpaceItemDecoration;

public class CropListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read once in initData. Null means no logged-in user, which blocks both the initial load and
     * any reload.
     */
    private UserInfo userInfo;
    private CropListAdapter adapter;

    @Override
    protected IPresenter createPresenter() {
        return createCropPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        userInfo = getUserInfo();
        if (userInfo == null) {
            showError();
        }
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demand_activity_crop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showContent();
        tvToolbarTitle.setText("选择作物");
        setupToolbar(toolbar);
        adapter = new CropListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(this, 1.0F)));

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Context context, View view, int position) {
                // The first row is the manual entry; the crop list follows it
                if (position == 0) {
                    showManualInputDialog();
                } else {
                    // Adapter positions are one ahead of adapter.data because of the manual row.
                    // For example, position 3 reads data index 2.
                    finishWithCrop(((GetTypeResult.DataBean.MachineCropListBean) adapter.data.get(position - 1)).getDesc());
                }
            }
        });

        // Skipped when no user was found; the error state set in initData then stays visible.
        if (userInfo != null) {
            ((CropListPresenter) presenter).loadCropTypes(userInfo.getUserId());
        }
    }

    private void showManualInputDialog() {
        new MaterialDialog.Builder(this)
            .title("手动输入")
            .content("请输入一种作物种类，以便飞手作业！")
            .input("在此输入", null, false, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    finishWithCrop(String.valueOf(input));
                }
            })
            .show();
    }

    /**
     * Sets the result before leaving through onBackPressed, so the caller receives RESULT_OK
     * together with the "crop" extra.
     */
    private void finishWithCrop(String crop) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("crop", crop);
        setResult(RESULT_OK, resultIntent);
        onBackPressed();
    }

    public void showCropTypes(GetTypeResult getTypeResult) {
        // Replaces the adapter data with the machine crop list from the response. The position - 1
        // mapping in the click listener indexes into this list.
        adapter.setData(getTypeResult.getData().getMachineCropList());
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        // Without a user id there is nothing to request, so a toast replaces the fetch.
        if (userInfo == null) {
            showToast(R.string.note_error);
        } else {
            ((CropListPresenter) presenter).loadCropTypes(userInfo.getUserId());
        }
    }

    protected CropListPresenter createCropPresenter() {
        return new CropListPresenter(this);
    }
}
