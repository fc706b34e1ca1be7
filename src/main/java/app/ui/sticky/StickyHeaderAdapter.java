package app.ui.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter assists the {@link StickyHeaderDecoration} in creating and binding the header views.
 * 为{@link StickyHeaderDecoration}提供创建与绑定头部view
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

	/**
	 * Return this to mean the item has no sticky header. Real header ids must therefore differ
	 * from -1, and items sharing an id must be adjacent.
	 */
	long NO_HEADER_ID = -1L;

	/**
	 * Returns the header id for the item at the given position.
	 * To group list items into a header, make sure that the adjacent items have the same the
	 * header id.
	 * @param position the item position
	 * @return the header id
	 */
	long getHeaderId(int position);

	/**
	 * Creates a new header ViewHolder.
	 * @param parent the header's view parent
	 * @return a view holder for the created view
	 */
	T createViewHolder(ViewGroup parent);

	/**
	 * Updates the header view to reflect the header data for the given position
	 * @param viewholder the header view holder
	 * @param position the header's item position
	 */
	void bindHeaderViewHolder(T viewholder, int position);

}
