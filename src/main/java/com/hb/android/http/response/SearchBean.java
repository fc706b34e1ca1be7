/*
 * Models a search reply that groups results into ten paged sections, alongside an overall count,
 * name and title. Each section is a Search holding a count, page number, page size, total pages
 * and a list of result items. Every setter at all three levels returns its own instance, so a
 * result can be built in chained calls. Nothing derives or checks one number from another: count,
 * totalPage and list size are whatever was stored.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * @ClassName: SearchBean
 * @Description: 搜索
 */
public final class SearchBean {

    /**
     * articlePage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * articlePage_1 : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * articlePage_2 : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * basicPage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * count : 0
     * livePage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * name : 名字
     * offlinePage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * onlinePage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * peoplePage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * productPage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * subjectPage : {"count":0,"list":[],"pageNo":0,"pageSize":20,"totalPage":0}
     * title : 搜索标题
     */
    private Search articlePage;
    /**
     * The three article sections are separate Search objects with their own counts and page
     * numbers; nothing here merges them.
     */
    private Search articlePage_1;
    private Search articlePage_2;
    private Search basicPage;
    /**
     * The top-level count is a primitive int, so it reads 0 when never set. It is stored
     * independently of the counts in each section.
     */
    private int count;
    private Search livePage;
    private String name;
    private Search offlinePage;
    private Search onlinePage;
    private Search peoplePage;
    private Search productPage;
    private Search subjectPage;
    private String title;

    /**
     * Each section getter returns null when that section was never set, so callers check for null
     * before reading its list or counts.
     */
    public Search getArticlePage() {
        return articlePage;
    }

    public Search getArticlePage_1() {
        return articlePage_1;
    }

    public Search getArticlePage_2() {
        return articlePage_2;
    }

    public Search getBasicPage() {
        return basicPage;
    }

    public int getCount() {
        return count;
    }

    public Search getLivePage() {
        return livePage;
    }

    public String getName() {
        return name;
    }

    public Search getOfflinePage() {
        return offlinePage;
    }

    public Search getOnlinePage() {
        return onlinePage;
    }

    public Search getPeoplePage() {
        return peoplePage;
    }

    public Search getProductPage() {
        return productPage;
    }

    public Search getSubjectPage() {
        return subjectPage;
    }

    public String getTitle() {
        return title;
    }

    public SearchBean setArticlePage(Search articlePage) {
        this.articlePage = articlePage;
        return this;
    }

    public SearchBean setArticlePage_1(Search articlePage_1) {
        this.articlePage_1 = articlePage_1;
        return this;
    }

    public SearchBean setArticlePage_2(Search articlePage_2) {
        this.articlePage_2 = articlePage_2;
        return this;
    }

    public SearchBean setBasicPage(Search basicPage) {
        this.basicPage = basicPage;
        return this;
    }

    public SearchBean setCount(int count) {
        this.count = count;
        return this;
    }

    public SearchBean setLivePage(Search livePage) {
        this.livePage = livePage;
        return this;
    }

    public SearchBean setName(String name) {
        this.name = name;
        return this;
    }

    public SearchBean setOfflinePage(Search offlinePage) {
        this.offlinePage = offlinePage;
        return this;
    }

    public SearchBean setOnlinePage(Search onlinePage) {
        this.onlinePage = onlinePage;
        return this;
    }

    public SearchBean setPeoplePage(Search peoplePage) {
        this.peoplePage = peoplePage;
        return this;
    }

    public SearchBean setProductPage(Search productPage) {
        this.productPage = productPage;
        return this;
    }

    public SearchBean setSubjectPage(Search subjectPage) {
        this.subjectPage = subjectPage;
        return this;
    }

    public SearchBean setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * All four paging numbers are primitive ints that default to 0, while list defaults to null. A
     * section that was never filled therefore differs from the empty one in the sample, whose list
     * is [].
     */
    public static class Search {
        /**
         * count : 0
         * list : []
         * pageNo : 0
         * pageSize : 20
         * totalPage : 0
         */
        private int count;
        /**
         * Items use the nested list type. setList keeps the reference it is given, so a caller
         * that holds on to that list after the call shares it with this section.
         */
        private List<list> list;
        private int pageNo;
        private int pageSize;
        /**
         * totalPage is stored, not computed. For instance, count 45 with pageSize 20 would need 3
         * pages, but nothing here enforces that relation.
         */
        private int totalPage;

        public int getCount() {
            return count;
        }

        public List<list> getList() {
            return list;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public Search setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Returns this like the other Search setters, so paging fields can be filled in one
         * expression such as setPageNo(1).setPageSize(20).
         */
        public Search setList(List<list> list) {
            this.list = list;
            return this;
        }

        public Search setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Search setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Search setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        /**
         * One search hit with six string fields. type and url are passed through as text, and
         * nothing here decides how a hit is opened.
         */
        public static class list {
            /**
             * id : id
             * introduction : 简介
             * name : 标题
             * photo : 图片Url
             * type : 类型
             * url : h5跳转的url
             */
            private String id;
            private String introduction;
            private String name;
            private String photo;
            private String type;
            private String url;

            public String getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getType() {
                return type;
            }

            /**
             * Returns the stored link text, or null when none was set.
             */
            public String getUrl() {
                return url;
            }

            public list setId(String id) {
                this.id = id;
                return this;
            }

            public list setIntroduction(String introduction) {
                this.introduction = introduction;
                return this;
            }

            public list setName(String name) {
                this.name = name;
                return this;
            }

            public list setPhoto(String photo) {
                this.photo = photo;
                return this;
            }

            public list setType(String type) {
                this.type = type;
                return this;
            }

            /**
             * Like every setter of this item, returns the item itself for chaining.
             */
            public list setUrl(String url) {
                this.url = url;
                return this;
            }
        }
    }
}
