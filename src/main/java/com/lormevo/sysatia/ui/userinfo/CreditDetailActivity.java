/*
 * Shows the signed-in user's credit score on a DashboardView with an animation, and opens the
 * rules page when the explanation view is tapped. initData takes the score from the inherited
 * userInfo and falls back to 0 when there is none; ButterKnife fills the toolbar and dashboard
 * fields before they are used.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.widget.DashboardView;

/**
 * 我的信用积分详情页
 */
public class CreditDetailActivity extends ToolbarActivity {

   @BindView(R.id.toolbar)
   Toolbar toolbar;
   @BindView(R.id.dash_board)
   DashboardView dashBoard;

   private int creditScore=0;
   @Override
   public Toolbar getToolbar() {
      return toolbar;
   }

   @Override
   public int getTitleRes() {
      return R.string.my_credit_score;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_credit_detail;
   }

   @Override
   public void setListeners() {

   }

   @Override
   public void initViews() {

   }

   @Override
   public void initData(Bundle bundle) {
      // With no signed-in user the score is set to 0, so the dashboard still animates to a defined
      // value.
      if(userInfo!=null){
         creditScore=userInfo.getF_Score();
      }else {
         creditScore=0;
      }
      // initData always reaches this call, so the dashboard animates each time initData runs.
      dashBoard.setCreditValueWithAnim(creditScore);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @OnClick({R.id.dash_board, R.id.credit_explain})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         // Clicks on dash_board also arrive here but match no case, so only credit_explain has an
         // effect.
         case R.id.credit_explain:
            IntentUtils.startActivity(this, CreditRuleActivity.class);
            break;
      }
   }
}
