/*
 * Binds TeamEditActivity's avatar, number and name views from a root view. Clicks on save, back
 * and header_select are sent to onViewClicked through debouncing listeners, and unbind clears both
 * the fields and the listeners.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind checks this and throws.
   */
  private TeamEditActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View saveBtnView;

  private View backView;

  private View headerSelectView;

  @UiThread
  public TeamEditActivity_ViewBinding(TeamEditActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamEditActivity_ViewBinding(final TeamEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required view is missing or of the wrong type, naming the field in the message.
    target.teamHeader = Utils.findRequiredViewAsType(source, R.id.team_header, "field 'teamHeader'", CircleImageView.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'teamNum'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    // The same handler serves all three views; onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_select, "method 'onViewClicked'");
    headerSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamHeader = null;
    target.teamNum = null;
    target.nameEt = null;

    // Removing the listeners before dropping the references stops further clicks from reaching the
    // activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    headerSelectView.setOnClickListener(null);
    headerSelectView = null;
  }
}
