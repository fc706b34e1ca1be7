/*
 * Subclasses ItemTouchHelper with no added behaviour and only passes the Callback to the parent.
 */
package app.home.module;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DraggableItemTouchHelper extends ItemTouchHelper {
    public DraggableItemTouchHelper(Callback callback) {
        super(callback);
    }
}
