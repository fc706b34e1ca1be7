package app.player.view;

import android.content.Context;

import n.a.b.d.a_2;
import n.a.b.d.c_2;
import n.a.b.d.d_2;

public class RenderViewFactory extends c_2 {

    public static RenderViewFactory create() {
        return new RenderViewFactory();
    }

    @Override
    public a_2 a(Context context) {
        // Every render view made here is wrapped, so its scale type always follows the video's
        // shape.
        return new RenderViewWrapper(new d_2(context));
    }
}
