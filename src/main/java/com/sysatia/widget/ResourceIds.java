/*
 * Re-exposes, as static fields of a nested Styleable class, the attribute arrays and index
 * constants of two custom views, so that code in this package reads them through one class instead
 * of the app's R. Both classes have private constructors and hold only these fields.
 */
package com.sysatia.widget;

import com.lormevo.sysatia.R;

/**
 * The styleables of this library's views, as aapt generates them in the app's R
 * (res/values/attrs_widget.xml).
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Styleable {

        private Styleable() {
        }

        /**
         * The int[] is what obtainStyledAttributes takes. Each int below is an index into the
         * TypedArray it returns, so each index must be used only with its own view's array. The
         * array field refers to the same object as R's, not a copy.
         */
        public static final int[] ProcessView = R.styleable.ProcessView;
        public static final int ProcessView_pv_undoneColor = R.styleable.ProcessView_pv_undoneColor;
        public static final int ProcessView_pv_doneColor = R.styleable.ProcessView_pv_doneColor;
        public static final int ProcessView_pv_desTextSize = R.styleable.ProcessView_pv_desTextSize;
        public static final int ProcessView_pv_arrowSpace = R.styleable.ProcessView_pv_arrowSpace;
        public static final int ProcessView_pv_desSpace = R.styleable.ProcessView_pv_desSpace;
        public static final int ProcessView_pv_circleRadius = R.styleable.ProcessView_pv_circleRadius;
        public static final int ProcessView_pv_circleStrokeWidth = R.styleable.ProcessView_pv_circleStrokeWidth;
        public static final int ProcessView_pv_numSize = R.styleable.ProcessView_pv_numSize;

        /**
         * These follow the same pattern for SimpleTitleDesView. They take their values from R when
         * this class loads, so they track whatever aapt generates for the declared attributes.
         */
        public static final int[] SimpleTitleDesView = R.styleable.SimpleTitleDesView;
        public static final int SimpleTitleDesView_stdv_title = R.styleable.SimpleTitleDesView_stdv_title;
        public static final int SimpleTitleDesView_stdv_titleColor = R.styleable.SimpleTitleDesView_stdv_titleColor;
        public static final int SimpleTitleDesView_stdv_titleSize = R.styleable.SimpleTitleDesView_stdv_titleSize;
        public static final int SimpleTitleDesView_stdv_des = R.styleable.SimpleTitleDesView_stdv_des;
        public static final int SimpleTitleDesView_stdv_desColor = R.styleable.SimpleTitleDesView_stdv_desColor;
        public static final int SimpleTitleDesView_stdv_desSize = R.styleable.SimpleTitleDesView_stdv_desSize;
        public static final int SimpleTitleDesView_stdv_space = R.styleable.SimpleTitleDesView_stdv_space;
    }
}
