package app.api.response;

import java.util.List;

/**
 * 统一接口数据结构（分页列表，列表在 data.page 中）
 */
public class ApiResult<T> {

    /** 提示信息 */
    private String message;
    /** 数据 */
    private Data<T> data;

    public String getMessage() {
        return message;
    }

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {

        private Page<T> page;

        public Page<T> getPage() {
            return page;
        }
    }

    /**
     * 分页数据
     */
    public static class Page<T> {

        /** 当前页的数据 */
        private List<T> list;
        /** 总页数 */
        private int totalPage;

        public List<T> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
