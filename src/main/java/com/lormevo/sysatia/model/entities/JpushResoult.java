package com.lormevo.sysatia.model.entities;

/**
 * The custom content of a push message: its category, e.g. "needDetail:" and a demand id.
 */
public class JpushResoult {

    private String category;

    public String getCategory() {
        return category;
    }
}
