/*
 * Butter Knife binding for the chat screen: the constructor looks up three views into the
 * activity's fields and hooks two buttons to one click handler, keeping those buttons so unbind
 * can detach them. unbind may run once, after which the activity holds no view references and the
 * buttons no longer reference the activity.
 */
package com.lormevo.sysatia.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

/**
 * Binds toolbar, messageList and messageEdit, and wires send_text and send_image to
 * onViewClicked(View).
 */
public class ConversationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ConversationDetailActivity target;

  private View sendTextView;

  private View sendImageView;

  @UiThread
  public ConversationDetailActivity_ViewBinding(ConversationDetailActivity target) {
    // Searches the whole window from its decor view, so these ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationDetailActivity_ViewBinding(final ConversationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'messageEdit'", EditText.class);
    // send_text and send_image share onViewClicked, which must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.send_text, "method 'onViewClicked'");
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_image, "method 'onViewClicked'");
    sendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageList = null;
    target.messageEdit = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the buttons
    // cannot keep it reachable after unbinding.
    sendTextView.setOnClickListener(null);
    sendTextView = null;
    sendImageView.setOnClickListener(null);
    sendImageView = null;
  }
}
