/*
 * Plane management screen that shows a list of strings in a RecyclerView through
 * ManagePlaneAdapter. initViews seeds three entries and passes removeListener to the adapter. A
 * delete reported by the adapter removes that index from planeList and redraws the list. The back
 * button closes the activity.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.ui.mine.team.adapter.ManagePlaneAdapter;

import java.util.ArrayList;

public class ManagePlaneActivity extends BaseActivity {


    @BindView(R.id.plane_rv)
    RecyclerView planeRv;

    /**
     * Backing list handed to the adapter; removeListener edits it in place.
     */
    private ArrayList<String> planeList = new ArrayList<>();
    private ManagePlaneAdapter adapter;

    private ItemRemoveListener removeListener = new ItemRemoveListener() {
        @Override
        public void onRemove(int position) {
            // position must lie in 0..size-1 or remove throws IndexOutOfBoundsException. For
            // example, with "1","2","3", removing 1 leaves "1","3", and later rows shift down, so
            // the whole list is redrawn.
            planeList.remove(position);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_plane;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

        planeList.add("1");
        planeList.add("2");
        planeList.add("3");
        adapter = new ManagePlaneAdapter(this,planeList);
        adapter.setOnDeleteListener(removeListener);
        planeRv.setLayoutManager(new LinearLayoutManager(this));
        planeRv.setAdapter(adapter);

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bound to both new_team and back, but only back has a case; other ids reach default.
     */
    @OnClick({R.id.new_team, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    public interface ItemRemoveListener {
        void onRemove(int position);
    }
}
