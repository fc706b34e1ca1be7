/*
 * Holds three independent string values, each null until set, and all of its setters return the
 * instance, so new FindIdentityByMemberIdBean().setZhuanJia(a).setDaoShi(b).setJiangShi(c) builds
 * one in a single expression.
 */
package com.hb.android.http.response;

/**
 * Describe  发现分享 【分享】页面的老师身份
 *
 */
public final class FindIdentityByMemberIdBean {

    /**
     * Kept as text; nothing here relates the three values or checks them.
     */
    private String zhuanJia;
    private String daoShi;
    private String jiangShi;

    public String getZhuanJia() {
        return this.zhuanJia;
    }

    public String getDaoShi() {
        return this.daoShi;
    }

    public String getJiangShi() {
        return this.jiangShi;
    }

    public FindIdentityByMemberIdBean setZhuanJia(String zhuanJia) {
        this.zhuanJia = zhuanJia;
        return this;
    }

    public FindIdentityByMemberIdBean setDaoShi(String daoShi) {
        this.daoShi = daoShi;
        return this;
    }

    public FindIdentityByMemberIdBean setJiangShi(String jiangShi) {
        this.jiangShi = jiangShi;
        return this;
    }
}
