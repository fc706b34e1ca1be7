/*
 * Groups service entries into four independent lists, one per category: customized, manage, remote
 * and scene. Each list is null until its setter runs, and the setter keeps the passed list by
 * reference. ServiceItem describes one entry with an id, image, text, label, link, name and type,
 * all Strings. The accessors use camel-case names while the fields keep underscores, so a search
 * for one form of a name does not find the other.
 */
package app.model;

import java.util.List;

/**
 * 按类别分组的服务信息
 */

public final class ServiceListBean {

    /**
     * No code here merges or sorts the four lists, and an item placed in one category does not
     * appear in another.
     */
    private List<ServiceItem> service_customized;
    private List<ServiceItem> service_manage;
    private List<ServiceItem> service_remote;
    private List<ServiceItem> service_scene;

    public List<ServiceItem> getServiceCustomized() {
        return service_customized;
    }

    public List<ServiceItem> getServiceManage() {
        return service_manage;
    }

    public List<ServiceItem> getServiceRemote() {
        return service_remote;
    }

    public List<ServiceItem> getServiceScene() {
        return service_scene;
    }

    public void setServiceCustomized(List<ServiceItem> service_customized) {
        this.service_customized = service_customized;
    }

    public void setServiceManage(List<ServiceItem> service_manage) {
        this.service_manage = service_manage;
    }

    public void setServiceRemote(List<ServiceItem> service_remote) {
        this.service_remote = service_remote;
    }

    public void setServiceScene(List<ServiceItem> service_scene) {
        this.service_scene = service_scene;
    }


    public static class ServiceItem {
        private String id;
        private String img;
        private String infor;
        private String label;
        private String link;
        private String name;
        /**
         * type is a free String, and nothing checks that it agrees with the list the item sits in.
         */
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
         * The only ServiceItem setter that returns the instance. Chaining works from setLink but
         * stops at any of the void setters.
         */
        public ServiceItem setLink(String link) {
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
