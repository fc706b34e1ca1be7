/*
 * Holds a list of course entries, each with five string fields and setters that return the changed
 * entry so that calls can be chained.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 优质课程
 */
public final class ExcellentCoursesListBean {

    private List<list> list;

    /**
     * Returns the stored list itself, so changes made through it alter this bean. It is null until
     * setList runs.
     */
    public List<ExcellentCoursesListBean.list> getList() {
        return list;
    }

    public ExcellentCoursesListBean setList(List<ExcellentCoursesListBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * list is an inner, non-static class, so every entry needs an enclosing
     * ExcellentCoursesListBean and is created as outer.new list(). Unlike a static nested type, it
     * cannot be built on its own.
     */
    public class list {

        private String id;
        private String img;
        private String introduction;
        private String module;
        private String title;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getModule() {
            return module;
        }

        public String getTitle() {
            return title;
        }

        public list setId(String id) {
            this.id = id;
            return this;
        }

        public list setImg(String img) {
            this.img = img;
            return this;
        }

        public list setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public list setModule(String module) {
            this.module = module;
            return this;
        }

        public list setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
