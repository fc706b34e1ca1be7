package app.home.module;

import b.w.a.m_2;

/**
 * Adds nothing beyond passing the callback to the superclass constructor.
 */
public class DraggableItemTouchHelper extends m_2 {
    public DraggableItemTouchHelper(f_2 callback) {
        super(callback);
    }
}
