package com.lormevo.sysatia;

/**
 * The styleables of the app's widgets, from R (res/values/attrs_widget.xml). Their callers read
 * attributes by fixed index, which the attribute order there keeps:
 * FloatingTextActionButton 0 icon, 1 spacing, 2 text, 3 textColor, 4 textSize;
 * ExpansionLayout 0 arrow, 1 text, 2 text colour, 3 text size, 4 max lines, 5 arrow padding.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] FloatingTextActionButton = R.styleable.FloatingTextActionButton;

        public static final int[] ExpansionLayout = R.styleable.ExpansionLayout;
    }
}
