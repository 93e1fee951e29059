/*
 * Shows the quality-check step of a task, with texts and controls that depend on whether the
 * viewer is the publisher (flag 0) or not. initData reads flag, costState, demandId and
 * demandDetail from the arguments. initView uses them to fill the notes and shows the control row,
 * the report icon and the fourth note only for flag 0. onViewClicked handles four views: report
 * opens DemandReportActivity unless a report already exists, contact opens a call dialog, and the
 * freeze and perfect-job actions each ask for confirmation through showConfirmDialog before
 * calling DemandQualityPresenter.
 */
package com.lormevo.sysatia.ui.demand2.process.quality;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.body.FreezeMoneyBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessBaseFragment;
import com.lormevo.sysatia.ui.demand2.report.DemandReportActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.sysatia.mvp.IPresenter;
import com.sysatia.widget.process.ProcessView;

public class DemandQualityFragment extends DemandProcessBaseFragment {

    @BindView(R.id.ll_demand_title)
    LinearLayout llDemandTitle;
    @BindView(R.id.tv_first_note)
    TextView tvFirstNote;
    @BindView(R.id.tv_wonderful_job)
    TextView tvWonderfulJob;
    @BindView(R.id.processView)
    ProcessView processView;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_third_note)
    TextView tvThirdNote;
    @BindView(R.id.tv_fourth_note)
    TextView tvFourthNote;
    @BindView(R.id.tv_second_note)
    TextView tvSecondNote;
    @BindView(R.id.iv_report)
    ImageView tvReport;
    @BindView(R.id.fourthPoint)
    View fourthPoint;
    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @BindView(R.id.ll_control)
    LinearLayout llControl;

    /**
     * Payment state taken from the arguments. For non-publishers it picks the third note for
     * values 0 to 4, and the value 4 also blocks a second freeze.
     */
    private int costState;
    private String demandId;
    private int flag; // 0: publisher
    private DemandDetailInfo.DataBean demandDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_quality;
    }

    @Override
    public IPresenter createPresenter() {
        return createQualityPresenter();
    }

    public DemandQualityPresenter createQualityPresenter() {
        return new DemandQualityPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        // -1 when the key is absent, which sends every flag check in this class down its
        // non-publisher branch.
        flag = arguments.getInt("flag", -1);
        // getInt without a default yields 0 for a missing key, so a non-publisher then sees the
        // case 0 text.
        costState = arguments.getInt("costState");
        demandId = arguments.getString("demandId");
        demandDetail = (DemandDetailInfo.DataBean) arguments.getSerializable("demandDetail");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        llControl.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        bindTaskInfo(llDemandTitle, demandDetail.getTaskInfo());
        // The second argument is 3 for the publisher and 4 otherwise, the opposite of the values
        // DemandCommentFragment passes.
        processView.setProcessData(buildProcessItems(flag, flag == 0 ? 3 : 4));
        tvFirstNote.setText(flag == 0 ?
                "质检期7日，在此期间你可以检测飞手的作业质量和病虫害防治效果" :
                "质检期7日，检测你的作业无质量问题后，你的作业费便会到账");
        tvSecondNote.setText("如有疑问或纠纷请联系我们");

        if (flag == 0) {
            tvThirdNote.setText("如作业有严重质量问题，你可以冻结作业费用");
        } else {
            // Starts as the case 1 text, so any costState outside 0 to 4 falls through the switch
            // and shows the same note as case 1.
            String content = "质检期7日，检测你的作业无质量问题后，你的作业费便会到账";
            switch (costState) {
                case 0:
                    content = "请等待雇主付款";
                    break;
                case 1:
                    content = "质检期7日，检测你的作业无质量问题后，你的作业费便会到账";
                    break;
                case 2:
                    content = "支付出现问题，请等待解决，如有问题请联系客服";
                    break;
                case 3:
                    content = "恭喜你，作业费已到账, 雇主对你的作业非常满意";
                    break;
                case 4:
                    content = "你的作业有问题，请与雇主联系并协商";
                    break;
            }
            tvThirdNote.setText(content);
        }

        // The text is set for every viewer, but the note, its marker and the report icon are
        // hidden unless flag is 0.
        tvFourthNote.setText("如果对飞手这次作业非常满意，可点击“完美的作业”飞手便会直接收到作业费");
        tvFourthNote.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        fourthPoint.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        tvReport.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_report, R.id.tv_contact_us, R.id.tv_freeze_money, R.id.tv_wonderful_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                // When the task info's flag is set, a message is shown instead of opening the
                // report screen, so a task is reported at most once through this path.
                if (demandDetail.getTaskInfo().isPlaitFlag()) {
                    showMessage("已经举报过了");
                } else {
                    Bundle bundle = new Bundle();
                    // The report screen receives the accepting user from the accept info as
                    // flyerId, along with the task id.
                    bundle.putString("flyerId", demandDetail.getAcceptInfo().getUserId());
                    bundle.putString("demandId", demandId);
                    IntentUtils.startActivity(getActivity(), DemandReportActivity.class, bundle);
                }
                break;
            case R.id.tv_contact_us:
                UiUtil.showCallDialog(getContext(), null, "联系我们", null, true);
                break;
            case R.id.tv_freeze_money:
                // cost state 4: the work fee is already frozen
                if (costState == 4) {
                    showMessage("作业金已被冻结过");
                } else {
                    // Every other cost state asks for confirmation first, and the freeze request
                    // reaches the presenter only when the positive button is pressed.
                    showConfirmDialog("冻结作业金", "如果飞手作业出现问题，可冻结作业金",
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ((DemandQualityPresenter) presenter).freezeMoney(new FreezeMoneyBody(demandDetail.getAcceptInfo().getUserId(), demandId));
                                }
                            });
                }
                break;
            case R.id.tv_wonderful_job:
                // Unlike freezing, this action is offered in every cost state. The presenter
                // receives the task info's user id and the task id.
                showConfirmDialog("完美的作业", "作业金会立即到达飞手",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ((DemandQualityPresenter) presenter).transferWorkFee(demandDetail.getTaskInfo().getUserId(), demandId);
                            }
                        });
                break;
        }
    }

    /**
     * Builds and shows a two-button dialog in which only the positive button runs the callback,
     * while the negative button just closes it.
     */
    private void showConfirmDialog(String title, String content, MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(getContext()).title((CharSequence) title)
                .content(content).positiveText("确定").negativeText("取消")
                .onPositive(callback).show();
    }

}
