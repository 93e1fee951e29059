package com.lormevo.sysatia.model.entities.discover;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 资讯详情
 */
public class NewsDetails extends BaseResponseBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The article.
     */
    public static class DataBean {
    }
}
