/*
 * Wraps one GrowthData record that combines several String values with paged lists of
 * ExchangeGoods entries held in PageInfo objects. GrowthData holds two PageInfo references, page
 * and pageInfo. Each PageInfo holds two list/count pairs: list with count, and items with total.
 * None of these is filled from another, so a reader must use the same field the writer set.
 * Setters are mixed: some return the object for chaining and some return void, so a chain must end
 * at a void one. Every field starts as null or zero.
 */
package app.model;

import java.util.List;

public final class GrowthInfo {

    /**
     * Despite its name this holds a single GrowthData, not a list. It is null until setList runs.
     */
    private GrowthData list;

    public GrowthData getList() {
        return list;
    }

    /**
     * Assigns the parameter listA straight to the field, with no copy or null check.
     */
    public void setList(GrowthData listA) {
        this.list = listA;
    }

    /**
     * The numeric-looking values here (growth, rate, score, count) are all Strings, so callers
     * must parse them and deal with null or non-numeric text.
     */
    public static class GrowthData {
        private String getGrowthInfo;
        private String growth;

        private PageInfo page;
        private String rate;

        /**
         * getGetGrowthInfo reads the field named getGrowthInfo; the doubled prefix comes from the
         * field name, not from a nested call.
         */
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

        public PageInfo getPage() {
            return page;
        }

        public String getRate() {
            return rate;
        }

        public String getScore() {
            return score;
        }

        /**
         * Returns this so calls can chain, e.g. data.setGrowth(g).setRate(r). setPage and setScore
         * return void, so in such a chain they can only come last.
         */
        public GrowthData setGetGrowthInfo(String getGrowthInfo) {
            this.getGrowthInfo = getGrowthInfo;
            return this;
        }

        public GrowthData setGetScoreInfo(String getScoreInfo) {
            this.getScoreInfo = getScoreInfo;
            return this;
        }

        public GrowthData setGrowth(String growth) {
            this.growth = growth;
            return this;
        }

        public GrowthData setIsHaveTask(String isHaveTask) {
            this.isHaveTask = isHaveTask;
            return this;
        }

        public void setPage(PageInfo page) {
            this.page = page;
        }

        public GrowthData setRate(String rate) {
            this.rate = rate;
            return this;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * These fields are declared after the methods that use them. Java allows this, and their
         * getters and setters behave the same as those above.
         */
        private String getScoreInfo;
        private String isHaveTask;
        private String score;

        /**
         * One page of ExchangeGoods. pageNo, pageSize, totalPage and count are plain ints that
         * default to 0. They are not checked against each other or against the list's size, so a
         * page with count 0 can still carry a non-empty list.
         */
        public static class PageInfo {
            private int count;

            /**
             * Separate from items further down. setList does not touch items, and getItems returns
             * null unless setItems was called.
             */
            private List<ExchangeGoods> list;
            private int pageNo;
            private int pageSize;
            private int totalPage;

            public int getCount() {
                return count;
            }

            public List<ExchangeGoods> getList() {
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

            public void setList(List<ExchangeGoods> list) {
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
             * A single goods entry. price, money and growth are Strings. specList is a List<?>, so
             * its elements come back as Object and the caller must cast them.
             */
            public static class ExchangeGoods {
                private String cashFlag;
                private String content;
                private String deliveryAddress;
                private String deliveryCompany;
                private String exchangeType;
                private String flag;
                private String growth;
                private String id;
                private String img;

                /**
                 * In this class, setObjectId, setType, setCashFlag, setExchangeType, setGrowth and
                 * setMoney return this; the other setters return void. Chaining therefore works
                 * only through those six.
                 */
                public ExchangeGoods setObjectId(String objectId) {
                    this.objectId = objectId;
                    return this;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Stores the list reference as given. A List<?> accepts a list of any element
                 * type, so nothing here checks what the entries are.
                 */
                public void setSpecList(List<?> specList) {
                    this.specList = specList;
                }

                public ExchangeGoods setType(String type) {
                    this.type = type;
                    return this;
                }

                private String money;
                private String name;
                private String objectId;
                private String price;
                private List<?> specList;
                private String type;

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

                public ExchangeGoods setCashFlag(String cashFlag) {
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

                public ExchangeGoods setExchangeType(String exchangeType) {
                    this.exchangeType = exchangeType;
                    return this;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public ExchangeGoods setGrowth(String growth) {
                    this.growth = growth;
                    return this;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public ExchangeGoods setMoney(String money) {
                    this.money = money;
                    return this;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * jfXy, czzXy and picture are further String fields with void setters; like the
                 * rest, they start null.
                 */
                private String jfXy;
                private String czzXy;
                private String picture;

                public String getJfXy() {
                    return jfXy;
                }

                public void setJfXy(String jfXy) {
                    this.jfXy = jfXy;
                }

                public String getCzzXy() {
                    return czzXy;
                }

                public void setCzzXy(String czzXy) {
                    this.czzXy = czzXy;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }
            }

            /**
             * Second list/count pair inside PageInfo. items and the int total sit beside list and
             * count, and neither pair is kept in step with the other.
             */
            private List<ExchangeGoods> items;
            private int total;

            public List<ExchangeGoods> getItems() {
                return items;
            }

            public void setItems(List<ExchangeGoods> items) {
                this.items = items;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Further GrowthData fields. pageInfo is a second PageInfo reference, independent of page.
         * count is a String here, unlike the int count inside PageInfo.
         */
        private String jfGainContent;
        private String jfValue;
        private String czzValue;
        private String growthFlag;
        private String czzGainContent;
        private PageInfo pageInfo;
        private String count;

        public String getJfGainContent() {
            return jfGainContent;
        }

        public void setJfGainContent(String jfGainContent) {
            this.jfGainContent = jfGainContent;
        }

        public String getJfValue() {
            return jfValue;
        }

        public void setJfValue(String jfValue) {
            this.jfValue = jfValue;
        }

        public String getCzzValue() {
            return czzValue;
        }

        public void setCzzValue(String czzValue) {
            this.czzValue = czzValue;
        }

        public String getGrowthFlag() {
            return growthFlag;
        }

        public void setGrowthFlag(String growthFlag) {
            this.growthFlag = growthFlag;
        }

        public String getCzzGainContent() {
            return czzGainContent;
        }

        public void setCzzGainContent(String czzGainContent) {
            this.czzGainContent = czzGainContent;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public String getCount() {
            return count;
        }

        /**
         * Returns this for chaining, while every other setter in this block returns void.
         */
        public GrowthData setCount(String count) {
            this.count = count;
            return this;
        }
    }
}
