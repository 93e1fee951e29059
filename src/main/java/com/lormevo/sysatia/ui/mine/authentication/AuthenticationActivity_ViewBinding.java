/*
 * Connects AuthenticationActivity's view fields and its onViewClicked handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id under the given root and
 * writes the view into the activity's field. For the four certification entries it also installs a
 * listener that forwards the tapped view to onViewClicked. unbind reverses all of this, clearing
 * every field and listener so the views no longer point back at the activity. The constructor must
 * run after the layout is set, and unbind may run only once.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a second call.
   */
  private AuthenticationActivity target;

  /**
   * Kept only for the four clickable views, so unbind can detach their listeners without looking
   * them up again.
   */
  private View authenIdView;

  private View authenFlyerView;

  private View authenOtherView;

  private View authenMachineView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is missing from the layout; castView also throws if the view is not of the expected type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.authen_id, "field 'authenId' and method 'onViewClicked'");
    target.authenId = Utils.castView(view, R.id.authen_id, "field 'authenId'", TextView.class);
    authenIdView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // released on a later main-thread pass. Its enabled flag is shared by all such listeners, so
    // quickly tapping two different entries opens only the first screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view on so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.authenMask = Utils.findRequiredViewAsType(source, R.id.authen_mask, "field 'authenMask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authen_flyer, "field 'authenFlyer' and method 'onViewClicked'");
    target.authenFlyer = Utils.castView(view, R.id.authen_flyer, "field 'authenFlyer'", TextView.class);
    authenFlyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flyerMask = Utils.findRequiredViewAsType(source, R.id.flyer_mask, "field 'flyerMask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authen_other, "field 'authenOther' and method 'onViewClicked'");
    target.authenOther = Utils.castView(view, R.id.authen_other, "field 'authenOther'", TextView.class);
    authenOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.otherFlyerMask = Utils.findRequiredViewAsType(source, R.id.other_flyer_mask, "field 'otherFlyerMask'", TextView.class);
    target.tvNoteFlyerName = Utils.findRequiredViewAsType(source, R.id.tv_note_flyer_name, "field 'tvNoteFlyerName'", TextView.class);
    target.tvFlyerName = Utils.findRequiredViewAsType(source, R.id.tv_flyer_name, "field 'tvFlyerName'", TextView.class);
    target.tvNoteFlyerIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_note_flyer_id_number, "field 'tvNoteFlyerIdNumber'", TextView.class);
    target.tvFlyerIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_flyer_id_number, "field 'tvFlyerIdNumber'", TextView.class);
    target.tvNoteQuasiDrivingModel = Utils.findRequiredViewAsType(source, R.id.tv_note_QuasiDrivingModel, "field 'tvNoteQuasiDrivingModel'", TextView.class);
    target.tvCanDriveType = Utils.findRequiredViewAsType(source, R.id.tv_can_drive_type, "field 'tvCanDriveType'", TextView.class);
    target.tvNoteFlyNum = Utils.findRequiredViewAsType(source, R.id.tv_note_fly_num, "field 'tvNoteFlyNum'", TextView.class);
    target.tvFlyerCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_flyer_certificate_number, "field 'tvFlyerCertificateNumber'", TextView.class);
    target.layoutQuerySuccess = Utils.findRequiredViewAsType(source, R.id.layout_query_success, "field 'layoutQuerySuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.authen_machine, "field 'authenMachine' and method 'onViewClicked'");
    target.authenMachine = Utils.castView(view, R.id.authen_machine, "field 'authenMachine'", TextView.class);
    authenMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.machineMask = Utils.findRequiredViewAsType(source, R.id.machine_mask, "field 'machineMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so the views can be released even while the
    // activity object still exists.
    target.toolbar = null;
    target.authenId = null;
    target.authenMask = null;
    target.authenFlyer = null;
    target.flyerMask = null;
    target.authenOther = null;
    target.otherFlyerMask = null;
    target.tvNoteFlyerName = null;
    target.tvFlyerName = null;
    target.tvNoteFlyerIdNumber = null;
    target.tvFlyerIdNumber = null;
    target.tvNoteQuasiDrivingModel = null;
    target.tvCanDriveType = null;
    target.tvNoteFlyNum = null;
    target.tvFlyerCertificateNumber = null;
    target.layoutQuerySuccess = null;
    target.authenMachine = null;
    target.machineMask = null;

    // The anonymous listeners capture target, so they are removed before the stored views are
    // dropped; otherwise the views would keep the activity reachable.
    authenIdView.setOnClickListener(null);
    authenIdView = null;
    authenFlyerView.setOnClickListener(null);
    authenFlyerView = null;
    authenOtherView.setOnClickListener(null);
    authenOtherView = null;
    authenMachineView.setOnClickListener(null);
    authenMachineView = null;
  }
}
