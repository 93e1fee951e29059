/*
 * Shows the progress of one order and a rating form for the other party. What it displays is
 * chosen from intent extras. Ratings, payment confirmation and problem reports go to an
 * EvaluatePresenterImpl. beforeCreate loads the user and builds the presenter, initViews registers
 * the five rating bars, and initData builds the three steps, the default rating objects and the
 * visibility of each section. Rating changes write into the shared demand and flyer objects; the
 * publish buttons add ids and comment text to them and pass them to the presenter. The employer
 * side can show llEvaluateFlyer, whose bars fill demand, and the flyer side can show
 * llEvaluateDemand, whose bars fill flyer.
 */
package com.lormevo.sysatia.ui.evaluate.evaluate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateDemand;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateFlyer;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.stepview.HorizontalStepView;
import com.lormevo.sysatia.widget.stepview.StepItem;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Serves as the presenter's view and as the listener for all five rating bars, so a single
 * onRatingChanged handles every bar and tells them apart by view id.
 */
public class EvaluateActivity extends BaseActivity
        implements EvaluateContract.EvaluateView, MaterialRatingBar.OnRatingChangeListener {


    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * The rtFlyer bars fill demand; each bar has a tvEffect label next to it that shows the text
     * for its current whole-number rating.
     */
    @BindView(R.id.rt_flyer_order_real)
    MaterialRatingBar rtFlyerOrderReal;
    @BindView(R.id.tv_effect_flyer_order_real)
    TextView tvEffectFlyerOrderReal;
    @BindView(R.id.rt_flyer_hezuotd)
    MaterialRatingBar rtFlyerHezuotd;
    @BindView(R.id.tv_effect_flyer_hezuotd)
    TextView tvEffectFlyerHezuotd;
    @BindView(R.id.et_flyer_evaluate)
    EditText etFlyerEvaluate;
    @BindView(R.id.btn_flyer_publish_evalute)
    Button btnFlyerPublishEvalute;
    /**
     * Visible only on the employer side, only while publisherEvaluateState is not 1, and only when
     * orderState is 4, 5 or 6.
     */
    @BindView(R.id.ll_evaluate_flyer)
    LinearLayout llEvaluateFlyer;
    /**
     * The rtUser bars fill flyer; each one has a tvEffect label that follows the same rules as the
     * rtFlyer bars.
     */
    @BindView(R.id.rt_user_zuoyxl)
    MaterialRatingBar rtUserZuoyxl;
    @BindView(R.id.tv_effect_user_zuoyxl)
    TextView tvEffectUserZuoyxl;
    @BindView(R.id.rt_user_hezuotd)
    MaterialRatingBar rtUserHezuotd;
    @BindView(R.id.tv_effect_user_hezuotd)
    TextView tvEffectUserHezuotd;
    @BindView(R.id.rt_user_zuoyxg)
    MaterialRatingBar rtUserZuoyxg;
    @BindView(R.id.tv_effect_user_zuoyxg)
    TextView tvEffectUserZuoyxg;
    @BindView(R.id.et_user_evaluate)
    EditText etUserEvaluate;
    @BindView(R.id.btn_user_publish_evalute)
    Button btnUserPublishEvalute;
    /**
     * Visible only on the flyer side, only while flyerEvaluateState is not 1, and only when
     * orderState is 4, 5 or 6.
     */
    @BindView(R.id.ll_evaluate_demand)
    LinearLayout llEvaluateDemand;

    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    /**
     * Ends up visible only on the employer side with orderState 4 or 5; the flyer branch, state 6
     * and the default branch all hide it.
     */
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Ends up visible only on the employer side with orderState 4; states 5, 6 and the default
     * branch hide it.
     */
    @BindView(R.id.btn_problem)
    Button btnProblem;
    /**
     * Its visibility matches the evaluation section of the current side, because both are set
     * together in initData.
     */
    @BindView(R.id.layout_evaluate_note)
    LinearLayout layoutEvaluateNote;

    /**
     * Every button action (submit, complete payment, report problem) goes through this, so it must
     * exist before any button is clicked.
     */
    private EvaluatePresenterImpl presenter;

    @Override
    public void onRefresh() {
        // Each call builds a new presenter with this activity as its view and drops the previous
        // one.
        presenter = new EvaluatePresenterImpl(this);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message, 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void beforeCreate() {
        // userInfo is inherited; the publish clicks later read its user id into the tk field, so
        // it has to be set before either publish button is used.
        userInfo = FlyApplication.getInstance().getUserInfo();
        onRefresh();
    }

    @Override
    public void initViews() {
        setSupportActionBar(toolBar);
        setupActionBar();
        setTextAndStopLoading(toolBarTitle, "评论");
        // Without these registrations, demand and flyer would keep their start values of "4" and
        // the tvEffect labels would never change.
        rtFlyerOrderReal.setOnRatingChangeListener(this);
        rtFlyerHezuotd.setOnRatingChangeListener(this);
        rtUserZuoyxl.setOnRatingChangeListener(this);
        rtUserHezuotd.setOnRatingChangeListener(this);
        rtUserZuoyxg.setOnRatingChangeListener(this);
    }

    /**
     * Built once in initData and reused by updateStep, so updateStep depends on initData having
     * run.
     */
    private ArrayList<StepItem> stepItems;
    /**
     * Filled by the rtFlyer bars and the btn_flyer_publish_evalute click, then passed to
     * presenter.submitDemand.
     */
    private EvaluateDemand demand;
    /**
     * Filled by the rtUser bars and the btn_user_publish_evalute click, then passed to
     * presenter.submitFlyer.
     */
    private EvaluateFlyer flyer;
    /**
     * demandId goes into f_reqid of both objects. userId defaults to null when the extra is absent
     * and goes only into flyer.f_itemid.
     */
    private String demandId,userId;
    /**
     * Decides the step index and note text. Only 4, 5 and 6 have their own cases; any other value,
     * including 0 when the extra is missing, takes the default branch.
     */
    private int orderState;
    /**
     * A value of 1 hides the employer's evaluation section and note; any other value shows them,
     * unless orderState hides them later.
     */
    private int publisherEvaluateState;
    private int flyerEvaluateState;
    /**
     * Read only on the employer side. On the flyer side it stays null, and the pay and problem
     * buttons that use it are hidden there.
     */
    private String orderId;
    @Override
    public void initData(Bundle state) {
        // Three steps in a fixed order; orderState later chooses the index that setSteps receives.
        stepItems = new ArrayList<>();
        StepItem step1 = new StepItem("已支付", 1);
        StepItem step2 = new StepItem("验收中", 1);
        StepItem step3 = new StepItem("到账", 1);
        stepItems.add(step1);
        stepItems.add(step2);
        stepItems.add(step3);

        // These start values are submitted for any bar the user never moves, because only
        // onRatingChanged overwrites them.
        demand = new EvaluateDemand();
        demand.f_really = "4";
        demand.f_attitude = "4";


        flyer = new EvaluateFlyer();
        flyer.f_efficiency = "4";
        flyer.f_attitude = "4";
        flyer.f_effect = "4";

        // getExtras() must return a bundle, since it is used without a null check. isFlyer
        // defaults to true when the key is missing.
        Bundle bundle = getIntent().getExtras();
        boolean isFlyer = bundle.getBoolean("isFlyer",true);

        demandId = bundle.getString("demandId");
        userId = bundle.getString("userId", null);


        // Flyer branch: the employer-side section and both money buttons are hidden, and
        // flyerEvaluateState alone decides whether the rating form for the employer appears.
        if (isFlyer){   //飞手端
            llEvaluateFlyer.setVisibility(View.GONE);
            orderState = bundle.getInt("orderState");
            flyerEvaluateState = bundle.getInt("flyerEvaluateState");
            btnPayNow.setVisibility(View.GONE);
            btnProblem.setVisibility(View.GONE);
            if (flyerEvaluateState == 1) {
                layoutEvaluateNote.setVisibility(View.GONE);
                llEvaluateDemand.setVisibility(View.GONE);
            }else {
                layoutEvaluateNote.setVisibility(View.VISIBLE);
                llEvaluateDemand.setVisibility(View.VISIBLE);
            }
        }else {     //雇主端
            // Employer branch: the money buttons start visible and the flyer-side section is
            // hidden; publisherEvaluateState decides whether llEvaluateFlyer and the note appear.
            btnPayNow.setVisibility(View.VISIBLE);
            btnProblem.setVisibility(View.VISIBLE);
            llEvaluateDemand.setVisibility(View.GONE);
            orderState = bundle.getInt("orderState");
            orderId = bundle.getString("orderId");
            publisherEvaluateState = bundle.getInt("publisherEvaluateState");
            if (publisherEvaluateState == 1) {
                layoutEvaluateNote.setVisibility(View.GONE);
                llEvaluateFlyer.setVisibility(View.GONE);
            }else {
                layoutEvaluateNote.setVisibility(View.VISIBLE);
                llEvaluateFlyer.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the side-specific setup, so the hides here take effect. Example: flyer side,
        // flyerEvaluateState 0, orderState 3. The branch above shows llEvaluateDemand, then the
        // default case hides it again and passes -1 as the step index.
        switch (orderState) {
            case 4:
                // State 4: step index 1, with note text that differs by side; the buttons keep
                // their side-specific visibility.
                stepView.setSteps(stepItems, 1);
                if (isFlyer){
                    tvOrderNote.setText("雇主已付款！进入审核期...");
                }else {
                    tvOrderNote.setText("您已付款，如无问题，钱7天后会自动打入飞手账户，如有问题请点击遇到问题或联系客服！");
                }

                break;
            case 5:
                // State 5 keeps step index 1 and hides only the problem button, so the employer
                // can still confirm acceptance with pay-now.
                stepView.setSteps(stepItems, 1);
                btnProblem.setVisibility(View.GONE);
                tvOrderNote.setText("作业出现问题，请双方协商解决...");

                break;
            case 6:
                // State 6 uses index 2 and hides both money buttons; the evaluation sections keep
                // the visibility set above.
                stepView.setSteps(stepItems, 2);
                tvOrderNote.setText("作业单完成！");
                btnProblem.setVisibility(View.GONE);
                btnPayNow.setVisibility(View.GONE);
                break;
            default:
                if (isFlyer) {
                    tvOrderNote.setText("等待雇主付款...");
                } else {
                    tvOrderNote.setText("飞手尚未完成作业...");
                }
                if (btnPayNow != null){
                    btnPayNow.setVisibility(View.GONE);
                }
                if (btnProblem != null){
                    btnProblem.setVisibility(View.GONE);
                }
                layoutEvaluateNote.setVisibility(View.GONE);
                llEvaluateFlyer.setVisibility(View.GONE);
                layoutEvaluateNote.setVisibility(View.GONE);
                llEvaluateDemand.setVisibility(View.GONE);

                // -1 is passed for every state other than 4, 5 and 6.
                stepView.setSteps(stepItems, -1);

        }
    }

    @Override
    public void showFlyer(EvaluateFlyer flyer) {
        // Forwards the filled object to presenter.submitFlyer; nothing is displayed here.
        presenter.submitFlyer(flyer);
    }

    @Override
    public void showDemand(EvaluateDemand demand) {
        // Forwards the filled object to presenter.submitDemand.
        presenter.submitDemand(demand);
    }

    /**
     * One handler for all five buttons: the binding class sends each click here with the clicked
     * view, and the view id picks the action.
     */
    @OnClick({R.id.btn_pay_now, R.id.btn_contact, R.id.btn_problem, R.id.btn_flyer_publish_evalute, R.id.btn_user_publish_evalute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the positive button calls completePayment; the negative one has no callback.
            case R.id.btn_pay_now:
                //下面是选择对话框
                new MaterialDialog.Builder(context)
                        .title("完成验收")
                        .content("是否完成验收，将作业金立即从平台打入飞手账户中").
                        negativeText(R.string.disagree).positiveText(R.string.agree).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                presenter.completePayment(orderId);
                            }
                        })
                        .show();
                break;
            case R.id.btn_contact:
                UiUtil.showCallDialog(context,null, "联系客服","",true);
                break;
            case R.id.btn_problem:
                // Confirming calls presenter.submitProblem with the employer-side orderId.
                new MaterialDialog.Builder(context)
                        .title(R.string.HaveProblem)
                        .content("验收有问题平台将冻结飞手作业金，等解决后请您点击 <完成验收> 解冻飞手作业金").
                        negativeText(R.string.disagree).positiveText(R.string.agree).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                presenter.submitProblem(orderId);
                            }
                        })
                        .show();
                break;
            case R.id.btn_flyer_publish_evalute:
                // Fills demand with the user id as tk, the demand id and the trimmed comment, then
                // submits it; an empty field is sent as an empty string. The ratings are already
                // in demand from onRatingChanged or the start values.
                demand.tk = userInfo.getUserId();
                demand.f_reqid = demandId;
                demand.f_description = etFlyerEvaluate.getText().toString().trim();
                showDemand(demand);
                break;
            case R.id.btn_user_publish_evalute:
                // Fills flyer the same way and also sets f_itemid to userId, which may be null.
                flyer.tk = userInfo.getUserId();
                flyer.f_reqid = demandId;
                flyer.f_itemid = userId;
                flyer.f_description = etUserEvaluate.getText().toString().trim();
                showFlyer(flyer);
                break;
        }
    }


    /**
     * Each bar id maps to one field and one label. The rating is cast to int, which drops any
     * fraction, stored as a decimal string, and the label is set from rating_level_N. Example: 3.5
     * stores "3" and shows rating_level_3. A value outside 0 to 5 is still stored, but the label
     * stays as it was.
     */
    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        switch (ratingBar.getId()){
            // The rt_flyer bars write demand; the rt_user cases below write flyer.
            case R.id.rt_flyer_hezuotd:
                demand.f_attitude = (int) rating+"";
                switch ((int) rating){
                    case 0:
                        tvEffectFlyerHezuotd.setText(getResources().getString(R.string.rating_level_0));
                        break;
                    case 1:
                        tvEffectFlyerHezuotd.setText(getResources().getString(R.string.rating_level_1));
                        break;
                    case 2:
                        tvEffectFlyerHezuotd.setText(getResources().getString(R.string.rating_level_2));
                        break;
                    case 3:
                        tvEffectFlyerHezuotd.setText(getResources().getString(R.string.rating_level_3));
                        break;
                    case 4:
                        tvEffectFlyerHezuotd.setText(getResources().getString(R.string.rating_level_4));
                        break;
                    case 5:
                        tvEffectFlyerHezuotd.setText(getResources().getString(R.string.rating_level_5));
                        break;
                }
                break;
            case R.id.rt_flyer_order_real:
                demand.f_really = (int) rating + "";
                switch ((int) rating){
                    case 0:
                        tvEffectFlyerOrderReal.setText(getResources().getString(R.string.rating_level_0));
                        break;
                    case 1:
                        tvEffectFlyerOrderReal.setText(getResources().getString(R.string.rating_level_1));
                        break;
                    case 2:
                        tvEffectFlyerOrderReal.setText(getResources().getString(R.string.rating_level_2));
                        break;
                    case 3:
                        tvEffectFlyerOrderReal.setText(getResources().getString(R.string.rating_level_3));
                        break;
                    case 4:
                        tvEffectFlyerOrderReal.setText(getResources().getString(R.string.rating_level_4));
                        break;
                    case 5:
                        tvEffectFlyerOrderReal.setText(getResources().getString(R.string.rating_level_5));
                        break;
                }
                break;
            case R.id.rt_user_hezuotd:
                flyer.f_attitude = (int) rating + "";
                switch ((int) rating){
                    case 0:
                        tvEffectUserHezuotd.setText(getResources().getString(R.string.rating_level_0));
                        break;
                    case 1:
                        tvEffectUserHezuotd.setText(getResources().getString(R.string.rating_level_1));
                        break;
                    case 2:
                        tvEffectUserHezuotd.setText(getResources().getString(R.string.rating_level_2));
                        break;
                    case 3:
                        tvEffectUserHezuotd.setText(getResources().getString(R.string.rating_level_3));
                        break;
                    case 4:
                        tvEffectUserHezuotd.setText(getResources().getString(R.string.rating_level_4));
                        break;
                    case 5:
                        tvEffectUserHezuotd.setText(getResources().getString(R.string.rating_level_5));
                        break;
                }
                break;
            case R.id.rt_user_zuoyxg:
                flyer.f_effect = (int) rating + "";
                switch ((int) rating){
                    case 0:
                        tvEffectUserZuoyxg.setText(getResources().getString(R.string.rating_level_0));
                        break;
                    case 1:
                        tvEffectUserZuoyxg.setText(getResources().getString(R.string.rating_level_1));
                        break;
                    case 2:
                        tvEffectUserZuoyxg.setText(getResources().getString(R.string.rating_level_2));
                        break;
                    case 3:
                        tvEffectUserZuoyxg.setText(getResources().getString(R.string.rating_level_3));
                        break;
                    case 4:
                        tvEffectUserZuoyxg.setText(getResources().getString(R.string.rating_level_4));
                        break;
                    case 5:
                        tvEffectUserZuoyxg.setText(getResources().getString(R.string.rating_level_5));
                        break;
                }
                break;
            case R.id.rt_user_zuoyxl:
                flyer.f_efficiency = (int) rating + "";
                switch ((int) rating){
                    case 0:
                        tvEffectUserZuoyxl.setText(getResources().getString(R.string.rating_level_0));
                        break;
                    case 1:
                        tvEffectUserZuoyxl.setText(getResources().getString(R.string.rating_level_1));
                        break;
                    case 2:
                        tvEffectUserZuoyxl.setText(getResources().getString(R.string.rating_level_2));
                        break;
                    case 3:
                        tvEffectUserZuoyxl.setText(getResources().getString(R.string.rating_level_3));
                        break;
                    case 4:
                        tvEffectUserZuoyxl.setText(getResources().getString(R.string.rating_level_4));
                        break;
                    case 5:
                        tvEffectUserZuoyxl.setText(getResources().getString(R.string.rating_level_5));
                        break;
                }
                break;
        }
    }

    /**
     * Shows a success toast and then closes the activity.
     */
    public void onEvaluateSuccess() {
        ToastUtils.show("评论成功", 1);
        finish();
    }

    /**
     * Redraws the step bar at index i, using the steps built in initData.
     */
    public void updateStep(int i) {
        stepView.setSteps(stepItems, i);
    }
}
