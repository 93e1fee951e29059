/*
 * Lets either side of a demand rate the other. With the "flyer" extra true it rates the demand on
 * order truthfulness and cooperation attitude; otherwise it rates a flyer on work efficiency,
 * attitude and effect. initData reads the intent extras, builds the matching request body with
 * task and user ids, and shows only that side's panel. initView then seeds that panel's ratings at
 * 4 and registers the rating listener. onRatingChanged copies each bar's whole-number value into
 * the body as text and updates its label, and a publish button adds the trimmed comment and hands
 * the body to DemandEvaluatePresenter; because isFlyer and the bodies are shared state, initData
 * must run before initView and before any rating or click callback.
 */
package com.lormevo.sysatia.ui.demand.evaluate;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.ui.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.body.FlyerEvaluateDemandBody;
import com.lormevo.sysatia.model.entities.body.PublisherEvauateFlyer;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 需求评价
 */
public class DemandEvaluateActivity extends BaseActivity implements MaterialRatingBar.OnRatingChangeListener {
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.menu_right_operate)
    ImageView menuRightOperate;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.layout_evaluate_note)
    LinearLayout layoutEvaluateNote;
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
    @BindView(R.id.ll_evaluate_demand)
    LinearLayout llEvaluateDemand;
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
    @BindView(R.id.ll_evaluate_flyer)
    LinearLayout llEvaluateFlyer;


    //评价飞手
    private PublisherEvauateFlyer publisherFlyerBody;
    //评价需求
    private FlyerEvaluateDemandBody flyerDemandBody;
    /**
     * Created in initData and given the finished body when a publish button is clicked.
     */
    private DemandEvaluatePresenter presenter;
    //是否是飞手
    private boolean isFlyer;
    //需求id
    private String demandId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_demand;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The superclass runs first, so the inherited user field used below is whatever the base
        // class has set by this point.
        super.initData(savedInstanceState);
        presenter = new DemandEvaluatePresenter(this);
        // When the activity was started without extras, this block is skipped, isFlyer stays false
        // and neither body is created.
        Bundle extrad = getIntent().getExtras();
        if (extrad != null) {
            // Bundle.getBoolean returns false for a missing key, so an intent without "flyer"
            // opens the screen in publisher mode.
            isFlyer = extrad.getBoolean("flyer");
            demandId = extrad.getString("demandId");
            // Flyer mode builds only flyerDemandBody; publisherFlyerBody stays null for the rest
            // of the activity's life.
            if (isFlyer) {
                flyerDemandBody = new FlyerEvaluateDemandBody();
                flyerDemandBody.setTaskId(demandId);
                flyerDemandBody.setUserId(user.getUserId());
                llEvaluateDemand.setVisibility(View.VISIBLE);
                llEvaluateFlyer.setVisibility(View.GONE);
            } else {
                // Only the publisher path needs the id of the flyer being rated; a missing extra
                // yields null, which is stored as is.
                String flyerId = extrad.getString("flyerId");
                publisherFlyerBody = new PublisherEvauateFlyer();
                publisherFlyerBody.setTaskId(demandId);
                publisherFlyerBody.setUserId(user.getUserId());
                publisherFlyerBody.setFlyerId(flyerId);
                llEvaluateDemand.setVisibility(View.GONE);
                llEvaluateFlyer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The toolbar becomes the action bar and its built-in title is cleared, so only
        // toolBarTitle shows text.
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(null);
        setDefaultToolBarNavIcon();

        toolBarTitle.setText(R.string.evatution);

        // Depends on isFlyer and the body set in initData; the default 4 is written into the body
        // by hand because the listeners are not yet registered, and these calls leave the level
        // labels unchanged.
        if (isFlyer) {
            rtFlyerHezuotd.setRating((4.0f));
            rtFlyerOrderReal.setRating((4.0f));
            flyerDemandBody.setReally("4");
            flyerDemandBody.setAttitude("4");
        } else {
            rtUserHezuotd.setRating(4.0f);
            rtUserZuoyxg.setRating(4.0f);
            rtUserZuoyxl.setRating(4.0f);
            publisherFlyerBody.setAttitude("4");
            publisherFlyerBody.setEffect("4");
            publisherFlyerBody.setEfficiency("4");
        }
        // Registered only after seeding, so the setRating calls above raise no callback and do not
        // overwrite the body values.
        rtFlyerOrderReal.setOnRatingChangeListener(this);
        rtFlyerHezuotd.setOnRatingChangeListener(this);
        rtUserZuoyxl.setOnRatingChangeListener(this);
        rtUserHezuotd.setOnRatingChangeListener(this);
        rtUserZuoyxg.setOnRatingChangeListener(this);
    }

    @OnClick({R.id.btn_flyer_publish_evalute, R.id.btn_user_publish_evalute})
    public void onViewClicked(View view) {
        // Both buttons share this handler; the view id decides which body is completed and sent.
        switch (view.getId()) {
            case R.id.btn_flyer_publish_evalute:
                // The ratings are already in the body from seeding or onRatingChanged; only the
                // comment is added here, and it may be an empty string.
                flyerDemandBody.setComment(getTrimmedText(etFlyerEvaluate));
                presenter.evaluateDemand(flyerDemandBody);
                break;
            case R.id.btn_user_publish_evalute:
                publisherFlyerBody.setComment(getTrimmedText(etUserEvaluate));
                presenter.evaluateFlyer(publisherFlyerBody);
                break;
        }
    }
    /**
     * Removes leading and trailing whitespace, for example "  good  " becomes "good" and a
     * whitespace-only field becomes "".
     */
    public String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // The bar's id picks both the body field to update and the label to refresh; each case
        // follows the same pattern.
        switch (ratingBar.getId()) {
            case R.id.rt_user_zuoyxl://用户：作业效率
                // The int cast truncates toward zero, so a bar reading 3.5 stores "3" and shows
                // the level-3 text.
                publisherFlyerBody.setEfficiency(String.valueOf((int) rating));
                // Only whole values 0 to 5 have a label string; any other value matches no case
                // and the label keeps its previous text.
                switch ((int) rating) {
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
            case R.id.rt_user_hezuotd://用户：合作态度
                // Same conversion as above, written to the publisher body's attitude field.
                publisherFlyerBody.setAttitude(String.valueOf((int) rating));
                switch ((int) rating) {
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
            case R.id.rt_user_zuoyxg://用户：作业效果
                // Same conversion as above, written to the publisher body's effect field.
                publisherFlyerBody.setEffect(String.valueOf((int) rating));
                switch ((int) rating) {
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
            case R.id.rt_flyer_order_real://飞手：订单真实性
                // Flyer mode: the truncated rating goes to the demand body's "really" field, and
                // its label follows the same 0 to 5 mapping.
                flyerDemandBody.setReally(String.valueOf((int) rating));
                switch ((int) rating) {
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
            case R.id.rt_flyer_hezuotd://飞手：合作态度
                // Flyer mode: the truncated rating goes to the demand body's attitude field.
                flyerDemandBody.setAttitude(String.valueOf((int) rating));
                switch ((int) rating) {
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
        }
    }
}
