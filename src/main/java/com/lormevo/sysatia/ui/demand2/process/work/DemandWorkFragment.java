/*
 * Shows the work stage of a demand's process. It reads a stage flag, the demand id and a
 * serialized demand detail from its arguments. It fills the header, process view and task fields,
 * then derives the note text and one action button from flag, task state and cost state. With flag
 * 1, a click asks DemandWorkPresenter to finish the demand once the task time has passed. With
 * flag 0, a click opens WorkPayActivity with the detail. initView reads the fields initData sets,
 * so initData has to run first.
 */
package com.lormevo.sysatia.ui.demand2.process.work;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.demand.FinishDemandBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessActivity;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessBaseFragment;
import com.lormevo.sysatia.ui.pay.WorkPayActivity;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.sysatia.mvp.IPresenter;
import com.sysatia.common.CountFormat;
import com.sysatia.common.DebugLog;
import com.sysatia.widget.process.ProcessView;
import com.sysatia.widget.simpleview.SimpleTitleDesView;

public class DemandWorkFragment extends DemandProcessBaseFragment {
    public static final String TAG = "DemandWorkFragment";
    @BindView(R.id.tvEditDemand)
    TextView tvEditDemand;
    @BindView(R.id.stdv_detailArea)
    SimpleTitleDesView stdvDetailArea;
    @BindView(R.id.stdv_startTime)
    SimpleTitleDesView stdvStartTime;
    @BindView(R.id.stdv_workDuration)
    SimpleTitleDesView stdvWorkDuration;
    @BindView(R.id.stdv_medicineType)
    SimpleTitleDesView stdvMedicineType;
    @BindView(R.id.stdv_cropType)
    SimpleTitleDesView stdvCropType;
    @BindView(R.id.stdv_address)
    SimpleTitleDesView stdvAddress;
    @BindView(R.id.ll_demand_title)
    LinearLayout llDemandTitle;
    @BindView(R.id.processView)
    ProcessView processView;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_finish_demand)
    Button tvFinishDemand;
    @BindView(R.id.ll_control)
    LinearLayout llControl;

    //在哪个进度阶段
    private int flag;
    //从详情接口中拿，之后可以获取飞手userId
    private DemandDetailInfo.DataBean demandDetail;
    private String demandId;
    /**
     * This is null when the arguments carry no detail or the detail has no task info. initView and
     * the click handler check it together with taskState, which defaults to 0, and costState,
     * which starts at -1 so that no costState == 0 branch fires without task info.
     */
    private DemandDetailInfo.DataBean.TaskInfoBean taskInfo;
    //任务状态,取DemandDetail taskInfo里的数据
    private int taskState;
    //交易状态
    private int costState = -1;

    @Override
    public IPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_work;
    }

    public DemandWorkPresenter createPresenter (){
        return new DemandWorkPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing flag becomes -1, which matches neither stage. The note may still show, but the
        // button is disabled and a click does nothing.
        flag = bundle.getInt("flag", -1);
        demandId = bundle.getString("demandId");
        // The same detail object is later put into the bundle for WorkPayActivity when flag is 0.
        demandDetail = (DemandDetailInfo.DataBean) bundle.getSerializable("demandDetail");
        taskInfo = demandDetail != null ? demandDetail.getTaskInfo() : null;
        if (demandDetail != null && taskInfo != null) {
            taskState = taskInfo.getState();
            costState = taskInfo.getCostState();
            DebugLog.info(TAG, "initData: "+flag);
        }else {
            // Only a message is shown here. taskState stays 0 and costState -1, so initView hides
            // the note and disables the button whatever the flag.
            showMessage("数据错误，请返回重试",2);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without a detail or its task info, the header, process view and task fields stay
        // unfilled. The note and button below still run on the defaulted states.
        if (demandDetail != null && taskInfo != null) {

            // This re-reads the task info through getTaskInfo into a local that shadows the field
            // of the same name.
            DemandDetailInfo.DataBean.TaskInfoBean taskInfo = demandDetail.getTaskInfo();
            bindTaskInfo(llDemandTitle, taskInfo);
            processView.setProcessData(buildProcessItems(flag, 2));
            //赋值
            showTaskInfo(taskInfo);
        }

        tvNote.setVisibility(View.VISIBLE);

        //赋值注意事项
        if (flag == 0 && taskState == 1 && costState == 0){
            // For example, flag 0, taskState 1 and costState 0 give the payment-due note. Flag 0
            // with taskState 2 gives the not-yet-finished note. Any other flag with taskState 2
            // gives the arrive-before-start note. Every other combination hides the note.
            tvNote.setText("订单已完成，请及时付款");
        }else if (taskState == 2){
            if (flag == 0){
                tvNote.setText("订单暂未完成，无需付款");
            }else {
                tvNote.setText("请在开始时间前到达作业地点，以免影响作业");
        }} else {
            tvNote.setVisibility(View.GONE);
        }


        //赋值进入支付界面、完成按钮
        tvFinishDemand.setText(flag == 0 ? "支付作业费" : "完成作业");

        //赋值支付按钮,支付按钮点击进入支付界面，完成按钮点后向后台传递
        if((flag == 1 && taskState != 1 && taskInfo != null)){
            // For the finisher with task info, the button is enabled in every task state except 1.
            tvFinishDemand.setClickable(true);
            // White text on the green background marks the enabled state, and the other branches
            // reuse this pairing.
            tvFinishDemand.setTextColor(getResources().getColor(R.color.colorWhite));
            tvFinishDemand.setBackgroundResource(R.drawable.bg_btn_green_green_4dp);
        }else if ((costState == 0 && flag == 0) && taskState == 1){
            // The payer side is enabled only in the same case that shows the payment-due note.
            tvFinishDemand.setClickable(true);
            tvFinishDemand.setTextColor(getResources().getColor(R.color.colorWhite));
            tvFinishDemand.setBackgroundResource(R.drawable.bg_btn_green_green_4dp);
        }else{
            // Every remaining case, including a missing task info or a flag of -1, gets the gray
            // unclickable style.
            tvFinishDemand.setClickable(false);
            tvFinishDemand.setTextColor(getResources().getColor(R.color.unClickable));
            tvFinishDemand.setBackgroundResource(R.drawable.bg_btn_white_gray_4dp);
        }

    }

    private void showTaskInfo(DemandDetailInfo.DataBean.TaskInfoBean taskInfo) {
        stdvDetailArea.setDes(CountFormat.formatCount(taskInfo.getTaskArea()) + "亩");
        // The task time is divided by 1000 before formatting, and the pattern uses a 12-hour clock
        // with an AM/PM marker.
        stdvStartTime.setDes(DateUtils.formatDate("yyyy.MM.dd a hh:mm", taskInfo.getTaskTime()/ 1000L));
        stdvWorkDuration.setDes(taskInfo.getTask_duration() + "天");
        stdvMedicineType.setDes(taskInfo.getCropStatus());
        stdvCropType.setDes(taskInfo.getCrop());
        tvEditDemand.setVisibility(View.GONE);
        // The four parts are joined with no separators, and a null part would appear as the text
        // "null".
        stdvAddress.setDes(taskInfo.getProvince() + taskInfo.getCity() + taskInfo.getArea() + taskInfo.getAddress());
    }


    @OnClick(R.id.tv_finish_demand)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish_demand:
                if (flag == 1) {//飞手可以点击
                    // The raw task time is compared with System.currentTimeMillis(). The request
                    // carries the accepting user's id from the detail's accept info plus the
                    // demand id.
                    if (System.currentTimeMillis() > taskInfo.getTaskTime()) {//开始时间的判断
                        ((DemandWorkPresenter) presenter).finishDemand(new FinishDemandBody(demandDetail.getAcceptInfo().getUserId(), demandId));
                    } else {
                        showMessage("尚未到作业时间");
                    }

                } else if (flag == 0) {
                    // The detail is passed under the key demandDetails, not the demandDetail key
                    // this fragment reads, with isFromDemand set to true.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromDemand", true);
                    bundle.putSerializable("demandDetails", demandDetail);
                    IntentUtils.startActivity(getActivity(), WorkPayActivity.class, bundle);
                }
                break;
        }
    }


    //在任务完成后执行
    public void onFinishSuccess() {
        ((DemandProcessActivity) getActivity()).refreshDemand();
    }


}
