/*
 * Holds one MyTeamBean with two nested String lists, each inner list a row of text values.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 团队
 */
public final class TeamBean {

    /**
     * Null until setMyTeam runs; reads need a null check.
     */
    private MyTeamBean myTeam;

    public MyTeamBean getMyTeam() {
        return myTeam;
    }

    public void setMyTeam(MyTeamBean myTeam) {
        this.myTeam = myTeam;
    }

    public static class MyTeamBean {
        /**
         * Each outer element is itself a list, so row 0 column 1 is read as
         * getTeamPeopleList().get(0).get(1); rows are not required to have equal length.
         */
        private List<List<String>> teamPeopleList;
        private List<List<String>> teamScoreList;

        public List<List<String>> getTeamPeopleList() {
            return teamPeopleList;
        }

        public List<List<String>> getTeamScoreList() {
            return teamScoreList;
        }

        public void setTeamPeopleList(List<List<String>> teamPeopleList) {
            this.teamPeopleList = teamPeopleList;
        }

        public void setTeamScoreList(List<List<String>> teamScoreList) {
            this.teamScoreList = teamScoreList;
        }
    }
}
