/*
 * Full-screen screen that loads a URL from its launching Intent into an embedded AgentWeb view
 * and, when the Intent asks for it, offers a share button. initView reads the extras, sets up the
 * toolbar and starts loading. The share button runs a storage-permission request, and sharing
 * happens either through that request's callback or through onRequestPermissionsResult once every
 * permission is granted. The AgentWeb instance follows the activity's resume, pause, destroy and
 * key events. Leaving through Back or the toolbar home item may post a like-state event on the
 * EventBus before finishing.
 */
package com.lormevo.sysatia.ui.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.discover.NewsDetails;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.ShareUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.just.library.AgentWeb;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity {

    public static final int LIKE_STATE_REQUEST = 1000;
    public static final String LIKE_STATE_KEY = "likeState";
    public static final String TOPIC_TYPE_KEY = "topicType";
    public static final int SHARE_PERMISSION_REQUEST = 1001;

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.menu_right_operate)
    ImageView menuRightOperate;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;


    private AgentWeb agentWeb;
    private String url;
    private String title;
    private String shareTitle;
    private String shareImageUrl;
    private NewsDetails.DataBean newsDetails;
    private String topicType;
    private boolean initialLiked;
    private boolean liked;

    private WebPresenter presenter;
    private String extraText;
    private boolean showShareIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {
        presenter = new WebPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setSupportActionBar(toolBar);
        // Clears the default ActionBar title so only the custom toolBarTitle TextView shows text.
        getSupportActionBar().setTitle(null);
        enableBackNavigation();
        // fields inherited from BaseActivity
        initialState = false;

        Bundle bundle = getIntent().getExtras();
        // The key is spelled "showShareICon"; a launcher must use that exact spelling, and a
        // missing key means no share button.
        showShareIcon = bundle.getBoolean("showShareICon", false);
        if (showShareIcon) {
            menuRightOperate.setVisibility(View.VISIBLE);
            menuRightOperate.setImageResource(R.drawable.ic_share_white);

            // The share image, title and topic type are read only in share mode; otherwise they
            // stay null, and a null topicType later blocks the like-state event.
            shareImageUrl = bundle.getString("shareImgUrl");
            shareTitle = bundle.getString("shareTitle");
            topicType = bundle.getString("topicType");

            loginState = FlyApplication.getInstance().isLogin();

        } else {
            menuRightOperate.setVisibility(View.GONE);
        }
        // url and title are read in both modes; an empty url is handled by loadUrl.
        url = bundle.getString("web");
        title = bundle.getString("h5_title_mask");
        toolBarTitle.setText(title);

        loadUrl(url);

    }

    @Override
    protected void initAfter(Bundle savedInstanceState) {

    }

    public void setNewsDetails(NewsDetails.DataBean data) {
        newsDetails = data;
    }


    private void loadUrl(String url) {
        // An empty or null URL shows an error toast and leaves agentWeb null, which is why the
        // lifecycle and key methods check it before use.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("数据错误，请稍后再试！", 2);
            return;
        }
        // The web view is added to frameLayout with -1, -1 layout params, i.e. MATCH_PARENT in
        // both directions, plus AgentWeb's default progress indicator.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(frameLayout, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);
    }


    @OnClick({R.id.menu_right_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_right_operate:
                shareWithPermission();
                break;
        }
    }

    /**
     * Both storage permissions are requested together; request code 0 ties the asynchronous result
     * back to the matching case in onRequestPermissionsResult.
     */
    private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private final int permissionRequestCode = 0;


    private void shareWithPermission() {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("数据错误，请稍后再试！", 2);
            return;
        }

        // onStart shares the page with the stored URL, image, title and app name; onFinish shows
        // the permission-denied toast. Which of the two runs is decided inside PermissionUtils.
        PermissionUtils.requestPermissions(this, PERMISSIONS, permissionRequestCode, new TaskCallback() {
            @Override
            public void onStart() {
                ShareUtils.share(WebActivity.this, url, shareImageUrl, shareTitle,
                        getString(R.string.app_name), shareListener);
            }

            @Override
            public void onFinish() {
                ToastUtils.show(R.string.permission_deny, 3);
            }
        });
    }


    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // && binds tighter than ||, so AgentWeb gets the key first, for example Back to step
        // through web history. Only if it is absent or declines does super.onKeyDown run, which
        // for Back ends in onBackPressed.
        return agentWeb != null && agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from apps started by the Umeng share SDK are forwarded here so its share
        // callbacks can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode:
                // Any single denied permission shows the toast and returns without sharing; only
                // when every result is granted does the share run. An empty grantResults array
                // skips the loop and goes straight to sharing.
                for (int i = 0; i < grantResults.length; ++i) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.show(R.string.permission_deny, 3);
                        return;
                    }
                }
                ShareUtils.share(WebActivity.this, url, shareImageUrl, shareTitle,
                        getString(R.string.app_name), shareListener);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same exit path as Back, so the like-state event is
        // considered either way.
        if (android.R.id.home == item.getItemId()) {
            notifyResultAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; notifyResultAndFinish calls finish itself.
        notifyResultAndFinish();
    }

    private void notifyResultAndFinish() {
        // The event goes out only in share mode, with liked set and a topicType present. Its flag
        // says whether the like state changed: initialLiked false and liked true gives true, while
        // both true gives false.
        if (showShareIcon && liked && topicType != null) {
            EventBus.getDefault().post(new StateInfo(LIKE_STATE_REQUEST, topicType, initialLiked != liked));
        }
        finish();
    }
}
