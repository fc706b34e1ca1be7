/*
 * A single-method listener for moving an item from one position to another.
 */
package app.ui.drag;

public interface ItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

}
