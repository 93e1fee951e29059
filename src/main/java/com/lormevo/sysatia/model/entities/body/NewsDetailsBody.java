/*
 * Request body that holds one news id, fixed at construction and with no getter.
 */
package com.lormevo.sysatia.model.entities.body;

/**
 * 资讯详情请求参数
 */
public class NewsDetailsBody {

    private String newsId;

    public NewsDetailsBody(String newsId) {
        this.newsId = newsId;
    }
}
