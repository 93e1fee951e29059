package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.ui.mine.authentication.adapter.CropSelectionAdapter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthPresenterBase;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthViewBase;

import java.util.ArrayList;

/**
 * Lists crop choices passed in by the caller in a vertical RecyclerView. initData copies the
 * serialized list found under crop_list_data in the intent extras into cropList and builds a
 * CropSelectionAdapter over it. initView then attaches that adapter, so it relies on initData
 * having run first. Missing extras, a null value or an empty list leave cropList empty, and the
 * screen shows no rows.
 */
@RequiresPresenter(AuthPresenterBase.class)
public class CropListActivity extends BaseActivity<AuthViewBase, AuthPresenterBase>
    implements AuthViewBase {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.crop_list_rv)
  RecyclerView cropListRv;
  private AuthPresenterBase presenter;
  /**
   * Backing list handed to the adapter. It is filled once in initData and not changed afterwards
   * in this class.
   */
  private ArrayList<GetTypeResult.DataBean.MachineCropListBean> cropList = new ArrayList<>();
  private CropSelectionAdapter adapter;

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public int getTitleResId() {
    return R.string.machine_for;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_crop_list;
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    presenter = getPresenter();

    Bundle args = getIntent().getExtras();
    if (args != null) {
      ArrayList<GetTypeResult.DataBean.MachineCropListBean> arrayList =
          (ArrayList<GetTypeResult.DataBean.MachineCropListBean>) args.getSerializable("crop_list_data");
      // The entries are copied into cropList rather than the extra list being used directly.
      if (arrayList != null && arrayList.size() > 0) {
        cropList.addAll(arrayList);
      }
    }
    adapter = new CropSelectionAdapter(this, cropList);
  }

  @Override
  public void initView() {
    cropListRv.setLayoutManager(new LinearLayoutManager(this));
    cropListRv.setAdapter(adapter);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
