// Stand-in for the unserved UMeng SDK (share, third-party sign-in, analytics): only the members this app uses.
// No sign-in or share service is behind it; it reports that through the listeners.
package com.umeng.socialize.media;

/** A web page to share: its address, title, description and thumbnail (nothing is shared here). */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
