/*
 * One calendar date as day, month and year ints, with current-day and current-month flags and
 * plain Lombok accessors.
 */
package app.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class CalendarDay {
    private int day;
    private int month;
    private int year;
    private boolean currentDay;
    private boolean currentMonth;

}
