/*
 * Team statistics kept as tables of strings, for two TeamInfo records of the same shape under
 * myTeam and result.
 */
package app.model;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class TeamResult {
    private TeamInfo myTeam;
    /**
     * Same type as myTeam; each of the two is set independently and may be null.
     */
    private TeamInfo result;

    @Getter
    @Setter
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class TeamInfo {
        /**
         * Each list is rows of string cells; no row length or cell count is checked, so readers
         * must guard their indexes.
         */
        private List< List< String > > teamPeopleList;
        private List< List< String > > teamScoreList;
        /** 团队人数：每行 [时间段, 新增, 累计] */
        private List< List< String > > teamList;
        /** 团队积分：每行 [类型, 上月, 本月, 本年] */
        private List< List< String > > pointsList;
    }

}
