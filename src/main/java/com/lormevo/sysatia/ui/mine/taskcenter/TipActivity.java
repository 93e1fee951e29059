/*
 * Shows one red packet in one of two modes chosen by the intent extras. With from_notification
 * set, it shows a loading dialog and asks TaskActionPresenter to submit the id in redMoneyInfo for
 * the current user. When the reply comes, it puts the server's message into tipDescribe. Otherwise
 * it fills the name, number and source from the serialized reward under luckyMoney. Both modes
 * offer a back link and a way to the ranking screen.
 */
package com.lormevo.sysatia.ui.mine.taskcenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.RewardListResponse;
import com.lormevo.sysatia.ui.mine.reward.rank.RankActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.callback.BaseCallback;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskActionPresenter;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;

/**
 * 红包详情: a reward picked in the reward list ("luckyMoney"), or a red packet announced by a push
 * ("from_notification", with its id in "redMoneyInfo"), which is opened on the server here.
 */
public class TipActivity extends BaseActivity implements BaseCallback {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tip_name)
    TextView tipName;
    @BindView(R.id.tip_describe)
    TextView tipDescribe;
    @BindView(R.id.tip_num)
    TextView tipNum;
    @BindView(R.id.tip_from)
    TextView tipFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // getBoolean gives false when the key is absent, so an intent without from_notification
        // takes the reward-list branch and must then carry luckyMoney.
        if (extras.getBoolean("from_notification")) {
            showLoading();
            new TaskActionPresenter(this).submitTask(userInfo.getUserId(), extras.getString("redMoneyInfo"));
        } else {
            RewardListResponse.DataBean.GlistBean reward =
                    (RewardListResponse.DataBean.GlistBean) extras.getSerializable("luckyMoney");
            tipName.setText(reward.getF_nickname());
            tipNum.setText(reward.getF_description());
            // In this branch tipDescribe stays empty; only the notification branch fills it.
            tipFrom.setText(R.string.tip_from_recommend);
        }
    }

    @OnClick({R.id.back_text, R.id.tip_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_text:
                finish();
                break;
            case R.id.tip_ranking:
                IntentUtils.startActivity(this, RankActivity.class);
                break;
        }
    }

    @Override
    public void showData(BaseResponseBody data) {
        // Each of the three reply paths hides the loading shown in initData; in the reward-list
        // mode no request is made, so none of them is called.
        hideLoading();
        tipDescribe.setText(data.getMessage());
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.show(msg, ToastUtils.TYPE_ERROR);
    }

    @Override
    public void showNetworkError() {
        hideLoading();
        ToastUtils.show(R.string.loading_fail, ToastUtils.TYPE_NETWORK);
    }
}
