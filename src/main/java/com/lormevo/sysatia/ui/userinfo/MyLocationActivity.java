/*
 * Lists the user's saved addresses under a header row built from stored preferences, and lets the
 * user add, edit, delete or, in select mode, pick one. locations is the single list that
 * LocationAdapter shows. loadLocations rebuilds it with the header, setItem adds the server rows,
 * and onViewClicked appends at most one add row. Add, change and delete requests arrive through
 * the LocationView methods, get the user id and go to LocationPresenter. A non-zero flag in
 * setItem reloads the list. An AddressPicker built from AreaHelper data supplies area text for the
 * row named by showLocationError.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.user.LocationAddInfo;
import com.lormevo.sysatia.model.entities.user.LocationChangeInfo;
import com.lormevo.sysatia.model.entities.user.LocationDeleteInfo;
import com.lormevo.sysatia.model.entities.user.LocationInfo;
import com.lormevo.sysatia.model.entities.user.LocationListResult;
import com.lormevo.sysatia.ui.userinfo.location.LocationAdapter;
import com.lormevo.sysatia.ui.userinfo.presenter.LocationPresenter;
import com.lormevo.sysatia.ui.userinfo.view.ItemListView;
import com.lormevo.sysatia.ui.userinfo.view.LocationView;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.ValidationUtil;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.area.AreaHelper;
import com.sysatia.common.DebugLog;

import java.util.ArrayList;

/**
 * 我的位置
 */
public class MyLocationActivity extends ToolbarActivity implements CountListener, LocationView, ItemListView {
   @BindView(R.id.toolbar)
   Toolbar toolbar;
   @BindView(R.id.location_list)
   RecyclerView locationList;

   /**
    * onViewClicked and setItem pass the literals 2 and 1 for these types, so those numbers
    * must stay in step with these constants.
    */
   private final int typeHeader=0;//地址列表头的类型标识，0
   private final int typeItem=1;//地址列表内容的类型标识，1
   private final int typeAdd=2;//地址列表添加按钮的类型标识，2

   /**
    * Header values are read from preferences in loadLocations and reused to prefill a new add row.
    */
   private String areaName;//表头的地区
   private String detailAddress;//表头的详细地址
   /**
    * The adapter shares this list, so each change must be followed by a notify call or a new
    * adapter.
    */
   private ArrayList<LocationInfo>locations;//从位置信息集合
   private LocationPresenter presenter;
   private LocationAdapter adapter;//地址列表的适配器
   private AreaHelper locationStore;//地区信息存储帮助类
   private ArrayList<Province> areaList = new ArrayList<>();//省市区数据源
   private AddressPicker areaPicker;//省市区选择
   /**
    * Set from the set_result_mask extra, and false when that extra is missing; onProgress returns
    * a tapped row to the caller only when this is true.
    */
   private boolean selectMode=false;//地址选择模式
   /**
    * Stays -1 until showLocationError sets it. The picker is opened only from there, so
    * onAddressPicked always has a real row to update.
    */
   private int editPosition=-1;//正在修改地区的所在的地址项
   @Override
   public Toolbar getToolbar() {
      return toolbar;
   }

   @Override
   public int getTitleRes() {
      return R.string.my_location_title;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_my_location;
   }

   @Override
   public void setListeners() {

   }

   @Override
   public void initViews() {
      locationList.setLayoutManager(new LinearLayoutManager(this));
      locationList.setItemAnimator(new DefaultItemAnimator());
      // 获取由其他页面传过来的参数
      Bundle bundle = getIntent().getExtras();
      if (null != bundle){
         selectMode = bundle.getBoolean("set_result_mask",false);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void initData(Bundle bundle) {
      // The presenter must exist before loadLocations runs, because that method may call it.
      presenter = new LocationPresenter(this);
      loadLocations();
      locationStore = new AreaHelper(this);
      // The province list is available only after loadData, and the picker needs it when it is
      // built.
      locationStore.loadData();
      areaList= locationStore.getProvinceList();
      areaPicker = new AddressPicker(this, areaList);
      int themeColor = getResources().getColor(R.color.colorAccent);
      areaPicker.setDividerColor(themeColor);
      areaPicker.setTextColor(themeColor);
      areaPicker.setTopLineColor(themeColor);
      areaPicker.setCancelTextColor(themeColor);
      areaPicker.setSubmitTextColor(themeColor);
      areaPicker.setPressedTextColor(themeColor);
      areaPicker.setTitleText(getString(R.string.area_list_title));
      areaPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
         @Override
         public void onAddressPicked(Province province, City city, County district) {
            // Builds the hyphen-joined form that onProgress splits; for example, province A, city
            // B and district C give A-B-C.
            String area = province.getAreaName() + "-" + city.getAreaName() + "-" + district.getAreaName();
            // Only the entry in memory changes here; nothing is sent to the presenter.
            locations.get(editPosition).getEntry().setCodeDescription(area);
            adapter.notifyDataSetChanged();
            locationList.scrollToPosition(locations.size());
         }
      });
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      locationStore.release();
      areaList = null;
   }

   @OnClick(R.id.add)
   public void onViewClicked() {
      // Only one add row can exist, so further taps are ignored until a reload clears the list.
      if (!hasAddItem()) {
         LocationListResult.LocationEntry entry = new LocationListResult.LocationEntry(areaName, detailAddress);
         // 2 is typeAdd, and the new row is prefilled with the header's area and detail address.
         locations.add(new LocationInfo(2,true,entry));
         // The adapter is still null if the list load has not answered, so it is created here;
         // otherwise only the new last row is announced.
         if (adapter == null) {
            adapter = new LocationAdapter(this, locations,MyLocationActivity.this);
            adapter.setOnItemSelectListener(this);
            locationList.setAdapter(adapter);
         } else {
            adapter.notifyItemInserted(locations.size() - 1);
         }
         locationList.scrollToPosition(locations.size());
      }
   }

   private boolean hasAddItem() {
      boolean has = false;
      for (int i = 0; i < locations.size(); i++) {
         if (locations.get(i).getType() == typeAdd) {
            has = true;
            break;
         }
      }
      return has;
   }

   @Override
   public void onShown() {
      loadingDialog.show();
   }

   @Override
   public void onHidden() {
      loadingDialog.dismiss();
   }

   @Override
   public void setItem(int requestFlag, Object obj) {
      // Results can arrive after the screen is gone, and they are dropped then.
      if (!isDestroyed()) {
         // Flag 0 is the list load: each returned entry becomes an item row after the header, and
         // a fresh adapter replaces any earlier one. Any other flag reloads the whole list.
         if (requestFlag == 0) {
            for (int i = 0; i < ((LocationListResult) obj).getData().size(); i++) {
               LocationInfo locationInfo = new LocationInfo(1, false, ((LocationListResult) obj).getData().get(i));
               locations.add(locationInfo);
            }
            adapter = new LocationAdapter(this, locations, this);
            adapter.setOnItemSelectListener(this);
            locationList.setAdapter(adapter);
         } else {
            loadLocations();
         }

      }
   }

   @Override
   public void setItemText(int requestFlag, String errorMsg) {
      if (!isDestroyed()) {
         // An empty message shows a generic failure toast and nothing more, even for the list
         // load.
         if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(getString(R.string.loading_fail), 5);
         } else {
            ToastUtils.show(errorMsg, 2);
            // When the list load fails, the header-only list is still attached so the screen is
            // not left blank.
            if (requestFlag==0){
               if (adapter == null) {
                  adapter = new LocationAdapter(this, locations, this);
                  adapter.setOnItemSelectListener(this);
                  locationList.setAdapter(adapter);
               } else {
                  adapter.notifyItemChanged(locations.size());
               }
            }
         }
      }
   }

   @Override
   public void changeLocation(LocationChangeInfo locationChangeInfo) {
      // This handler and the two below refresh userInfo from the application, put its id on the
      // request and forward it. If the check on app fails, the request is dropped with no message.
      if (ValidationUtil.isFlyAppInitialized(app)) {
         userInfo = app.getUserInfo();
         locationChangeInfo.setUserId(userInfo.getUserId());
         presenter.changeLocation(locationChangeInfo);
      }
   }

   @Override
   public void addLocation(LocationAddInfo locationAddInfo) {
      if (ValidationUtil.isFlyAppInitialized(app)) {
         userInfo = app.getUserInfo();
         locationAddInfo.setUserId(userInfo.getUserId());
         presenter.addLocation(locationAddInfo);
      }
   }

   @Override
   public void deleteLocation(LocationDeleteInfo locationDeleteInfo) {
      if (ValidationUtil.isFlyAppInitialized(app)) {
         userInfo = app.getUserInfo();
         locationDeleteInfo.setUserId(userInfo.getUserId());
         presenter.deleteLocation(locationDeleteInfo);
      }
   }

   @Override
   public void showLocationError(int position) {
      // Records which row the picked area belongs to before the picker opens.
      editPosition = position;
      areaPicker.show();
   }

   private void loadLocations() {
      // The same list object is reused on reload because the adapter holds a reference to it.
      if (locations == null) {
         locations = new ArrayList<>();
      } else {
         locations.clear();
      }
      // The header comes from preferences, with built-in defaults when nothing is stored, and it
      // is always row 0.
      areaName = SpUtils.getString("location_area", "河南-郑州");
      detailAddress = SpUtils.getString("location_detail", "示例新区示例路示例大厦");
      LocationListResult.LocationEntry entry = new LocationListResult.LocationEntry(areaName, detailAddress);
      locations.add(new LocationInfo(typeHeader, false, entry));
      // When the list is requested, the adapter is attached once the answer arrives; otherwise the
      // header-only list is shown at once.
      if (ValidationUtil.isFlyAppInitialized(app)) {
         userInfo = app.getUserInfo();
         presenter.loadLocationList(userInfo.getUserId());
      } else {
         adapter = new LocationAdapter(this, locations, this);
         adapter.setOnItemSelectListener(MyLocationActivity.this);
         locationList.setAdapter(adapter);
      }
   }

   @Override
   public void onProgress(int position) {
      if (selectMode) {
         Intent intent = new Intent();
         LocationListResult.LocationEntry location = locations.get(position).getEntry();
         // The area text has hyphen-separated parts; a missing third part is passed as empty.
         // addressData carries the whole entry.
         String[] areaArray = location.getCodeDescription().split("-");
         // An area text such as A-B gives province A, city B and an empty area, while A-B-C gives
         // area C.
         String district = areaArray.length > 2 ? areaArray[2] : "";
         DebugLog.error("PublishDemandActivity", "选择地址：" + areaArray[0] + areaArray[1] + district + location.getDetailAddress());
         intent.putExtra("addressData",location);
         intent.putExtra("province", areaArray[0]);
         intent.putExtra("city", areaArray[1]);
         intent.putExtra("area", district);
         intent.putExtra("detail", location.getDetailAddress());
         // The caller receives both the whole entry and its split parts, and then this screen
         // closes.
         this.setResult(Activity.RESULT_OK, intent);
         finish();
      }
   }
}
