/*
 * Writes a ListBean into a parcel by hand, reads it back, and round-trips it through writeToParcel
 * and CREATOR. It then checks that the copy equals the original and that a bean with different
 * field values compares unequal.
 */
package com.hb.android.http.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolBeanTest {

    @Test
    public void toolEntrySurvivesParcelAndIsEqualById() {
        // The write order is the order this test expects the parcel constructor to read: an id
        // string, seven strings, an int, then four strings.
        Parcel out = Parcel.obtain();
        out.writeString("7");
        for (int i = 0; i < 7; i++) out.writeString("s" + i);
        out.writeInt(1);
        for (int i = 0; i < 4; i++) out.writeString("t" + i);
        // Rewinding to the start is needed, because reading from the end position would return no
        // data.
        out.setDataPosition(0);
        ToolBean.ListBean read = new ToolBean.ListBean(out);

        Parcel again = Parcel.obtain();
        read.writeToParcel(again, 0);
        again.setDataPosition(0);
        ToolBean.ListBean copy = ToolBean.ListBean.CREATOR.createFromParcel(again);
        assertEquals(read, copy);
        // The first string after the int, "t0", is the value getIsFree returns.
        assertEquals("t0", copy.getIsFree());

        Parcel other = Parcel.obtain();
        other.writeString("8");
        for (int i = 0; i < 7; i++) other.writeString("s");
        other.writeInt(0);
        for (int i = 0; i < 4; i++) other.writeString("t");
        other.setDataPosition(0);
        assertNotEquals(read, new ToolBean.ListBean(other));
    }
}
