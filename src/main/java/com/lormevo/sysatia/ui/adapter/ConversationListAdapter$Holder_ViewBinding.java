/*
 * Connects six views of a ConversationListAdapter row to the holder's fields: a circular avatar,
 * name, content, date, unread count and a card background. unbind clears them again. Every lookup
 * is required, so a missing id or a view of another type makes the constructor fail, naming the
 * field. unbind may run only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationListAdapter$Holder_ViewBinding implements Unbinder {
  private ConversationListAdapter.Holder target;

  @UiThread
  public ConversationListAdapter$Holder_ViewBinding(ConversationListAdapter.Holder target,
      View source) {
    this.target = target;

    // CircleImageView comes from the de.hdodenhof library, so iv_head in the row layout must be of
    // that class for the typed lookup to succeed.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    target.cvBg = Utils.findRequiredViewAsType(source, R.id.cv_bg, "field 'cvBg'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvUnreadNum = null;
    target.cvBg = null;
  }
}
