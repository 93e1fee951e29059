package com.lormevo.sysatia.base2;

/**
 * Small callbacks shared by contracts.
 */
public interface Callbacks {

    interface OnTapListener {
        void onTap();
    }

    interface OnRefreshListener {
        void onRefresh();
    }

    interface Marker2 {
    }
}
