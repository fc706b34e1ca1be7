/*
 * Wraps a single LiveCode under the schoolLiveCodeVO field; LiveCode holds a code, a tip and a
 * type as Strings with plain Lombok accessors.
 */
package app.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class LiveCodeResult {
    private LiveCode schoolLiveCodeVO;

    @Getter
    @Setter
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class LiveCode {
        private String code;
        private String tip;
        private String type;

    }
}
