/*
 * Binds the fourteen view fields of a MessageAdapter.Holder to views found by id under a source
 * view, and releases them again. The constructor stores the holder as target and fills every field
 * through Utils.findRequiredViewAsType, which fails with the quoted field name when a view is
 * absent or of another type. unbind later nulls the same fields. The target field doubles as the
 * bound flag, so unbind may run only once for each binding.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.BubbleImageView;
import com.lormevo.sysatia.widget.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MessageAdapter.Holder target;

  @UiThread
  public MessageAdapter$Holder_ViewBinding(MessageAdapter.Holder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.pbSending = Utils.findRequiredViewAsType(source, R.id.pbSending, "field 'pbSending'", ProgressBar.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.bivPic = Utils.findRequiredViewAsType(source, R.id.bivPic, "field 'bivPic'", BubbleImageView.class);
    target.cpbLoading = Utils.findRequiredViewAsType(source, R.id.cpbLoading, "field 'cpbLoading'", CircularProgressBar.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.Holder target = this.target;
    // Reading target and nulling it before clearing the fields makes a second unbind throw instead
    // of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the inflated layout.
    target.tvTime = null;
    target.tvRead = null;
    target.ivAvatar = null;
    target.pbSending = null;
    target.llError = null;
    target.tvText = null;
    target.tvDuration = null;
    target.ivAudio = null;
    target.rlAudio = null;
    target.tvTitle = null;
    target.ivLocation = null;
    target.bivPic = null;
    target.cpbLoading = null;
    target.ivPlay = null;
  }
}
