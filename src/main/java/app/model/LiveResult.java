/*
 * Wraps a single LiveItem under schoolLiveVO; both classes use chained Lombok accessors, so every
 * setter returns its own object for chaining.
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
public final class LiveResult {
    private LiveItem schoolLiveVO;

    @Getter
    @Setter
    @Accessors(chain = true)
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class LiveItem {
        private String content;
        private String codeStatus;

        private String img;
        /**
         * isShow and sort are Strings, so any flag test or ordering needs parsing first.
         */
        private String isShow;
        private String sort;
        private String startDate;
        /**
         * A String field named string; Lombok gives it getString and setString.
         */
        private String string;
        private String title;
        private String url;
        private String version;

    }
}
