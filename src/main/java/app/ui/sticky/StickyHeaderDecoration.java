package app.ui.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A simple sticky header decoration for android's recyclerview.
 * 粘性的头部decoration
 *
 * The adapter assists this decoration with three things:
 * <ol>
 *     <li>Creates the header view holder</li>
 *     <li>What's the header id for the item at the given position</li>
 *     <li>Binds the data to the header view holder</li>
 * </ol>
 *
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Sticky header view holder factory and data binder
	 * 粘性头部holder
	 */
	private StickyHeaderAdapter adapter;

	/**
	 * Sticky header view holder cache
	 * 通过headerid,进行存取
	 */
	private LongSparseArray<RecyclerView.ViewHolder> headerCache;

	public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
		this.adapter = adapter;
		headerCache = new LongSparseArray<>();
	}

	/**
	 * Holders are cached by header id and bound only when first created, so one header view serves
	 * every item with that id.
	 */
	private RecyclerView.ViewHolder initHeaderHolder(RecyclerView parent, int adapterPosition) {
		long headerId;
		//return header for position
		headerId = adapter.getHeaderId(adapterPosition);
		//锁定item的顶部view
		RecyclerView.ViewHolder headerHolder = headerCache.get(headerId);
		//如果viewholder不存在就创建,并且进行初始化缓存
		if (headerHolder == null) {
			headerHolder = adapter.createViewHolder(parent);
			View headerView = headerHolder.itemView;
			// Header views need layout params, because the measure step reads their width and
			// height. Inflate them with the parent but do not attach them.
			adapter.bindHeaderViewHolder(headerHolder, adapterPosition);
			int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
			// Width is forced to the parent's width less its padding. Height is unspecified, so
			// the header takes its own height.
			int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

			int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
			int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

			headerView.measure(childWidth, childHeight);
			// Laid out at the origin because it is never attached to the parent. onDrawOver
			// positions it by translating the canvas.
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
			headerCache.put(headerId, headerHolder);
		}
		return headerHolder;
	}

	/**
	 * Calculates the header's top y-offset for laying it out
	 * @param parent the recycler view
	 * @param child the first item view at the current holders adapter position
	 * @param header the header view holder for the view holder at the current adapter position
	 * @param adapterPos the adapter position of the first item view
	 * @param layoutPos the layout position of the first item view
	 * @return the calculated header's top offset
	 */
	private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
		int headerHeight = header.getHeight();
		int top = ((int) child.getY()) - headerHeight;
		// Only the topmost visible child gets the pinned header. Other group starts draw their
		// header just above their first item, in the space getItemOffsets reserved.
		if (layoutPos == 0) {
			int count = parent.getChildCount();
			long currentId = adapter.getHeaderId(adapterPos);
			// find next view with header and compute the offscreen push if needed
			for (int i = 1; i < count; i++) {
				int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
				if (adapterPosHere != RecyclerView.NO_POSITION) {
					long nextId = adapter.getHeaderId(adapterPosHere);
					if (nextId != currentId) {
						View next = parent.getChildAt(i);
						RecyclerView.ViewHolder nextHolder = initHeaderHolder(parent, adapterPosHere);
						// Pushes the pinned header up when the next group comes near. With both
						// headers 40 px high and the next item at y=60, the offset is 60-80=-20.
						// The current header then ends where the next one begins.
						int offset = ((int) next.getY()) - (headerHeight + nextHolder.itemView.getHeight());
						if (offset < 0) {
							return offset;
						} else {
							break;
						}
					}
				}
			}
			// Keeps the pinned header from scrolling above the top edge when no push is needed.
			top = Math.max(0, top);
		}
		return top;
	}

	/**
	 * Returns true, if there's a sticky header for this position. If not, it's just a regular item or empty view.
	 *
	 * @param adapterPosition the adapter position
	 * @return true, if it's a sticky header - false otherwise
	 */
	public boolean hasHeaderId(int adapterPosition) {
		return adapter.getHeaderId(adapterPosition) != StickyHeaderAdapter.NO_HEADER_ID;
	}

	/**
	 * Returns true, if this item view is the first item of it's group, according to it's header id.
	 *
	 * @param itemAdapterPosition the item adapter position
	 * @return true, if it's the first item of the header group
	 */
	public boolean isFirstInGroup(int itemAdapterPosition) {
		// always return top
		if (itemAdapterPosition == 0) {
			// Position 0 always starts a group, so the list's first header is always shown.
			return true;
		} else {
			long headerId = adapter.getHeaderId(itemAdapterPosition);
			long prevHeaderId = adapter.getHeaderId(itemAdapterPosition - 1);
			return headerId != prevHeaderId;
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		int top = position == RecyclerView.NO_POSITION ? 0
				: hasHeaderId(position) && isFirstInGroup(position) ? initHeaderHolder(parent, position).itemView.getHeight() : 0;
		outRect.set(0, top, 0, 0);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int count = parent.getChildCount();
		// Items without a header id are filtered before this comparison, so the starting value
		// never hides a real header.
		long prevHeaderId = -1;
		View itemView;
		View headerView;
		int adapterPosition;
		long headerId;

		for (int layoutPos = 0; layoutPos < count; layoutPos++) {
			itemView = parent.getChildAt(layoutPos);
			adapterPosition = parent.getChildAdapterPosition(itemView);
			if (adapterPosition != RecyclerView.NO_POSITION && hasHeaderId(adapterPosition)) {
				headerId = adapter.getHeaderId(adapterPosition);
				if (headerId != prevHeaderId) {
					prevHeaderId = headerId;
					headerView = initHeaderHolder(parent, adapterPosition).itemView;
					// Save and restore keep each header's translation from carrying over to the
					// next header drawn.
					c.save();
					int left = itemView.getLeft();
					final int top = getHeaderTop(parent, itemView, headerView, adapterPosition, layoutPos);
					c.translate(left, top);
					headerView.setTranslationX(left);
					headerView.setTranslationY(top);
					headerView.draw(c);
					c.restore();
				}
			}
		}
	}
}
