/*
 * Carries one section made of two typed objects, an untyped list and a typeChild string. Every
 * setter returns this, so all fields can be set in one chain; any field left unset reads as null.
 */
package app.model;

import java.util.List;

public final class HomeSection {
    private DiscountActivityList homeNewSpecialZoneBean;
    private HomeLimitedTimeHolder.LimitedTimeDiscount homeNewWelfareBean;
    /**
     * A List<?> accepts a list of any element type. Its elements come back as Object, and the
     * caller must cast them to whatever type was stored.
     */
    private List<?> listData;
    private String typeChild;

    public DiscountActivityList getHomeNewSpecialZoneBean() {
        return homeNewSpecialZoneBean;
    }

    public HomeLimitedTimeHolder.LimitedTimeDiscount getHomeNewWelfareBean() {
        return homeNewWelfareBean;
    }

    public List<?> getListData() {
        return listData;
    }

    public String getTypeChild() {
        return typeChild;
    }

    public HomeSection setHomeNewSpecialZoneBean(DiscountActivityList homeNewSpecialZoneBean) {
        this.homeNewSpecialZoneBean = homeNewSpecialZoneBean;
        return this;
    }

    public HomeSection setHomeNewWelfareBean(HomeLimitedTimeHolder.LimitedTimeDiscount homeNewWelfareBean) {
        this.homeNewWelfareBean = homeNewWelfareBean;
        return this;
    }

    public HomeSection setListData(List<?> listData) {
        this.listData = listData;
        return this;
    }

    public HomeSection setTypeChild(String typeChild) {
        this.typeChild = typeChild;
        return this;
    }
}
