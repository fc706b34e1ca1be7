/*
 * Wraps one nested object that holds two string fields, with plain accessors and no logic.
 */
package com.hb.android.http.response;

/**
 * Describe 活动介绍
 *
 */
public final class GetApplyIntroductionBean {


    /**
     * The outer field and the inner String share the name applyIntroduction, so reaching the text
     * takes two calls, getApplyIntroduction().getApplyIntroduction(), with a null check between
     * them.
     */
    private ApplyIntroductionBean applyIntroduction;

    public ApplyIntroductionBean getApplyIntroduction() {
        return applyIntroduction;
    }

    public void setApplyIntroduction(ApplyIntroductionBean applyIntroduction) {
        this.applyIntroduction = applyIntroduction;
    }

    public static class ApplyIntroductionBean {

        private String applyIntroduction;
        private String price;

        public String getApplyIntroduction() {
            return applyIntroduction;
        }

        public void setApplyIntroduction(String applyIntroduction) {
            this.applyIntroduction = applyIntroduction;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
