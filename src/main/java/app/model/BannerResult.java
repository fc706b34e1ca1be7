/*
 * Lombok-generated holder for a list of banner entries; with chained accessors, every setter
 * returns the object it was called on.
 */
package app.model;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@Accessors(chain = true)
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class BannerResult {
    private List< BannerItem > list;

    /**
     * Not static, so a BannerItem can only be created through an enclosing BannerResult instance.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public class BannerItem {
        private String id;
        private String img;
        private int sort;

        private String startDate;
        private String title;
        private String url;
        private String version;
    }
}
