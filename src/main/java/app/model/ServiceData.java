/*
 * Holds the home page's common-service list. Each ServiceItem carries a code, an icon, type flags,
 * a name, a tool type and a link, all exposed only through getters.
 */
package app.model;

import java.util.List;

/**
 * @作用: 首页常用服务 (new/home/module/findHomeCommonUseList)
 */
public final class ServiceData {

    /**
     * This field has no initializer, so it is null until something fills it.
     */
    private List<ServiceItem> list;

    public List<ServiceItem> getList() {
        return list;
    }

    /**
     * A read-only record: every field is private, with a getter and no setter.
     */
    public static class ServiceItem {
        private String code;        // 模块编码
        private String icon;        // 图标
        private String itemType;    // "1" 工具
        private String linkType;    // "1" 网页链接
        private String name;        // 名称
        private String toolType;    // 工具类型
        private String url;         // 链接

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }

        public String getItemType() {
            return itemType;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getName() {
            return name;
        }

        public String getToolType() {
            return toolType;
        }

        public String getUrl() {
            return url;
        }
    }
}
