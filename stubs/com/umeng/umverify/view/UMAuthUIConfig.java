/* Stand-in for the UMeng one-click login SDK (com.umeng.umverify, not served by any registry): the look of the
   SDK's authorisation page. The stand-in never shows that page (no login token can be had without the carrier
   SDK), so the values are not used. */
package com.umeng.umverify.view;

/**
 *  授权页配置
 */
public class UMAuthUIConfig {

    private UMAuthUIConfig() {
    }

    public static class Builder {

        /** 导航栏颜色 */
        public Builder setNavColor(int color) {
            return this;
        }

        /** 是否隐藏导航栏 */
        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        /** 是否隐藏返回按钮 */
        public Builder setNavReturnHidden(boolean hidden) {
            return this;
        }

        /** 返回按钮图片 */
        public Builder setNavReturnImgPath(String path) {
            return this;
        }

        /** 协议页导航栏颜色 */
        public Builder setWebNavColor(int color) {
            return this;
        }

        /** 协议页导航栏文字颜色 */
        public Builder setWebNavTextColor(int color) {
            return this;
        }

        /** 登录按钮文字 */
        public Builder setLogBtnText(String text) {
            return this;
        }

        /** 登录按钮背景 */
        public Builder setLogBtnBackgroundPath(String path) {
            return this;
        }

        /** logo 图片 */
        public Builder setLogoImgPath(String path) {
            return this;
        }

        /** 打开协议页的 action */
        public Builder setProtocolAction(String action) {
            return this;
        }

        /** 第一个自定义协议 */
        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        /** 第二个自定义协议 */
        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        /** 复选框未选中图片 */
        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        /** 复选框选中图片 */
        public Builder setCheckedImgPath(String path) {
            return this;
        }

        /** 协议默认是否勾选 */
        public Builder setPrivacyState(boolean state) {
            return this;
        }

        /** 是否隐藏复选框 */
        public Builder setCheckboxHidden(boolean hidden) {
            return this;
        }

        /** 状态栏是否为浅色（深色文字） */
        public Builder setLightColor(boolean light) {
            return this;
        }

        /** 授权页进入动画 */
        public Builder setAuthPageActIn(String authPageIn, String activityOut) {
            return this;
        }

        /** 授权页退出动画 */
        public Builder setAuthPageActOut(String activityIn, String authPageOut) {
            return this;
        }

        /** 运营商协议名称前缀 */
        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        /** 运营商协议名称后缀 */
        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
