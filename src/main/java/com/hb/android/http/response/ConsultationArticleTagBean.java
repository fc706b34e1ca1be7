/*
 * Holds a list of tag groups, each with an id, a name, a num string and a list of subclass entries
 * that add an isShow string. Both nested classes are inner (non-static) classes, so creating one
 * from outside needs an enclosing instance, for example bean.new list() and then group.new
 * subclass(). Every setter returns this, so values can be chained.
 */
package com.hb.android.http.response;

import java.util.List;

public final class ConsultationArticleTagBean {

    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public ConsultationArticleTagBean setList(List<list> list) {
        this.list = list;
        return this;
    }

    /**
     * The class and the field are both named list; Java keeps type names and variable names apart,
     * so List<list> refers to this class. Being non-static, each instance holds a hidden reference
     * to the ConsultationArticleTagBean that created it.
     */
    public class list {

        private String id;
        private String name;
        /**
         * Text like every other value here, so treating it as a count needs parsing first.
         */
        private String num;
        private List<subclass> subclass;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public List<subclass> getSubclass() {
            return subclass;
        }

        public list setId(String id) {
            this.id = id;
            return this;
        }

        public list setName(String name) {
            this.name = name;
            return this;
        }

        public list setNum(String num) {
            this.num = num;
            return this;
        }

        public list setSubclass(List<subclass> subclass) {
            this.subclass = subclass;
            return this;
        }

        public class subclass {

            private String id;
            private String name;
            private String num;
            /**
             * A string, so any visibility check compares text, and a null value matches no text
             * value.
             */
            private String isShow;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getIsShow() {
                return isShow;
            }

            public subclass setId(String id) {
                this.id = id;
                return this;
            }

            public subclass setName(String name) {
                this.name = name;
                return this;
            }

            public subclass setNum(String num) {
                this.num = num;
                return this;
            }

            public subclass setIsShow(String isShow) {
                this.isShow = isShow;
                return this;
            }
        }
    }
}
