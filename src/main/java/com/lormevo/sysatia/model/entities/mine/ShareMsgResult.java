/*
 * Wraps one ShareInfo under the fields inherited from BaseResponseBody. ShareInfo holds an id, a
 * code, a title, an image, content, a link, a description, a creation time and a state, as plain
 * fields with getters and setters.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.google.gson.annotations.SerializedName;

public class ShareMsgResult extends BaseResponseBody {

    /**
     * Gson's SerializedName maps the JSON key data onto shareInfo, so renaming this field does not
     * change the key it reads or writes. Without the annotation, Gson would look for shareInfo
     * instead.
     */
    @SerializedName("data")
    private ShareInfo shareInfo;

    public ShareMsgResult.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareMsgResult.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public static class ShareInfo {

        private String f_id;
        private String f_encode;
        private String f_title;
        private String f_img;
        private String f_content;
        private String f_url;
        /**
         * Declared as Object, so Gson fills it with a String, Double, map or list depending on the
         * JSON, or leaves it null. Check the runtime type before use.
         */
        private Object f_description;
        private String f_creatortime;
        /**
         * This is an int, so an unset state reads 0.
         */
        private int f_state;

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getF_encode() {
            return f_encode;
        }

        public void setF_encode(String f_encode) {
            this.f_encode = f_encode;
        }

        public String getF_title() {
            return f_title;
        }

        public void setF_title(String f_title) {
            this.f_title = f_title;
        }

        public String getF_img() {
            return f_img;
        }

        public void setF_img(String f_img) {
            this.f_img = f_img;
        }

        public String getF_content() {
            return f_content;
        }

        public void setF_content(String f_content) {
            this.f_content = f_content;
        }

        public String getF_url() {
            return f_url;
        }

        public void setF_url(String f_url) {
            this.f_url = f_url;
        }

        public Object getF_description() {
            return f_description;
        }

        public void setF_description(Object f_description) {
            this.f_description = f_description;
        }

        public String getF_creatortime() {
            return f_creatortime;
        }

        public void setF_creatortime(String f_creatortime) {
            this.f_creatortime = f_creatortime;
        }

        public int getF_state() {
            return f_state;
        }

        public void setF_state(int f_state) {
            this.f_state = f_state;
        }
    }
}
