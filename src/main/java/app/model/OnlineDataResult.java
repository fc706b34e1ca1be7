/*
 * Holds two course records of the same type, schoolOnlineVO and info, with chained Lombok
 * accessors. getCourse is an alias that returns only schoolOnlineVO.
 */
package app.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@Accessors(chain = true)
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class OnlineDataResult {

    private OnlineCourse schoolOnlineVO;
    /**
     * Same type as schoolOnlineVO but left out of both getCourse and toString.
     */
    private OnlineCourse info;

    /**
     * 同 getSchoolOnlineVO()
     */
    public OnlineCourse getCourse() {
        return schoolOnlineVO;
    }

    @Override
    public String toString() {
        // Prints the label OnlineDataBean and only schoolOnlineVO; OnlineCourse declares no
        // toString, so it shows as class name and hash code, or as null.
        return "OnlineDataBean{" +
                "schoolOnlineVO=" + schoolOnlineVO +
                '}';
    }

    @Getter
    @Setter
    @Accessors(chain = true)
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class OnlineCourse {
        /**
         * Several fields look paired, such as isCollection and collectStatus, isHaveCourseware and
         * haveCourseware, posterImg and posterImage; each has its own accessors and none is
         * derived from another.
         */
        private String content;
        private String courseware;
        private String discountPrice;
        private String downStatus;
        private String id;
        private String img;
        private String isCollection;
        private String isHaveCourseware;
        private String posterImg;
        private String priceCh;
        private String priceHk;
        private String title;
        private String videoImg;
        private String videoUrl;
        private String viewFlag;
        private String collectStatus;
        private String courseImage;
        private String coverUrl;
        private String haveCourseware;
        private String posterImage;
    }

}
