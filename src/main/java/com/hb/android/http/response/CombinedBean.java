/*
 * Bundles a typeChild string with up to three payloads: a HomeNewSpecialZoneBean, a
 * HomeLimitedTimeDiscountListDTO from HomeNewWelfareBean, and an untyped list. Every setter
 * returns this, so an instance can be built in one chained expression, and any payload left unset
 * stays null.
 */
package com.hb.android.http.response;

import java.util.List;

public final class CombinedBean {
    private String typeChild;
    private HomeNewSpecialZoneBean homeNewSpecialZoneBean;
    /**
     * The wildcard type means elements read back as Object and must be cast by the caller, and
     * nothing but null can be added through this reference.
     */
    private List<?> listData;
    private HomeNewWelfareBean.HomeLimitedTimeDiscountListDTO homeNewWelfareBean;

    public HomeNewSpecialZoneBean getHomeNewSpecialZoneBean() {
        return homeNewSpecialZoneBean;
    }

    public HomeNewWelfareBean.HomeLimitedTimeDiscountListDTO getHomeNewWelfareBean() {
        return homeNewWelfareBean;
    }

    public List<?> getListData() {
        return listData;
    }

    public String getTypeChild() {
        return typeChild;
    }

    public CombinedBean setHomeNewSpecialZoneBean(HomeNewSpecialZoneBean homeNewSpecialZoneBean) {
        this.homeNewSpecialZoneBean = homeNewSpecialZoneBean;
        return this;
    }

    public CombinedBean setListData(List<?> listData) {

        this.listData = listData;
        return this;
    }

    public CombinedBean setTypeChild(String typeChild) {
        this.typeChild = typeChild;
        return this;
    }

    public CombinedBean setHomeNewWelfareBean(HomeNewWelfareBean.HomeLimitedTimeDiscountListDTO homeNewWelfareBean) {
        this.homeNewWelfareBean = homeNewWelfareBean;
        return this;
    }
}
