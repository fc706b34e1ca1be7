/*
 * Holds the points home page reply: one InfoBean with a table of rows plus four summary figures,
 * all kept as strings.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 积分首页 (my/income/incomeHomeNew)
 */
public final class IncomeHomeBean {

    /**
     * Null if the reply has no info object.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * Rows of four strings: type, last month, this month, this year (see PointsAdapter).
         */
        private List<List<String>> list;
        // 可提现积分
        private String withdrawPoints;
        // 已提现积分
        private String withdrawnPoints;
        // 总计
        private String total;
        // 业绩
        private String performance;

        /**
         * Each inner list is one table row; a row shorter than four entries is not padded, so code
         * reading positions 0 to 3 must check its size first.
         */
        public List<List<String>> getList() {
            return list;
        }

        public void setList(List<List<String>> list) {
            this.list = list;
        }

        /**
         * Figures stay strings as sent, so sums or comparisons need parsing, which fails on empty
         * or non-numeric text.
         */
        public String getWithdrawPoints() {
            return withdrawPoints;
        }

        public void setWithdrawPoints(String withdrawPoints) {
            this.withdrawPoints = withdrawPoints;
        }

        public String getWithdrawnPoints() {
            return withdrawnPoints;
        }

        public void setWithdrawnPoints(String withdrawnPoints) {
            this.withdrawnPoints = withdrawnPoints;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }
    }
}
