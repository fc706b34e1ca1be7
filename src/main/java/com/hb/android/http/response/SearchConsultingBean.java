/*
 * Holds a search reply for projects and consultants as four lists, one for each service group, all
 * built from the same ServiceManageBean item type. Each list is read and replaced whole through
 * its getter and setter, and each item keeps seven string fields as given. Only the item's setLink
 * returns the item; every other setter returns void.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * @ClassName: SearchConsultingBean
 * @Description: 搜索项目及顾问
 */
public final class SearchConsultingBean {
    /**
     * service_customized : [{"id":"ID","img":"图片","infor":"信息","label":"标识","link":"链接","name":"名字","type":"类型"}]
     * service_manage : [{"id":"ID","img":"图片","infor":"信息","label":"标识","link":"链接","name":"名字","type":"类型"}]
     * service_remote : [{"id":"ID","img":"图片","infor":"信息","label":"标识","link":"链接","name":"名字","type":"类型"}]
     * service_scene : [{"id":"ID","img":"图片","infor":"信息","label":"标识","link":"链接","name":"名字","type":"类型"}]
     */

    private List<ServiceManageBean> service_customized;
    /**
     * The four groups share one item type, so an item's own fields do not record which group it
     * came from; that is known only from which list holds it.
     */
    private List<ServiceManageBean> service_manage;
    private List<ServiceManageBean> service_remote;
    private List<ServiceManageBean> service_scene;

    /**
     * Returns the stored list itself, or null when it was never set, so callers treat null and
     * empty separately.
     */
    public List<ServiceManageBean> getService_customized() {
        return service_customized;
    }

    public List<ServiceManageBean> getService_manage() {
        return service_manage;
    }

    public List<ServiceManageBean> getService_remote() {
        return service_remote;
    }

    public List<ServiceManageBean> getService_scene() {
        return service_scene;
    }

    public void setService_customized(List<ServiceManageBean> service_customized) {
        this.service_customized = service_customized;
    }

    public void setService_manage(List<ServiceManageBean> service_manage) {
        this.service_manage = service_manage;
    }

    public void setService_remote(List<ServiceManageBean> service_remote) {
        this.service_remote = service_remote;
    }

    public void setService_scene(List<ServiceManageBean> service_scene) {
        this.service_scene = service_scene;
    }

    /**
     * One project or consultant entry. Every field is text and none is required, so any getter may
     * return null.
     */
    public static class ServiceManageBean {
        /**
         * id : ID
         * img : 图片
         * infor : 信息
         * label : 标识
         * link : 链接
         * name : 名字
         * type : 类型
         */

        private String id;
        private String img;
        private String infor;
        private String label;
        private String link;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfor() {
            return infor;
        }

        public String getLabel() {
            return label;
        }

        /**
         * link is kept as raw text; nothing here checks that it is a well-formed address.
         */
        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Returns this, unlike the sibling setters, so setLink(a).setName(b) compiles but
         * setName(b).setLink(a) does not.
         */
        public ServiceManageBean setLink(String link) {
            this.link = link;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
