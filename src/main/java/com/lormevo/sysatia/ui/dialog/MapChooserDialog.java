/*
 * Lists the map apps that MapAppUtils reports as installed and, when a row is tapped, starts
 * navigation to the coordinates passed in the fragment arguments. onCreateView reads the
 * "latitude" and "longitude" strings and builds the title list. It hands that list to a
 * SimpleAdapter whose click listener maps the tapped title back to a navigation code. The dialog
 * dismisses itself after any tap.
 */
package com.lormevo.sysatia.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.ui.adapter.SimpleAdapter;
import com.lormevo.sysatia.util.MapAppUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.util.ArrayList;

public class MapChooserDialog extends DialogFragment {
    private Bundle arguments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown. The coordinate strings are passed to
        // the navigation call as they are, without parsing.
        arguments = getArguments();
        /*获取参数*/
        String latitude = arguments.getString("latitude");
        String longitude = arguments.getString("longitude");
        View view = inflater.inflate(R.layout.layout_recyclerview, container);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 equals DividerItemDecoration.VERTICAL, which matches the vertical LinearLayoutManager
        // above.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        SimpleAdapter adapter = new SimpleAdapter();
        ArrayList<String> titles = new ArrayList<>();
        /*设置列表数据源*/
        if (MapAppUtils.isBaiduMapInstalled(getContext()) && MapAppUtils.isAmapInstalled(getContext())) {
            titles.add("百度地图");
            titles.add("高德地图");
        } else if (MapAppUtils.isBaiduMapInstalled(getContext())) {
            titles.add("百度地图");
        } else if (MapAppUtils.isAmapInstalled(getContext())) {
            titles.add("高德地图");
        } else {
            titles.add("未检测到地图软件");
        }
        /*设置点击事件*/
        adapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Dispatch relies on the row view being the TextView itself and on its text
                // matching the titles added above exactly. Changing a title in only one place
                // sends taps to the default branch.
                String mapName = (String) ((TextView) view).getText();
                switch (mapName) {
                    case "百度地图":
                        // Code 1 goes with the Baidu Map title and code 2 with the Amap title.
                        MapAppUtils.openMapNavigation(getContext(), latitude, longitude, 1);
                        break;
                    case "高德地图":
                        MapAppUtils.openMapNavigation(getContext(), latitude, longitude, 2);
                        break;
                    // The placeholder row ends up here and only shows a toast.
                    default:
                        ToastUtils.show("未检测到地图软件");
                }
                //弹框在点击后关闭
                getDialog().dismiss();
            }
        });

        adapter.setTitles(titles);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
