/*
 * Wraps one nested object that holds string fields and a list of strings, with accessors and no
 * logic; each value is null until set.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * Describe 认证数据
 *
 */
public final class GetAuthenticationBean {

    private MyAuthenticationBean myAuthentication;

    public MyAuthenticationBean getMyAuthentication() {
        return myAuthentication;
    }

    public void setMyAuthentication(MyAuthenticationBean myAuthentication) {
        this.myAuthentication = myAuthentication;
    }

    public static class MyAuthenticationBean {

        private String name;
        private String realName;
        /**
         * 认证状态
         */
        private String isRegister;
        /**
         * img and imgList are independent: setting one leaves the other unchanged, and neither is
         * derived from the other.
         */
        private String img;
        /**
         * 认证图片
         */
        private List<String> imgList;

        public List<String> getImgList() {
            return imgList;
        }

        /**
         * Stores the given list reference without copying it, so later changes to that list show
         * through getImgList. Like setRealName and setIsRegister it returns the instance, while
         * setName and setImg return void.
         */
        public MyAuthenticationBean setImgList(List<String> imgList) {
            this.imgList = imgList;
            return this;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getRealName() {
            return realName;
        }

        public MyAuthenticationBean setRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIsRegister() {
            return isRegister;
        }

        public MyAuthenticationBean setIsRegister(String isRegister) {
            this.isRegister = isRegister;
            return this;
        }
    }
}
