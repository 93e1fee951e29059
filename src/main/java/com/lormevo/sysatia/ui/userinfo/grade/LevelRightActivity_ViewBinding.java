/*
 * Connects LevelRightActivity's annotated fields to the views in its layout, and later clears
 * them. The one-argument constructor searches the activity's window decor view. Each lookup
 * requires the view to exist with the given type, and the quoted field name goes into the error
 * raised otherwise. unbind sets every field back to null so the activity no longer holds its
 * views, and it may run only once.
 */
package com.lormevo.sysatia.ui.userinfo.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class LevelRightActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, and the guard in unbind tests exactly
   * that.
   */
  private LevelRightActivity target;

  @UiThread
  public LevelRightActivity_ViewBinding(LevelRightActivity target) {
    // Uses the whole window as the search root, so binding must come after the activity's content
    // view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelRightActivity_ViewBinding(LevelRightActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'rightName'", TextView.class);
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'rightContent'", TextView.class);
    target.nameIcon = Utils.findRequiredViewAsType(source, R.id.name_icon, "field 'nameIcon'", ImageView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", TextView.class);
    target.describeIcon = Utils.findRequiredViewAsType(source, R.id.describe_icon, "field 'describeIcon'", ImageView.class);
    target.describeTitle = Utils.findRequiredViewAsType(source, R.id.describe_title, "field 'describeTitle'", TextView.class);
    target.describeContent = Utils.findRequiredViewAsType(source, R.id.describe_content, "field 'describeContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LevelRightActivity target = this.target;
    // A null target means unbind already ran, so a repeated call ends in this
    // IllegalStateException instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields also stops this binding from keeping the
    // activity reachable.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.rightName = null;
    target.headerRl = null;
    target.rightIcon = null;
    target.rightTitle = null;
    target.rightContent = null;
    target.nameIcon = null;
    target.nameTitle = null;
    target.nameContent = null;
    target.describeIcon = null;
    target.describeTitle = null;
    target.describeContent = null;
  }
}
