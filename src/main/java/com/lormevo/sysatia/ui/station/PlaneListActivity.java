/*
 * Shows either a station's planes or its machines in a two-column grid. initData reads the list
 * type and the station details from the launching Intent, and initView then uses them to pick the
 * toolbar title and to feed AllPlaneListAdapter, so initData has to run first.
 * StationDetailsActivity starts it with type 0 for planes and 1 for machines.
 */
package com.lormevo.sysatia.ui.station;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.ui.adapter.AllPlaneListAdapter;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.GridItemSpacingDecoration;

/**
 * 全部飞机列表页
 */
public class PlaneListActivity extends BaseActivity {

    /**
     * Set only when a list type was given; it stays null otherwise and is still passed to the
     * adapter.
     */
    private StationDetails.DataBean stationDetails;

    public static final String LIST_TYPE = "listType";
    private int listType;

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.menu_right_operate)
    ImageView menuRightOperate;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_list;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        Intent intent = getIntent();
        // -1 is the fallback for a missing extra. That case only shows an error toast and the
        // screen still opens, with the machine title, since only 0 selects the plane title.
        listType = intent.getIntExtra(LIST_TYPE, -1);
        if (listType == -1) {
            ToastUtils.show(R.string.note_error);
        } else {
            stationDetails = (StationDetails.DataBean) intent.getSerializableExtra("stationDetails");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSupportActionBar(toolBar);
        enableBackNavigation();

        // Clears the built-in title so only toolBarTitle shows text.
        getSupportActionBar().setTitle((CharSequence) null);
        toolBarTitle.setText(listType == 0 ? R.string.allPlane : R.string.allMachine);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new GridItemSpacingDecoration(2,
                (int) DensityUtils.dpToPx(10.0F), true));

        AllPlaneListAdapter adapter = new AllPlaneListAdapter(listType);
        adapter.setData(stationDetails);
        recyclerView.setAdapter(adapter);
    }
}
