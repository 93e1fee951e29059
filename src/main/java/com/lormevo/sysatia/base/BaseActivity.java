/*
 * Base screen that adds slide transitions and toolbar wiring on top of MvpActivity. onCreate plays
 * the enter animation before the superclass creates the screen, and both the toolbar's navigation
 * button and the back key leave with the exit animation. A subclass that wants other animations
 * must call setTransitionAnims before super.onCreate for the enter one to apply. getUserInfo reads
 * from the FlyApplication singleton on every call.
 */
package com.lormevo.sysatia.base;

import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.common.core.MvpActivity;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.sysatia.mvp.BasePresenter;

import java.lang.reflect.Method;

public abstract class BaseActivity<P extends BasePresenter> extends MvpActivity<P> {
    public static final String TAG = "BaseActivity";

    /**
     * Enter animation plays on creation and exit animation on leaving; setTransitionAnims replaces
     * both.
     */
    private int enterAnim = R.anim.slide_in_right;
    private int exitAnim = R.anim.slide_out_right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        applyEnterAnim(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    protected void setTransitionAnims(@android.support.annotation.AnimRes int enterAnim, @android.support.annotation.AnimRes int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    protected void applyEnterAnim(Bundle savedInstanceState) {
        // The incoming screen uses enterAnim while the screen underneath gets R.anim.anim_no.
        overridePendingTransition(enterAnim, R.anim.anim_no);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setupToolbarMenu(toolbar, 0);
    }

    protected void setupToolbarMenu(Toolbar toolbar, @MenuRes int menu) {
        toolbar.setTitle(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.anim_no, exitAnim);
            }
        });
        // A menu id of 0, as passed by setupToolbar, means no menu is inflated.
        if (menu != 0) {
            toolbar.inflateMenu(menu);
            enableOptionalIcons(toolbar);
        }
    }

    // Menu icons in the overflow menu are hidden by default; enable them via reflection.
    private void enableOptionalIcons(Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            String simpleName = menu.getClass().getSimpleName();
            // Reflection is tried only when the menu class's simple name is MenuBuilder; any
            // failure is swallowed and the icons stay as they were.
            if (simpleName.equals("MenuBuilder")) {
                try {
                    Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    method.setAccessible(true);
                    method.invoke(menu, true);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so it replaces the transition of the finish that super started.
        overridePendingTransition(R.anim.anim_no, exitAnim);
    }

    protected UserInfo getUserInfo() {
        return FlyApplication.getInstance().getUserInfo();
    }
}
