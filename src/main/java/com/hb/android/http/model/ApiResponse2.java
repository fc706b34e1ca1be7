/*
 * Maps a paged list reply onto fields named after every key the endpoints use, so one type can
 * read them all. Fields whose keys are absent from the reply stay null. The caller picks the
 * getter that matches its endpoint, then reads the rows and the page count from the matching Page,
 * ActivityPage or AreaPage.
 */
package com.hb.android.http.model;

import java.util.List;

/**
 * 统一接口数据结构（分页列表）
 *
 * The list sits in a page object under a key that differs per endpoint: page, pageInfo, info,
 * result, pageData or data; a few endpoints use their own shapes (activity, area).
 */
public class ApiResponse2<T> {

    /** 提示信息 */
    private String message;
    /** 数据 */
    private ListData<T> data;

    public String getMessage() {
        return message;
    }

    public ListData<T> getData() {
        return data;
    }

    public static class ListData<T> {

        /**
         * Example: a reply with data.pageInfo.records fills pageInfo, whose getRecords returns the
         * rows, while page, info and the rest stay null.
         */
        private Page<T> page;
        private Page<T> pageInfo;
        private Page<T> info;
        private Page<T> result;
        private Page<T> pageData;
        private Page<T> data;
        private ActivityPage<T> activity;
        private AreaPage<T> area;

        public Page<T> getPage() {
            return page;
        }

        public Page<T> getPageInfo() {
            return pageInfo;
        }

        public Page<T> getInfo() {
            return info;
        }

        public Page<T> getResult() {
            return result;
        }

        public Page<T> getPageData() {
            return pageData;
        }

        public Page<T> getData() {
            return data;
        }

        public ActivityPage<T> getActivity() {
            return activity;
        }

        public AreaPage<T> getArea() {
            return area;
        }
    }

    /**
     * 分页数据
     */
    public static class Page<T> {

        /** 当前页的数据 */
        private List<T> list;
        /** 当前页的数据（部分接口用这个名字） */
        private List<T> records;
        /** 总条数 */
        private int total;
        /** 总页数 */
        private int pages;
        /** 总页数 */
        private int totalPage;
        /** 总页数 */
        private int totalPages;

        /**
         * Null when the endpoint names its rows records instead; getRecords holds them then.
         */
        public List<T> getList() {
            return list;
        }

        public List<T> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        /**
         * A count whose key is absent reads 0, so a 0 from the wrong getter cannot be told apart
         * from an empty result.
         */
        public int getPages() {
            return pages;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }

    /**
     * 学分申报列表：activity 为当前页的数据，data 为总页数
     */
    public static class ActivityPage<T> {

        private List<T> activity;
        /**
         * Example: {"activity": [..], "data": 5} gives the current page's rows and a page count of
         * 5.
         */
        private int data;

        public List<T> getActivity() {
            return activity;
        }

        public int getData() {
            return data;
        }
    }

    /**
     * 直属团队列表：area 为当前页的数据，currentCount 为总页数
     */
    public static class AreaPage<T> {

        private List<T> area;
        /**
         * Same pattern: {"area": [..], "currentCount": 3} gives the rows and a page count of 3.
         */
        private int currentCount;

        public List<T> getArea() {
            return area;
        }

        public int getCurrentCount() {
            return currentCount;
        }
    }
}
