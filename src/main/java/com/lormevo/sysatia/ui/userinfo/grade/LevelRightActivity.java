/*
 * Shows the detail of one level chosen on the level list. initData takes the level object out of
 * the launching intent's extras, and initViews writes its title, code with an unlock status and
 * description into the bound text views. The level arrives under the literal key that
 * MyLevelActivity.EXTRA_DETAIL holds, so the two screens must keep that key in step. The toolbar
 * gets a white background and a grey back arrow, and the screen name is drawn by its own title
 * TextView rather than by the action bar.
 */
package com.lormevo.sysatia.ui.userinfo.grade;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.StatusBarUtils;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.entities.user.MyLevelResult;

public class LevelRightActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_name)
    TextView rightName;
    @BindView(R.id.header_rl)
    RelativeLayout headerRl;
    @BindView(R.id.right_content)
    TextView rightContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.name_icon)
    ImageView nameIcon;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.name_content)
    TextView nameContent;
    @BindView(R.id.describe_icon)
    ImageView describeIcon;
    @BindView(R.id.describe_title)
    TextView describeTitle;
    @BindView(R.id.describe_content)
    TextView describeContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_level_right;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        title.setText(R.string.level_right);
        title.setTextColor(getResources().getColor(R.color.text_color_normal));
        title.setVisibility(View.VISIBLE);
        setupToolbar(toolbar);

        // Without the extra, the views keep their layout defaults and no error is shown.
        if (selectedLevel != null) {
            rightName.setText(selectedLevel.getF_title());
            // An F_unlock of exactly 1 selects the first suffix; any other value, including 0,
            // selects the second.
            if (selectedLevel.getF_unlock() == 1) {
                rightContent.setText(selectedLevel.getF_code() + "已解锁");
            } else {
                rightContent.setText(selectedLevel.getF_code() + "未解锁");
            }
            // The level title fills both the header name and the name row.
            nameContent.setText(selectedLevel.getF_title());
            describeContent.setText(selectedLevel.getF_description());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            selectedLevel = (MyLevelResult.DataBean.GlistBean) bundle.getSerializable("level_right_detail");
        }
    }

    /**
     * Set only in initData from the intent extras; stays null when there are no extras or the key
     * is absent, which the check in initViews covers.
     */
    private MyLevelResult.DataBean.GlistBean selectedLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Replaces whatever background the layout gave the toolbar with the white drawable.
        toolbar.setBackground(getResources().getDrawable(R.drawable.bg_toolbar_white));
        // Top padding equal to the status bar height keeps the toolbar's contents from sitting
        // under the status bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.back_gray);
        getSupportActionBar().setHomeAsUpIndicator(backDrawable);
        // The action bar's own title is hidden because the bound title TextView already shows the
        // screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupActionBar();
    }
}
