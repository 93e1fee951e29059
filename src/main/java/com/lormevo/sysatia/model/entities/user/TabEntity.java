/*
 * A title-only tab for a CommonTabLayout; getTabTitle returns the constructor's title unchanged.
 */
package com.lormevo.sysatia.model.entities.user;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One title tab of a CommonTabLayout.
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
