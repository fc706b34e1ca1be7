package app.client.core.api.response;

import java.util.List;

/**
 * 统一接口数据结构（分页列表，列表在 data.pageData 中）
 */
public class PagedApiResponse<T> {

    /** 数据 */
    private Data<T> data;

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {

        private Page<T> pageData;

        public Page<T> getPageData() {
            return pageData;
        }
    }

    /**
     * 分页数据
     */
    public static class Page<T> {

        /** 当前页的数据 */
        private List<T> list;
        /** 总页数 */
        private int pages;

        public List<T> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }
    }
}
