/*
 * Shared helpers for the stage fragments. bindTaskInfo fills a demand header from the task info,
 * and buildProcessItems builds the data for the four-step progress bar. The distance text relies
 * on the location support inherited from BaseMapFragment.
 */
package com.lormevo.sysatia.ui.demand2.process;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseMapFragment;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.util.DateUtils;
import com.sysatia.common.CountFormat;
import com.sysatia.mvp.BasePresenter;
import com.sysatia.widget.process.ProcessItem;
import com.sysatia.widget.simpleview.SimpleTitleDesView;

import java.util.ArrayList;
import java.util.List;

public abstract class DemandProcessBaseFragment<P extends BasePresenter> extends BaseMapFragment<P> {

    @SuppressLint("DefaultLocale")
    protected void bindTaskInfo(View titleView, DemandDetailInfo.DataBean.TaskInfoBean taskBean) {
        TextView tvTitle = titleView.findViewById(R.id.tv_title);
        TextView tvState = titleView.findViewById(R.id.tv_state);
        TextView tvUnitPrice = titleView.findViewById(R.id.tv_unit_price);
        ImageView ivEnsure = titleView.findViewById(R.id.iv_ensure);
        SimpleTitleDesView stdvDistance = titleView.findViewById(R.id.stdv_distance);
        SimpleTitleDesView stdvArea = titleView.findViewById(R.id.stdv_area);
        SimpleTitleDesView stdvCrop = titleView.findViewById(R.id.stdv_crop);
        SimpleTitleDesView stdvDate = titleView.findViewById(R.id.stdv_date);

        // The title joins province, city and the area formatted by CountFormat, followed by 亩. The
        // same formatted area appears again in the area row.
        tvTitle.setText(String.format("%s%s有%s亩", taskBean.getProvince(), taskBean.getCity(), CountFormat.formatCount(taskBean.getTaskArea())));
        tvUnitPrice.setText(String.format("￥%s/亩", taskBean.getUnitPrice()));
        // The ensure icon shows only when the deposit is paid. Otherwise it is GONE, so it takes
        // no layout space.
        ivEnsure.setVisibility(taskBean.isDepositPay() ? View.VISIBLE : View.GONE);

        LatLng targetLatLng = parseLatLng(taskBean.getLatitude(), taskBean.getLongitude());
        // Distance needs both a saved location and coordinates that parseLatLng could read. Until
        // then the row shows the 获取中... placeholder.
        stdvDistance.setDes((hasSavedLocation() && targetLatLng != null)
                ? getDistanceFromCurrent(targetLatLng) : "获取中...");
        stdvArea.setDes(CountFormat.formatCount(taskBean.getTaskArea()) + "亩");
        stdvCrop.setDes(taskBean.getCrop());
        // Task time is divided by 1000 before it reaches DateUtils.formatDate.
        stdvDate.setDes(DateUtils.formatDate(taskBean.getTaskTime() / 1000));

    }

    // 生成四个流程节点，progress 之前的节点标记为已完成
    protected List<ProcessItem> buildProcessItems(int flag, int progress) {
        ArrayList<ProcessItem> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ProcessItem item = new ProcessItem();
            item.setDone(i < progress);

            // Steps 2 and 3 depend on flag. For flag 0 the order is 竞标, 作业, 质保, 评论; any other flag
            // puts 评论 before 质保. Example: flag 1 with progress 1 marks only 竞标 as done.
            switch (i) {
                case 0:
                    item.setText("竞标");
                    break;
                case 1:
                    item.setText("作业");
                    break;
                case 2:
                    item.setText(flag == 0 ? "质保" : "评论");
                    break;
                case 3:
                    item.setText(flag == 0 ? "评论" : "质保");
                    break;
                default:
                    break;
            }
            list.add(item);
        }
        return list;
    }


}
