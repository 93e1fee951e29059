/*
 * Response to a head image change; data holds the URL of the new image, and getData returns null
 * when the response has none.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 修改头像结果
 */
public class HeaderUpdateResult extends BaseResponseBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The new head image.
     */
    public static class DataBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
