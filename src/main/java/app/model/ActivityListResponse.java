/*
 * Holds a list of activity records as a plain mutable data holder, with getters and chainable
 * setters and no other logic. The outer object carries only the list reference, and each Activity2
 * element carries eight String fields plus an int status. Nothing here validates input: setList
 * stores the reference it is given, so later changes made through that same reference show up
 * through getList. Every field stays null, or 0 for status, until its setter assigns it.
 */
package app.model;

import java.util.List;

public final class ActivityListResponse {
    private List<Activity2> list;

    public List<Activity2> getList() {
        return list;
    }

    /**
     * Returns this, so the assignment can be chained with further calls on the same response
     * object.
     */
    public ActivityListResponse setList(List<Activity2> list) {
        this.list = list;
        return this;
    }

    /**
     * A non-static inner class, so Java source must create each Activity2 through an enclosing
     * ActivityListResponse instance (outer.new Activity2()). Every setter returns this, so a
     * record can be filled in one chained expression such as
     * a.setId("1").setActName("n").setStatus(2).
     */
    public class Activity2 {
        private String actCity;
        private String actContent;
        private String actName;
        private String area;
        private String id;
        private String img;
        private String shareImg;
        private String startDate;
        /**
         * Primitive int, so an unset status reads as 0 rather than null, unlike every other field
         * of Activity2.
         */
        private int status;

        public String getActCity() {
            return actCity;
        }

        public String getActContent() {
            return actContent;
        }

        public String getActName() {
            return actName;
        }

        public String getArea() {
            return area;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public Activity2 setActCity(String actCity) {
            this.actCity = actCity;
            return this;
        }

        public Activity2 setActContent(String actContent) {
            this.actContent = actContent;
            return this;
        }

        public Activity2 setActName(String actName) {
            this.actName = actName;
            return this;
        }

        public Activity2 setArea(String area) {
            this.area = area;
            return this;
        }

        public Activity2 setId(String id) {
            this.id = id;
            return this;
        }

        public Activity2 setImg(String img) {
            this.img = img;
            return this;
        }

        public Activity2 setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public Activity2 setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Activity2 setStatus(int status) {
            this.status = status;
            return this;
        }
    }
}
