/*
 * Links AuthMachineActivity to its layout. The constructor looks up each required view in the
 * source view, casts it to the field's type and stores it on the activity, then registers click
 * listeners on time_et, station_rl, modify, next and all_machine, all of which forward to
 * onViewClicked. The one-argument constructor uses the activity's window decor view as the source.
 * References to the five clickable views are kept so unbind can detach their listeners after
 * clearing the activity's fields. unbind works once; a second call finds target null and throws.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class AuthMachineActivity_ViewBinding implements Unbinder {
  private AuthMachineActivity target;

  private View allMachineView;

  private View stationRlView;

  private View modifyView;

  private View timeEtView;

  private View nextView;

  @UiThread
  public AuthMachineActivity_ViewBinding(AuthMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthMachineActivity_ViewBinding(final AuthMachineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted description names the field in that failure's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
    // Views that are both fields and click targets are looked up once, cast for the field, and
    // kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.time_et, "field 'timeEt' and method 'onViewClicked'");
    target.timeEt = Utils.castView(view, R.id.time_et, "field 'timeEt'", TextView.class);
    timeEtView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another handled click, so
    // a quick double tap on next runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.station_rl, "field 'stationRl' and method 'onViewClicked'");
    target.stationRl = Utils.castView(view, R.id.station_rl, "field 'stationRl'", RelativeLayout.class);
    stationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'onViewClicked'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", TextView.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.allMachineRl = Utils.findRequiredViewAsType(source, R.id.all_machine_rl, "field 'allMachineRl'", RelativeLayout.class);
    target.totalMachine = Utils.findRequiredViewAsType(source, R.id.total_machine, "field 'totalMachine'", TextView.class);
    // all_machine has no matching field, only the click handler, so the activity sees this view
    // only through the id passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.all_machine, "method 'onViewClicked'");
    allMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthMachineActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameEt = null;
    target.idEt = null;
    target.contactEt = null;
    target.timeEt = null;
    target.stationRl = null;
    target.modify = null;
    target.more = null;
    target.next = null;
    target.stationName = null;
    target.allMachineRl = null;
    target.totalMachine = null;

    // Listeners are removed so these views no longer hold handlers that reference the activity.
    timeEtView.setOnClickListener(null);
    timeEtView = null;
    stationRlView.setOnClickListener(null);
    stationRlView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    allMachineView.setOnClickListener(null);
    allMachineView = null;
  }
}
