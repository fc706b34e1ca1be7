/*
 * SimpleItemTouchCallback hands a Context to a ViewHolder through this interface when the holder
 * is picked up.
 */
package app.ui.drag;

import android.content.Context;

/**
 * viewholder中实现
 */
public interface ContextBindable {

    void bindContext(Context context);

}
