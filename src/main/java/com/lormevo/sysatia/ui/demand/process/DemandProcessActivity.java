/*
 * Shows the progress of one demand order to either the flyer or the employer, using the role,
 * order id and cost state read from the launch extras in initView. The role sets which of the two
 * buttons is shown first, then the cost state picks the status note and the highlighted step, and
 * may hide or show the finish button again. Clicks go through onViewClicked to the presenter, the
 * evaluation screen or a problem dialog. showProblemState and showFinishedState repeat the
 * matching initView branches so an already loaded screen can be moved to those states.
 */
package com.lormevo.sysatia.ui.demand.process;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.ui.activity.BaseActivity;
import com.lormevo.sysatia.utils.ActivityNavigator;
import com.lormevo.sysatia.utils.CommonDialogUtil;
import com.lormevo.sysatia.utils.ResUtils;
import com.lormevo.sysatia.ui.demand.evaluate.DemandEvaluateActivity;
import com.lormevo.sysatia.ui.dialog.DemandProblemDialog;
import com.lormevo.sysatia.widget.stepview.HorizontalStepView;
import com.lormevo.sysatia.widget.stepview.StepItem;

import java.util.ArrayList;

public class DemandProcessActivity extends BaseActivity {

    /**
     * Values of the costState extra; 2 has no constant and, like STATE_FINISHED, falls into the
     * default finished branch of initView.
     */
    public static final int STATE_UNPAID = 0;
    public static final int STATE_PAID = 1;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_PROBLEM = 4;

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.menu_right_operate)
    ImageView menuRightOperate;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    @BindView(R.id.btn_finish_check)
    public Button btnFinishCheck;
    @BindView(R.id.btn_go_evaluate)
    Button btnGoEvaluate;
    /**
     * Created in initView, so it is null until initView has run.
     */
    public DemandProcessPresenter presenter;
    /**
     * The three fixed steps, paid, checking and received; every setSteps call passes this same
     * list and only the index changes.
     */
    private ArrayList<StepItem> stepList;
    private int costState;
    private boolean isFlyer;
    private boolean isFlyerEvaluated;//飞手是否已经评价
    /**
     * Read from the extras and handed to the presenter, the evaluation screen and the problem
     * dialog; stays null when no extras were given.
     */
    private String demandId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_process;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        presenter = new DemandProcessPresenter(this);
        // The step list must be filled before the switch below, since every branch hands it to
        // stepView.
        stepList = new ArrayList<>();
        StepItem step1 = new StepItem("已支付", 1);
        StepItem step2 = new StepItem("验收中", 1);
        StepItem step3 = new StepItem("到账", 1);
        stepList.add(step1);
        stepList.add(step2);
        stepList.add(step3);

        // With no extras, every field keeps its default, no steps are set on stepView and both
        // buttons keep their layout visibility.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //是否飞手身份
            isFlyer = bundle.getBoolean("flyer");
            demandId = bundle.getString("demandId");
            // A missing "flyer" key reads as false, so the employer branch runs. Flyers never see
            // the finish button and see evaluate only until they have evaluated; employers see
            // finish but never evaluate.
            if (isFlyer) {
                btnFinishCheck.setVisibility(View.GONE);
                isFlyerEvaluated = bundle.getBoolean("flyerEvaluateState");
                if (isFlyerEvaluated) {
                    btnGoEvaluate.setVisibility(View.GONE);//已经评价隐藏
                } else {
                    btnGoEvaluate.setVisibility(View.VISIBLE);//未评价显示
                }
            } else {
                btnFinishCheck.setVisibility(View.VISIBLE);
                btnGoEvaluate.setVisibility(View.GONE);
            }

            //费用状态
            costState = bundle.getInt("costState");
            // The cost state is applied after the role so its branches can override
            // btnFinishCheck; a missing key reads as 0 and shows the unpaid state. The step index
            // goes -1 for unpaid, 1 for paid or problem, 2 for finished.
            switch (costState) {
                case STATE_UNPAID://0
                    //未付款
                    if (isFlyer) {
                        tvOrderNote.setText("等待雇主付款...");
                    } else {
                        tvOrderNote.setText("您尚未付款...");
                    }
                    // An unpaid order cannot be finished, so the button is hidden even for the
                    // employer.
                    btnFinishCheck.setVisibility(View.GONE);
                    stepView.setSteps(stepList, -1);
                    break;
                case STATE_PAID://1
                    //已付款
                    if (isFlyer) {
                        tvOrderNote.setText("雇主已付款！进入审核期...");
                    } else {
                        tvOrderNote.setText("您已付款，如无问题，钱7天后会自动打入飞手账户，如有问题请点击遇到问题或联系客服！");
                        btnFinishCheck.setVisibility(View.VISIBLE);
                    }
                    stepView.setSteps(stepList, 1);
                    break;
                case STATE_PROBLEM://4
                    tvOrderNote.setText("作业出现问题，请双方协商解决...");
                    stepView.setSteps(stepList, 1);
                    // For a flyer the button stays hidden from the role check above.
                    if (!isFlyer) {
                        btnFinishCheck.setVisibility(View.VISIBLE);
                    }
                    break;
                // Catches STATE_FINISHED (3) and any other unlisted value, for example 2.
                default:
                    tvOrderNote.setText("作业单完成！");
                    if (!isFlyer) {
                        btnFinishCheck.setVisibility(View.GONE);
                    }
                    stepView.setSteps(stepList, 2);
                    break;
            }
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        // Clears the action bar's own title so only toolBarTitle shows the screen name.
        getSupportActionBar().setTitle((CharSequence) null);
        toolBarTitle.setText(R.string.demandProcess);
    }


    /**
     * tv_have_problem has no bound field; it is wired here only for clicks.
     */
    @OnClick({R.id.tv_have_problem, R.id.btn_finish_check, R.id.btn_go_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_evaluate:
                //飞手跳转评价
                if (isFlyer) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("flyer", true);
                    bundle.putString("demandId", demandId);
                    ActivityNavigator.open((Activity) context, DemandEvaluateActivity.class, bundle);
                    finish();
                }
                break;
            case R.id.btn_finish_check:
                //完成作业
                presenter.finishDemand(demandId, user.getUserId());
                break;
            case R.id.tv_have_problem:
                // Flyers get a contact dialog; employers get DemandProblemDialog carrying the
                // order id and the cost state read at start.
                if (isFlyer) {
                    //飞手交给客服
                    CommonDialogUtil.showCommonDialog(context, null, ResUtils.getString(R.string.contactUs), null, true);
                } else {
                    //雇主打开问题对话框
                    DemandProblemDialog dialog = new DemandProblemDialog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("demandId", demandId);
                    bundle1.putInt("costState", costState);
                    dialog.setArguments(bundle1);
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the STATE_PROBLEM branch of initView for a screen already shown; costState stays as
     * read from the extras.
     */
    public void showProblemState() {
        tvOrderNote.setText("作业出现问题，请双方协商解决...");
        stepView.setSteps(stepList, 1);
        if (!isFlyer) {
            btnFinishCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the default finished branch of initView; costState stays as read from the extras.
     */
    public void showFinishedState() {
        tvOrderNote.setText("作业单完成！");
        if (!isFlyer) {
            btnFinishCheck.setVisibility(View.GONE);
        }
        stepView.setSteps(stepList, 2);
    }
}
