/*
 * Wraps one IncomeData record that holds income totals as Strings and a table of rows as a list of
 * String lists. The outer object only stores and returns that reference, which is null until it is
 * set.
 */
package app.model;

import java.util.List;

public final class IncomeHome {

    private IncomeData myIncomeHomeVO;

    public IncomeData getMyIncomeHomeVO() {
        return myIncomeHomeVO;
    }

    public void setMyIncomeHomeVO(IncomeData myIncomeHomeVO) {
        this.myIncomeHomeVO = myIncomeHomeVO;
    }

    public static class IncomeData {

        private String getScore;
        /**
         * Each inner list is one row of text cells, and nothing fixes the row length. Readers
         * should check each row's size before indexing: a two-cell row has no index 2.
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
         * Unlike the other setters here, this one returns this, so it can follow construction
         * directly, e.g. new IncomeData().setList(rows).
         */
        public IncomeData setList(List<List<String>> list) {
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
