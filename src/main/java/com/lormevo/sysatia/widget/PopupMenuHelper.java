/*
 * Builds a popup menu attached to an anchor view, using the support library's MenuBuilder and
 * MenuPopupHelper. Items are added through getMenu or inflateMenu. A selected item passes from the
 * menu callback to itemClickListener, and closing the popup calls dismissListener with this
 * helper. Both listeners are read when the event happens, so they can be set or replaced after
 * construction. getDragListener supplies a touch listener for the anchor that shows the menu when
 * forwarding starts and dismisses it when forwarding stops.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.view.menu.ShowableListMenu;
import android.support.v7.widget.ForwardingListener;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import com.lormevo.sysatia.R;

public class PopupMenuHelper {
    private final Context context;
    private final View anchor;
    private final MenuBuilder menu;
    /**
     * These fields are package-private, so other classes in this package can reach the popup and
     * the listeners directly.
     */
    final MenuPopupHelper popup;
    private View.OnTouchListener dragListener;
    DismissListener dismissListener;
    MenuItemClickListener itemClickListener;

    public interface MenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public interface DismissListener {
        void onDismiss(PopupMenuHelper helper);
    }

    public PopupMenuHelper(@NonNull Context context, @NonNull View anchor) {
        this(context, anchor, 0);
    }

    public PopupMenuHelper(@NonNull Context context, @NonNull View anchor, int gravity) {
        // The defaults are gravity 0 and the popupMenuStyle theme attribute, with no explicit
        // style resource.
        this(context, anchor, gravity, R.attr.popupMenuStyle, 0);
    }

    public PopupMenuHelper(@NonNull Context context, @NonNull View anchor, int gravityCompat, @AttrRes int popupStyleAttr, @StyleRes int popupStyleRes) {
        this.context = context;
        this.anchor = anchor;
        menu=new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // With no listener set, the selection reports false, meaning it was not handled.
                return itemClickListener==null?false:itemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        popup=new MenuPopupHelper(context,menu,anchor,false,popupStyleAttr,popupStyleRes);
        // This shows the icons set on menu items in the popup.
        popup.setForceShowIcon(true);
        popup.setGravity(gravityCompat);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener!=null){
                    // The helper itself is passed so that one DismissListener can serve several
                    // helpers.
                    dismissListener.onDismiss(PopupMenuHelper.this);
                }
            }
        });
    }

    /**
     * 设置对齐方式
     * @see Gravity
     */
    public void setGravity(int gravity){
        // The new gravity applies from the next show() call.
        popup.setGravity(gravity);
    }

    /**
     * 获取menu对齐Anchor对齐方式
     * @see Gravity
     */
    public int getGravity(){
        return popup.getGravity();
    }

    /**
     * 获取拖动的Drag
     */
    @NonNull
    public View.OnTouchListener getDragListener() {
        // The listener is created once and then reused. onForwardingStarted() calls show(), onForwardingStopped() calls dismiss(), and
        // both return true.
        if (dragListener==null)
            dragListener = new ForwardingListener(anchor) {
                @Override
                protected boolean onForwardingStarted() {
                    show();
                    return true;
                }

                @Override
                protected boolean onForwardingStopped() {
                    dismiss();
                    return true;
                }

                @Override
                public ShowableListMenu getPopup() {
                    // ForwardingListener sends the anchor's touch events to this list popup while
                    // it is showing.
                    return popup.getPopup();
                }
            };
        return dragListener;
    }

    /**
     * 获取Menu实例
     */
    @NonNull
    public Menu getMenu() {
        return menu;
    }

    /**
     * Returns a {@link MenuInflater} with this context.
     */
    @NonNull
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, bound to the context given to the constructor.
        return new SupportMenuInflater(context);
    }

    public void inflateMenu(@MenuRes int menuRes) {
        // Inflated items are added to the existing menu without removing the items already there.
        getMenuInflater().inflate(menuRes, menu);
    }

    /**
     * 显示menu
     */
    public void show() {
        popup.show();
    }

    /**
     * 隐藏menu
     */
    public void dismiss() {
        popup.dismiss();
    }

    public void setItemClickListener( @Nullable MenuItemClickListener itemClickListener) {
        this.itemClickListener=itemClickListener;
    }

    public void setDismissListener(@Nullable DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
