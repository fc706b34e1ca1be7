/*
 * Customer-service data as two parts: a list of service entries and one settings object. Both
 * nested types get Lombok accessors, plus alias getters that return an existing field under a
 * second name. An alias and the plain getter always return the same value because they read the
 * same field.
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
public final class CustomerServiceInfo {
    /**
     * Null until set; each entry carries plain and Hk-suffixed variants of its texts.
     */
    private List< CustomerService > comKefuList;
    private CustomerSetting comSettingVO;

    @Getter
    @Setter
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class CustomerSetting {
        private String defaultPhoto;
        private String email;
        private String emailCh;
        private String emailHk;
        private String iosStatus;
        /**
         * Reachable both through getMobile and the getPhone alias below.
         */
        private String mobile;
        private String wechat;

        /** 客服电话（即 mobile） */
        public String getPhone() {
            return mobile;
        }
    }

    @Getter
    @Setter
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class CustomerService {
        private String content;
        private String contentHk;
        private String description;
        private String descriptionHk;
        private String icon;
        private String id;
        private String img;
        private String imgBack;
        private String imgHk;
        private String name;
        private String nameHk;

        /** 弹窗里的说明（即 description） */
        public String getInfo() {
            // Same value as getDescription; descriptionHk is not consulted.
            return description;
        }

        /** 弹窗里的图片（即 img），长按可保存 */
        public String getImageUrl() {
            return img;
        }

        /**
         * Written by hand so it returns this for chaining; every other setter in this class
         * returns void, and Lombok does not generate a second setImgBack.
         */
        public CustomerService setImgBack(String imgBack) {
            this.imgBack = imgBack;
            return this;
        }
    }
}
