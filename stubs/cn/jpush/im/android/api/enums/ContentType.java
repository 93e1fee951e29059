// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.enums): the kinds of content the app shows.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, file
}
