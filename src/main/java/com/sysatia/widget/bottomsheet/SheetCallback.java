package com.sysatia.widget.bottomsheet;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Both callbacks do nothing, so a subclass can override just the one it needs and ignore the
 * other.
 */
public class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Called when the bottom sheet changes its state.
     *
     * @param bottomSheet The bottom sheet view.
     * @param newState    The new state.
     */
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

    }

    /**
     * Called when the bottom sheet is being dragged.
     *
     * @param bottomSheet The bottom sheet view.
     * @param slideOffset The new offset of this bottom sheet.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
