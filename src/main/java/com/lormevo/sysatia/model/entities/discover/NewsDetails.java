package com.lormevo.sysatia.model.entities.discover;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 资讯详情
 */
public class NewsDetails extends BaseResponseBody {

    /**
     * The article.
     */
    public static class DataBean {
    }
}
