/*
 * Response body holding a list of address entries, each a LocationEntry with string, int and
 * untyped Object fields plus a toString. The only LocationEntry constructor takes a code
 * description and a detail address, leaving the other fields null or 0 until their setters run.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 地址列表
 */

public class LocationListResult extends BaseResponseBody {
    /**
     * Null until set; callers should check it before reading entries.
     */
    private List<LocationEntry> data;

    public List<LocationEntry> getData() {
        return data;
    }

    public void setData(List<LocationEntry> data) {
        this.data = data;
    }

    /**
     * Serializable, so an entry can be serialized on its own even though the outer response does
     * not declare Serializable here.
     */
    public static class LocationEntry implements Serializable {

        private String id;
        private String fid;
        private int f_isauto;
        private String detailAddress;
        /**
         * f_uname and mobile are typed Object, so their getters return whatever value was set, and
         * callers must check the runtime type before casting.
         */
        private Object f_uname;
        private Object mobile;
        private String codeDescription;
        private String f_addtime;

        /**
         * Arguments come as codeDescription then detailAddress; id, fid and f_addtime stay null
         * and f_isauto stays 0.
         */
        public LocationEntry(String codeDescription, String detailAddress) {
            this.detailAddress = detailAddress;
            this.codeDescription = codeDescription;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public int getF_isauto() {
            return f_isauto;
        }

        public void setF_isauto(int f_isauto) {
            this.f_isauto = f_isauto;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public Object getF_uname() {
            return f_uname;
        }

        public void setF_uname(Object f_uname) {
            this.f_uname = f_uname;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public String getCodeDescription() {
            return codeDescription;
        }

        public void setCodeDescription(String codeDescription) {
            this.codeDescription = codeDescription;
        }

        public String getF_addtime() {
            return f_addtime;
        }

        public void setF_addtime(String f_addtime) {
            this.f_addtime = f_addtime;
        }

        /**
         * String fields are wrapped in single quotes, while f_isauto, f_uname and mobile are
         * printed bare; a null String field prints inside the quotes, for example fid='null'.
         */
        @Override
        public String toString() {
            return "LocationEntry{" +
                    "id='" + id + '\'' +
                    ", fid='" + fid + '\'' +
                    ", f_isauto=" + f_isauto +
                    ", detailAddress='" + detailAddress + '\'' +
                    ", f_uname=" + f_uname +
                    ", mobile=" + mobile +
                    ", codeDescription='" + codeDescription + '\'' +
                    ", f_addtime='" + f_addtime + '\'' +
                    '}';
        }
    }
}
