/*
 * Holds a single static nested holder whose four String totals and list of string rows are stored
 * and returned exactly as given, with no parsing, checks or defaults beyond null.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 我的积分
 */
public final class PointsBean {

    private MyIncomeHomeVOBean myIncomeHomeVO;

    public MyIncomeHomeVOBean getMyIncomeHomeVO() {
        return myIncomeHomeVO;
    }

    public void setMyIncomeHomeVO(MyIncomeHomeVOBean myIncomeHomeVO) {
        this.myIncomeHomeVO = myIncomeHomeVO;
    }

    public static class MyIncomeHomeVOBean {

        private String getScore;
        /**
         * Each inner list is one row of strings; the getter returns this same reference, so a
         * caller's changes to it show up in the bean.
         */
        private List<List<String>> list;
        private String totalIncome;
        private String totalPeople;
        private String useScore;

        public String getGetScore() {
            return getScore;
        }

        public List<List<String>> getList() {
            return list;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getTotalPeople() {
            return totalPeople;
        }

        public String getUseScore() {
            return useScore;
        }

        public void setGetScore(String getScore) {
            this.getScore = getScore;
        }

        /**
         * The only setter in this file that returns this, so it alone can be chained.
         */
        public MyIncomeHomeVOBean setList(List<List<String>> list) {
            this.list = list;
            return this;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public void setTotalPeople(String totalPeople) {
            this.totalPeople = totalPeople;
        }

        public void setUseScore(String useScore) {
            this.useScore = useScore;
        }
    }
}
