/*
 * Looks up an evaluation row's avatar, name, elapsed-time text, content text and reply list, and
 * assigns them to the holder's fields. unbind nulls those fields and drops the holder reference,
 * so it can succeed only once.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.CommentListTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvalutionAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind.
   */
  private EvalutionAdapter.Holder b;

  @UiThread
  public EvalutionAdapter$Holder_ViewBinding(EvalutionAdapter.Holder target, View source) {
    this.b = target;

    // Every lookup is required: a missing id, or a view of another type, throws at binding time
    // and names the field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimePassed = Utils.findRequiredViewAsType(source, R.id.tv_time_passed, "field 'tvTimePassed'", TextView.class);
    target.tvEvalutionContent = Utils.findRequiredViewAsType(source, R.id.tv_evalution_content, "field 'tvEvalutionContent'", TextView.class);
    target.commentListTextView = Utils.findRequiredViewAsType(source, R.id.commentListTextView, "field 'commentListTextView'", CommentListTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalutionAdapter.Holder target = b;
    // Calling unbind twice throws here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    b = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTimePassed = null;
    target.tvEvalutionContent = null;
    target.commentListTextView = null;
  }
}
