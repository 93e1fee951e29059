package com.lormevo.sysatia.model.entities.body;

/**
 * 资讯列表请求: 栏目 type "1" to "3", page and page size as text.
 */
public class DiscoverListBody {

    private String type;
    private String pageIndex;
    private String pageSize;

    public DiscoverListBody(String type, String pageIndex, String pageSize) {
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
