/*
 * Shows a list of scanned planes and lets the user act on them according to a list type passed in
 * the intent. initData reads the user, the scanned id list and the type, then asks
 * PlaneBindPresenter for plane details. The presenter answers through showPlaneList, which appends
 * the results to the list the adapter shows. The confirm button then opens the pay screen (type
 * 0), binds the planes (type 1) or updates them (types 2 and 4). A bind or update reply posts
 * StateInfo(0) on EventBus and closes the screen. planeMasks and planeItems are kept in step by
 * position when items are removed.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.PositionListener;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.model.entities.airplane.PlaneBindInfo;
import com.lormevo.sysatia.model.entities.airplane.PlaneBindResult;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.login.PlaneListInfo;
import com.lormevo.sysatia.ui.QRcode.adapter.PlaneListAdapter;
import com.lormevo.sysatia.ui.QRcode.mvp.PlaneBindPresenter;
import com.lormevo.sysatia.ui.QRcode.mvp.PlaneBindView;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.pay.PlanePayActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlaneListActivity extends ToolbarActivity implements PositionListener, PlaneBindView {

    /**
     * Extra key that a launching screen uses to pass the int list type.
     */
    public static final String planeListTypeKey = "plane_list_type";
    @BindView(value = R.id.toolbar)
    Toolbar toolbar;
    @BindView(value = R.id.item_remove_recyclerview)
    SwipeMenuRecyclerView itemRemoveRecyclerview;
    @BindView(value = R.id.rent)
    TextView rent;
    private PlaneBindPresenter presenter;
    private PlaneListAdapter planeAdapter;
    /**
     * This list is handed to PlaneListAdapter in initData and afterwards only changed in place
     * (addAll), never replaced. It is also what the pay screen receives.
     */
    private ArrayList<PlaneListResult.PlaneItem> planeItems = new ArrayList<>();
    /**
     * The scanned plane ids from the "plane_list_mask" extra. The bind and update requests are
     * built from these ids, not from planeItems.
     */
    private ArrayList<String> planeMasks;
    /**
     * The values acted on are 0, 1, 2 and 4. Any other value requests nothing and gives the
     * confirm button the rent label.
     */
    private int listType = 0;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        // Types 2 and 4 give the return title and 1 gives the add title. Any other value, 0
        // included, falls through to the deposit title, e.g. 3 → deposit_activity_title.
        return listType == 2 || listType == 4 ? R.string.scan_plane_return : listType == 1 ? R.string.scan_plane_add : R.string.deposit_activity_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_plane;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        itemRemoveRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The click reads planeItems at the same position, so rows must stay in the same order as
        // planeItems.
        itemRemoveRecyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("airplaneId", planeItems.get(position).getPlanId());
                IntentUtils.startActivity(PlaneListActivity.this, AirplaneDetailsActivity.class, bundle);
            }
        });
        itemRemoveRecyclerview.setAdapter(planeAdapter);

        // Uses the same grouping as getTitleRes: types 2 and 4 share the return label, 1 gets
        // bind, and everything else gets rent.
        if (listType == 2 || listType == 4) {
            rent.setText(getString(R.string.scan_return_confirm));
        } else if (listType == 1) {
            rent.setText(getString(R.string.scan_bind_confirm));
        } else {
            rent.setText(getString(R.string.deposit_start_rent));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userInfo must be set here, before the request below, because its user id goes into
        // PlaneListInfo and later into PlaneBindInfo.
        userInfo = UserHelper.getUserInfo();
        presenter = new PlaneBindPresenter(this);
        planeAdapter = new PlaneListAdapter(this, planeItems);
        planeAdapter.setItemClickListener(this);
        // getExtras returns null when the intent carries no extras, so the launching screen must
        // supply at least the id list here.
        Bundle bundle = getIntent().getExtras();
        planeMasks = bundle.getStringArrayList("plane_list_mask");
        // Defaults to 0 when the extra is missing, which gives the deposit and rent path.
        listType = bundle.getInt(planeListTypeKey, 0);
        PlaneListInfo listInfo = new PlaneListInfo();
        listInfo.setUserId(userInfo.getUserId());
        listInfo.setPlanBodyIds(planeMasks);
        // The request type sent follows the list type: 0→0, 1→1, 2→2 and 4→0. Type 4 asks for the
        // same list as type 0 but later takes the return and update path. Any other type sends no
        // request.
        if (listType == 0) {
            listInfo.setType(0);
            presenter.requestPlaneList(listInfo);
        } else if (listType == 1) {
            listInfo.setType(1);
            presenter.requestPlaneList(listInfo);
        } else if (listType == 2) {
            listInfo.setType(2);
            presenter.requestPlaneList(listInfo);
        } else if (listType == 4) {
            listInfo.setType(0);
            presenter.requestPlaneList(listInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies planeMasks into a new list, so the PlaneBindInfo built from it is not changed by
     * later removals from planeMasks.
     */
    private List<String> getPlaneIds() {
        List<String> planeIds = new ArrayList<>();
        for (int idIndex = 0; idIndex < planeMasks.size(); idIndex++) {
            planeIds.add(planeMasks.get(idIndex));
        }
        return planeIds;
    }

    @OnClick(value = {R.id.delete, R.id.rent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rent:
                // With nothing listed, the button only shows the plane_scan_zero toast and sends
                // no request.
                if (planeItems.size() > 0) {
                    if (listType == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_type_mask", 0);
                        // Works because ArrayList is Serializable; each PlaneItem must be
                        // Serializable too for the bundle to be written.
                        bundle.putSerializable("plane_list_mask", planeItems);
                        IntentUtils.startActivity(PlaneListActivity.this, PlanePayActivity.class, bundle);
                        // This screen is finished, so going back from the pay screen does not
                        // return to this list.
                        finish();
                    } else if (listType == 1) {
                        PlaneBindInfo bindInfo = new PlaneBindInfo(userInfo.getUserId(), getPlaneIds());
                        presenter.bindPlane(bindInfo);
                    } else if (listType == 2 || listType == 4) {
                        PlaneBindInfo bindInfo = new PlaneBindInfo(userInfo.getUserId(), getPlaneIds());
                        // Types 2 and 4 send the same PlaneBindInfo as a bind but call
                        // updatePlane. The reply still comes back through showBindResult.
                        presenter.updatePlane(bindInfo);
                    }
                } else {
                    ToastUtils.show(R.string.plane_scan_zero, 3);
                }
                break;
            case R.id.delete:
                // The ids are cleared here and the adapter is asked to clear its rows, so a later
                // confirm sends an empty id list only if planeItems is empty too.
                planeMasks.clear();
                planeAdapter.clearItems();
                break;
            default:
                break;
        }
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
    public void showNetworkError() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void showPlaneList(PlaneListResult listResult) {
        // A reply that arrives after the screen is destroyed is dropped and touches no views.
        if (!isDestroyed()) {
            if (listResult.getPlaneList() != null && listResult.getPlaneList().size() > 0) {
                // Results are appended, so a second reply would add its planes after the ones
                // already shown.
                planeItems.addAll(listResult.getPlaneList());
                planeAdapter.notifyDataSetChanged();
            } else {
                // A null or empty plane list shows the server's message and leaves the list
                // unchanged.
                ToastUtils.show(listResult.getMessage(), 3);
            }
        }
    }

    @Override
    public void showBindResult(PlaneBindResult bindResult) {
        if (!isDestroyed()) {
            ToastUtils.show(R.string.toast_text_success, 1);
            // Posted on the default EventBus so subscribers can react to the change before this
            // screen closes.
            EventBus.getDefault().post(new StateInfo(0));
            finish();
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg, 2);
    }

    @Override
    public void onSelected(int position) {
        // The same position is removed from both the ids and the adapter. This relies on row n
        // matching id n; if the reply order or count differed from the scanned ids, the wrong id
        // would be dropped.
        planeMasks.remove(position);
        planeAdapter.removeItem(position);
    }
}
