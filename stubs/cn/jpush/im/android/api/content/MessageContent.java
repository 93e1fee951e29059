// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.content): what a message carries,
// plus the boolean extras the app keeps on it.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {
    private final Map<String, Boolean> booleanExtras = new HashMap<>();

    public abstract ContentType getContentType();

    /** A string extra its sender set: none here, as the app sets none on what it sends. */
    public String getStringExtra(String key) {
        return null;
    }

    /** null when the extra was never set. */
    public Boolean getBooleanExtra(String key) {
        return booleanExtras.get(key);
    }

    public void setBooleanExtra(String key, Boolean value) {
        booleanExtras.put(key, value);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** Stand-in plumbing (not SDK API): the receiver's own copy of this content, extras included. */
    public MessageContent copyForReceiver() {
        return new Gson().fromJson(toJson(), getClass());
    }
}
