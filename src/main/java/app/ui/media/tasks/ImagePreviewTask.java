package app.ui.media.tasks;

import android.content.Context;

import com.hb.android.ui.activity.demo.ImagePreviewActivity;

import j.c.b.c_2;
import j.c.c.b.a_2;
import j.c.c.b.e_2;

import java.util.List;

public class ImagePreviewTask extends a_2{
    public ImagePreviewTask(Object[] args) { super(args); }
    @Override
    public Object g(Object[] args) {
        // The List cast is unchecked; a list holding non-String elements fails only when an
        // element is read as a String.
        ImagePreviewActivity.launchPreview(
                (Context) a[0],
                (List<String>) a[1],
                e_2.l(a[2]),
                (c_2) a[3]
        );
        return null;
    }

}
