/*
 * Connects CertificateActivity's view fields to views in its layout and routes clicks on the query
 * button to onViewClicked. unbind undoes both. Every lookup is required, so a missing id or a view
 * of the wrong type fails at bind time with a message naming the field. The button view is also
 * kept in its own field, so unbind can still detach the click listener after it has nulled the
 * activity's fields. Binding runs on the UI thread, and unbind may be called only once.
 */
package com.lormevo.sysatia.ui.main.discover.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  private View btnQueryCertificationView;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Uses the decor view of the whole window as the search root, so views anywhere in the window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", TextInputEditText.class);
    // The button is fetched untyped first, so the same view can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_query_certification, "field 'btnQueryCertification' and method 'onViewClicked'");
    target.btnQueryCertification = Utils.castView(view, R.id.btn_query_certification, "field 'btnQueryCertification'", Button.class);
    btnQueryCertificationView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread. A
    // quick double tap therefore calls onViewClicked once and does not send two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvQueryFailNote = Utils.findRequiredViewAsType(source, R.id.tv_query_fail_note, "field 'tvQueryFailNote'", TextView.class);
    target.tvFlyerName = Utils.findRequiredViewAsType(source, R.id.tv_flyer_name, "field 'tvFlyerName'", TextView.class);
    target.tvFlyerIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_flyer_id_number, "field 'tvFlyerIdNumber'", TextView.class);
    target.tvCanDriveType = Utils.findRequiredViewAsType(source, R.id.tv_can_drive_type, "field 'tvCanDriveType'", TextView.class);
    target.tvFlyerCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_flyer_certificate_number, "field 'tvFlyerCertificateNumber'", TextView.class);
    target.layoutQuerySuccess = Utils.findRequiredViewAsType(source, R.id.layout_query_success, "field 'layoutQuerySuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.etIdNum = null;
    target.btnQueryCertification = null;
    target.tvQueryFailNote = null;
    target.tvFlyerName = null;
    target.tvFlyerIdNumber = null;
    target.tvCanDriveType = null;
    target.tvFlyerCertificateNumber = null;
    target.layoutQuerySuccess = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnQueryCertificationView.setOnClickListener(null);
    btnQueryCertificationView = null;
  }
}
