/*
 * Binds ScaleActivity's scaleImage field to the scale_image view and clears it on unbind; the
 * one-argument constructor searches the window's decor view, and the other accepts any source
 * view.
 */
package com.lormevo.sysatia.ui.startpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ScaleActivity_ViewBinding implements Unbinder {
    private ScaleActivity target;

    @UiThread
    public ScaleActivity_ViewBinding(ScaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScaleActivity_ViewBinding(ScaleActivity target, View source) {
        this.target = target;

        target.scaleImage = Utils.findRequiredViewAsType(source, R.id.scale_image, "field 'scaleImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScaleActivity target = this.target;
        // Unbinding twice throws, since the first call nulls target before clearing the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scaleImage = null;
    }
}
