/*
 * Response for one page of news: a list of DataBean articles, each with a title, picture, summary,
 * page url and creation time.
 */
package com.lormevo.sysatia.model.entities.discover;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 资讯列表，一页
 */
public class NewsListRespose extends BaseResponseBody {

    /**
     * Stays null unless the response fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article: its picture, summary (resume) and page url.
     */
    public static class DataBean {

        private String title;
        private String picture;
        private String resume;
        /**
         * This bean carries no news id, while NewsDetailsBody asks for an article by newsId.
         */
        private String url;
        private long createTime;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getResume() {
            return resume;
        }

        public String getUrl() {
            return url;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
