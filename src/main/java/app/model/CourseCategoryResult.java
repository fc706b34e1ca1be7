/*
 * Models a two-level list: the result holds categories, and each category holds its own list of
 * course items, each with an id, a duration and a name. Lists are stored and returned by reference
 * without copying. Counts and durations are strings, so no total is computed from the nested
 * items.
 */
package app.model;

import java.util.List;

public final class CourseCategoryResult {

    private List<CourseCategory> list;

    public List<CourseCategory> getList() {
        return list;
    }

    public void setList(List<CourseCategory> list) {
        this.list = list;
    }

    public static class CourseCategory {

        /**
         * count and duration are supplied values, not derived from courseList; a category with
         * three items keeps whatever count it was given.
         */
        private String count, duration, name, objectId, type;
        private List<CourseItem> courseList;

        public String getCount() {
            return count;
        }

        public List<CourseItem> getCourseList() {
            return courseList;
        }

        public String getDuration() {
            return duration;
        }

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getType() {
            return type;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Keeps the given list itself, so later changes to that list appear through getCourseList.
         * Passing null leaves the category with no list at all.
         */
        public void setCourseList(List<CourseItem> courseList) {
            this.courseList = courseList;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class CourseItem {

            private String courseId, duration, name;

            public String getCourseId() {
                return courseId;
            }

            public String getDuration() {
                return duration;
            }

            public String getName() {
                return name;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
