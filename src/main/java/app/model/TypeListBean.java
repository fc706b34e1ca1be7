/*
 * Holds a list of TypeItem entries, each with a name, a type code, a typeChild code and a display
 * flag, all Strings. setIsShow and setTypeChild return the item for chaining, while setName and
 * setType return void.
 */
package app.model;

import java.util.List;

/**
 * 分类信息
 */

public final class TypeListBean {

    private List<TypeItem> list;

    public List<TypeItem> getList() {
        return list;
    }

    public void setList(List<TypeItem> list) {
        this.list = list;
    }

    public static class TypeItem {
        /**
         * Kept as text rather than boolean, so a null here means unset and must be handled before
         * comparing.
         */
        private String isShow; // 是否显示
        private String name;
        private String type;
        private String typeChild;

        public String getIsShow() {
            return isShow;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTypeChild() {
            return typeChild;
        }

        public TypeItem setIsShow(String isShow) {
            this.isShow = isShow;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public TypeItem setTypeChild(String typeChild) {
            this.typeChild = typeChild;
            return this;
        }
    }
}
