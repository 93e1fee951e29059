// Stand-in for the unserved AMap search SDK (com.amap.api.services): a place found by a search.
// Nothing in the app searches, so none is made; LocationChooseAdapter reads the getters below.
package com.amap.api.services.core;

public class PoiItem {
    private String title;
    private String snippet;
    private String cityName;
    private String adName;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
