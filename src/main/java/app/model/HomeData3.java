/*
 * Groups several pages of listed items, each a PageData, under separate fields such as
 * articlePage, basicPage, livePage and productPage. It also holds three plain values: name, title
 * and an int count. Each PageData carries paging numbers and a list of PageItem entries. Every
 * setter in this file returns its own object, so calls can be chained, e.g. new
 * HomeData3().setTitle(t).setCount(3). Unset page fields stay null.
 */
package app.model;

import java.util.List;

public final class HomeData3 {

    private PageData articlePage;

    private PageData basicPage;
    /**
     * count is an int defaulting to 0. It is not derived from any page's list or count.
     */
    private int count;

    private PageData livePage;
    private String name;

    private PageData offlinePage;

    private PageData onlinePage;

    private PageData peoplePage;

    private PageData productPage;

    private PageData subjectPage;
    private String title;

    public PageData getArticlePage() {
        return articlePage;
    }

    /**
     * articlePage_1 and articlePage_2 are separate from articlePage. Each holds its own PageData,
     * and setting one leaves the others unchanged.
     */
    public PageData getArticlePage_1() {
        return articlePage_1;
    }

    /**
     * Declared between getters; where a field is declared has no effect on behaviour.
     */
    private PageData articlePage_1;

    public PageData getArticlePage_2() {
        return articlePage_2;
    }

    private PageData articlePage_2;

    public PageData getBasicPage() {
        return basicPage;
    }

    public int getCount() {
        return count;
    }

    public PageData getLivePage() {
        return livePage;
    }

    public String getName() {
        return name;
    }

    public PageData getOfflinePage() {
        return offlinePage;
    }

    public PageData getOnlinePage() {
        return onlinePage;
    }

    public PageData getPeoplePage() {
        return peoplePage;
    }

    public PageData getProductPage() {
        return productPage;
    }

    public PageData getSubjectPage() {
        return subjectPage;
    }

    public String getTitle() {
        return title;
    }

    public HomeData3 setArticlePage(PageData articlePage) {
        this.articlePage = articlePage;
        return this;
    }

    public HomeData3 setArticlePage_1(PageData articlePage_1) {
        this.articlePage_1 = articlePage_1;
        return this;
    }

    public HomeData3 setArticlePage_2(PageData articlePage_2) {
        this.articlePage_2 = articlePage_2;
        return this;
    }

    public HomeData3 setBasicPage(PageData basicPage) {
        this.basicPage = basicPage;
        return this;
    }

    public HomeData3 setCount(int count) {
        this.count = count;
        return this;
    }

    public HomeData3 setLivePage(PageData livePage) {
        this.livePage = livePage;
        return this;
    }

    public HomeData3 setName(String name) {
        this.name = name;
        return this;
    }

    public HomeData3 setOfflinePage(PageData offlinePage) {
        this.offlinePage = offlinePage;
        return this;
    }

    public HomeData3 setOnlinePage(PageData onlinePage) {
        this.onlinePage = onlinePage;
        return this;
    }

    public HomeData3 setPeoplePage(PageData peoplePage) {
        this.peoplePage = peoplePage;
        return this;
    }

    public HomeData3 setProductPage(PageData productPage) {
        this.productPage = productPage;
        return this;
    }

    public HomeData3 setSubjectPage(PageData subjectPage) {
        this.subjectPage = subjectPage;
        return this;
    }

    public HomeData3 setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Paging numbers are plain ints defaulting to 0, with no range checks. pageNo may exceed
     * totalPage, and count need not equal the list's size, so callers that page through results
     * must check these themselves.
     */
    public static class PageData {
        private int count;

        private List<PageItem> list;
        private int pageNo;
        private int pageSize;
        private int totalPage;

        public int getCount() {
            return count;
        }

        public List<PageItem> getList() {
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

        public PageData setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Keeps the given list reference without copying, so later edits to that list appear here.
         */
        public PageData setList(List<PageItem> list) {
            this.list = list;
            return this;
        }

        public PageData setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public PageData setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PageData setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        /**
         * One listed entry. All eight fields are Strings, url included, and none is validated.
         */
        public static class PageItem {

            private String id;
            private String introduction;
            private String name;
            private String photo;
            private String type;
            private String url;
            private String picture;
            private String describe;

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

            public String getUrl() {
                return url;
            }

            public String getPicture() {
                return picture;
            }

            public String getDescribe() {
                return describe;
            }

            public PageItem setId(String id) {
                this.id = id;
                return this;
            }

            public PageItem setIntroduction(String introduction) {
                this.introduction = introduction;
                return this;
            }

            public PageItem setName(String name) {
                this.name = name;
                return this;
            }

            public PageItem setPhoto(String photo) {
                this.photo = photo;
                return this;
            }

            public PageItem setType(String type) {
                this.type = type;
                return this;
            }

            public PageItem setUrl(String url) {
                this.url = url;
                return this;
            }
        }
    }
}
