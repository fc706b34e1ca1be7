/*
 * Plain mutable record for one calendar grid cell, holding its year, month and day numbers plus
 * flags for being today and for belonging to the month shown.
 */
package e.k.a.i.calendar;

public class CalendarDay {

    private int day;
    /**
     * CalendarAdapter writes this into a yyyy-MM-dd string, so it is read as a calendar month
     * number where 1 is January.
     */
    private int month;
    private int year;

    private boolean currentDay;
    private boolean currentMonth;

    /**
     * Set through chaining setters that return this; CalendarAdapter reads neither flag.
     */
    private boolean highlighted;
    private boolean flagged;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public CalendarDay setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public CalendarDay setFlagged(boolean flagged) {
        this.flagged = flagged;
        return this;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
