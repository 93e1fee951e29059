// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.content): a shared location.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * A shared location; the constructor keeps latitude, longitude and address but drops scale.
 */
public class LocationContent extends MessageContent {
    private final double latitude;
    private final double longitude;
    private final String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public Number getLatitude() {
        return latitude;
    }

    public Number getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.location;
    }
}
