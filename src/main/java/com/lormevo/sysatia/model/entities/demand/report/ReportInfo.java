/*
 * Response listing report reasons, where data holds plaintData, a list of key and description
 * pairs.
 */
package com.lormevo.sysatia.model.entities.demand.report;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 举报原因: each reason's key is what the report sends back.
 */
public class ReportInfo extends BaseResponseBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PlaintDataBean> plaintData;

        public List<PlaintDataBean> getPlaintData() {
            return plaintData;
        }

        public static class PlaintDataBean {

            private int key;
            /**
             * The text shown to the user for a reason; only the key identifies it.
             */
            private String desc;

            public int getKey() {
                return key;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
