/*
 * Describes a paged history of growth records. The result holds one GrowthIncome, which carries
 * summary strings and two GrowthPage objects, page and pageInfo; each page has paging counters and
 * a list of GrowthRecord entries. Paging numbers are ints and read as 0 when never set, while
 * every other value is a string or reference that reads as null. No method computes anything, so
 * totalPage is not derived from count and pageSize and has to be supplied.
 */
package app.model;

import java.util.List;

public final class GrowthIncomeResult {
    private GrowthIncome incomeGrowthListVO;

    public GrowthIncome getIncomeGrowthListVO() {
        return incomeGrowthListVO;
    }

    public void setIncomeGrowthListVO(GrowthIncome incomeGrowthListVO) {
        this.incomeGrowthListVO = incomeGrowthListVO;
    }

    public static class GrowthIncome {
        /**
         * growth and growthValue are separate fields; setting one does not update the other.
         */
        private String content, growth;
        private String growthValue, rule;
        /**
         * page and pageInfo share the GrowthPage type but are independent fields, so reading one
         * when the data was placed in the other gives null.
         */
        private GrowthPage page;
        private GrowthPage pageInfo;

        public String getContent() {
            return content;
        }

        public String getGrowth() {
            return growth;
        }

        public GrowthPage getPage() {
            return page;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGrowth(String growth) {
            this.growth = growth;
        }

        public void setPage(GrowthPage page) {
            this.page = page;
        }

        public String getGrowthValue() {
            return growthValue;
        }

        public GrowthPage getPageInfo() {
            return pageInfo;
        }

        public String getRule() {
            return rule;
        }

        public void setGrowthValue(String growthValue) {
            this.growthValue = growthValue;
        }

        public void setPageInfo(GrowthPage pageInfo) {
            this.pageInfo = pageInfo;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public static class GrowthPage {
            /**
             * These are primitive ints, so an unset page reads as count 0 and totalPage 0 rather
             * than null, and an empty page and an unset page look alike. Count 45 with pageSize 20
             * would span three pages, yet totalPage holds only what was set.
             */
            private int count, pageNo, pageSize, totalPage;
            private List<GrowthRecord> list;

            public int getCount() {
                return count;
            }

            public List<GrowthRecord> getList() {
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

            public void setList(List<GrowthRecord> list) {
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

            public static class GrowthRecord {
                private String createDate, depict, growth, title;

                public String getCreateDate() {
                    return createDate;
                }

                public String getDepict() {
                    return depict;
                }

                public String getGrowth() {
                    return growth;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * setCreateDate and setGrowth return the record for chaining; setDepict and
                 * setTitle return nothing.
                 */
                public GrowthRecord setCreateDate(String createDate) {
                    this.createDate = createDate;
                    return this;
                }

                public void setDepict(String depict) {
                    this.depict = depict;
                }

                public GrowthRecord setGrowth(String growth) {
                    this.growth = growth;
                    return this;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
