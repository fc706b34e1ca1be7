/*
 * Holds one cell's views, kept in the view tag to skip lookups.
 */
package e.k.a.i.calendar;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public class DayViewHolder {
    public LinearLayoutCompat background;
    public TextView dayText;
    public TextView markView;
}
