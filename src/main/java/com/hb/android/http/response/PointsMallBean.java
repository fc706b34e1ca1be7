/*
 * Three levels of static nested holders: ListABean carries string totals and a PageBean, PageBean
 * carries int paging counters plus a list of ListBean items, and each item is a set of String
 * fields. Data only goes in through setters and comes out through getters; nothing is computed,
 * checked or converted, so numeric-looking values such as score, rate, price and money remain
 * Strings that callers must parse themselves. Unset objects and strings read as null, unset ints
 * as 0.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 积分商城
 */
public final class PointsMallBean {

    /**
     * The field is named list but its accessors are getListA and setListA, so anything that binds
     * by field name sees "list" while anything that binds by bean property name sees "listA".
     */
    private ListABean list;

    public ListABean getListA() {
        return list;
    }

    public void setListA(ListABean listA) {
        list = listA;
    }

    /**
     * Its setters mix two styles: most return this for chaining, while setPage and setScore return
     * void and end a chain.
     */
    public static class ListABean {

        private String getGrowthInfo;
        private String getScoreInfo;
        private String growth;
        /**
         * Kept as a String, not a boolean; whatever text was set comes back unchanged, so callers
         * decide what counts as true.
         */
        private String isHaveTask;
        /**
         * Null until setPage runs, so callers should check both getPage() and getPage().getList()
         * before reading items.
         */
        private PageBean page;
        private String rate;
        private String score;

        public String getGetGrowthInfo() {
            return getGrowthInfo;
        }

        public String getGetScoreInfo() {
            return getScoreInfo;
        }

        public String getGrowth() {
            return growth;
        }

        public String getIsHaveTask() {
            return isHaveTask;
        }

        public PageBean getPage() {
            return page;
        }

        public String getRate() {
            return rate;
        }

        public String getScore() {
            return score;
        }

        public ListABean setGetGrowthInfo(String getGrowthInfo) {
            this.getGrowthInfo = getGrowthInfo;
            return this;
        }

        public ListABean setGetScoreInfo(String getScoreInfo) {
            this.getScoreInfo = getScoreInfo;
            return this;
        }

        public ListABean setGrowth(String growth) {
            this.growth = growth;
            return this;
        }

        public ListABean setIsHaveTask(String isHaveTask) {
            this.isHaveTask = isHaveTask;
            return this;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public ListABean setRate(String rate) {
            this.rate = rate;
            return this;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * The paging counters are primitive ints, so a page that never had them set reports 0
         * rather than null; nothing derives one from another, so with count 25 and pageSize 10,
         * totalPage stays whatever was set rather than becoming 3.
         */
        public static class PageBean {

            private int count;
            private int pageNo;
            private int pageSize;
            private int totalPage;
            /**
             * Items for this page; the getter returns this same list object, not a copy.
             */
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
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

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            /**
             * One item entry; every value is a String returned exactly as it was set.
             */
            public static class ListBean {

                private String cashFlag;
                private String content;
                private String deliveryAddress;
                private String deliveryCompany;
                private String exchangeType;
                private String flag;
                private String growth;
                private String id;
                private String img;
                private String money;
                private String name;
                private String objectId;
                private String price;
                private String type;
                /**
                 * Wildcard element type, so reading entries yields Object and callers must cast to
                 * whatever the entries actually hold.
                 */
                private List<?> specList;

                public String getCashFlag() {
                    return cashFlag;
                }

                public String getContent() {
                    return content;
                }

                public String getDeliveryAddress() {
                    return deliveryAddress;
                }

                public String getDeliveryCompany() {
                    return deliveryCompany;
                }

                public String getExchangeType() {
                    return exchangeType;
                }

                public String getFlag() {
                    return flag;
                }

                public String getGrowth() {
                    return growth;
                }

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getMoney() {
                    return money;
                }

                public String getName() {
                    return name;
                }

                public String getObjectId() {
                    return objectId;
                }

                public String getPrice() {
                    return price;
                }

                public List<?> getSpecList() {
                    return specList;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Returns this, as do setExchangeType, setGrowth, setMoney, setObjectId and
                 * setType, so these can be chained; the remaining setters return void.
                 */
                public ListBean setCashFlag(String cashFlag) {
                    this.cashFlag = cashFlag;
                    return this;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setDeliveryAddress(String deliveryAddress) {
                    this.deliveryAddress = deliveryAddress;
                }

                public void setDeliveryCompany(String deliveryCompany) {
                    this.deliveryCompany = deliveryCompany;
                }

                public ListBean setExchangeType(String exchangeType) {
                    this.exchangeType = exchangeType;
                    return this;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public ListBean setGrowth(String growth) {
                    this.growth = growth;
                    return this;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public ListBean setMoney(String money) {
                    this.money = money;
                    return this;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public ListBean setObjectId(String objectId) {
                    this.objectId = objectId;
                    return this;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setSpecList(List<?> specList) {
                    this.specList = specList;
                }

                public ListBean setType(String type) {
                    this.type = type;
                    return this;
                }
            }
        }
    }
}
