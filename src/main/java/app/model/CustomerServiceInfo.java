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
     * Either field is null when never set.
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
        private String mobile;
        private String wechat;
        private String phone;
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
        private String info;
        private String imageUrl;

        /**
         * The only chaining setter in CustomerService; Lombok's setters for the other fields
         * return void.
         */
        public CustomerService setImgBack(String imgBack) {
            this.imgBack = imgBack;
            return this;
        }
    }
}
