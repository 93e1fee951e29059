/*
 * Connects the edit dialog's four view fields to views found by id and routes clicks on tv_send to
 * the dialog's onViewClicked. tv_send is looked up once and serves both as the tvSend field and as
 * the click target. unbind clears every field and removes the listener, and calling it twice
 * throws.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class DiscoverEvalutionEditDialog_ViewBinding implements Unbinder {
  private DiscoverEvalutionEditDialog target;

  /**
   * Kept so that unbind can remove the click listener from the send view.
   */
  private View sendView;

  @UiThread
  public DiscoverEvalutionEditDialog_ViewBinding(final DiscoverEvalutionEditDialog target,
      View source) {
    this.target = target;

    View view;
    target.etContentEvaluate = Utils.findRequiredViewAsType(source, R.id.et_content_evaluate, "field 'etContentEvaluate'", EditText.class);
    target.tvCurrentTextNum = Utils.findRequiredViewAsType(source, R.id.tv_current_text_num, "field 'tvCurrentTextNum'", TextView.class);
    target.tvResponedTo = Utils.findRequiredViewAsType(source, R.id.tv_responed_to, "field 'tvResponedTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, and reports the field name if it
    // is not.
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverEvalutionEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContentEvaluate = null;
    target.tvCurrentTextNum = null;
    target.tvResponedTo = null;
    target.tvSend = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
