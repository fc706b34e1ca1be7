/*
 * Adapter that shows a mixed list of card items in a RecyclerView, one row layout per item type.
 * Each item's getViewType() decides the row type, ListHelper.getCardView turns that type into a
 * CardView2, and the CardView2 inflates, finds and fills the row's views. replaceData swaps the
 * whole list, and an optional listener gets row clicks.
 */
package app.home.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    /**
     * Used both to inflate rows and to bind them, so it must be non-null before the first
     * onCreateViewHolder.
     */
    private Context context = null;
    /**
     * Adapter-owned list; replaceData copies the caller's elements into it, so later changes to
     * the caller's list do not show up here.
     */
    private List<CardItem> items = new ArrayList<>();
    /**
     * Read at bind time; rows bound while this is null get no click handler.
     */
    private DataObserver.ItemClickListener listener;

    public CardAdapter(Context context) {
        this.context = context;
        // DataObserver overrides no callbacks, so registering it has no effect on how changes are
        // handled.
        registerAdapterDataObserver(new DataObserver());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own view type is what onCreateViewHolder later receives and passes to
        // ListHelper.getCardView.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, final int position) {
        Timber.tag("DEV").d("mSourceData.get(position) = %s", items.get(position));
        // A click handler is attached only when a listener already exists, so setItemClickListener
        // must be called before rows are bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured when the row was bound, and the item is
                    // looked up again at click time.
                    if (listener != null && position >= 0) {
                        listener.onItemClick(CardAdapter.this, holder, position, items.get(position));
                    }
                }
            });
        }
        holder.bind(items.get(position), context);
    }

    @Override
    @NonNull
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.tag("DEV").d("onCreateViewHolder viewType = %s", viewType);
        // A null result means no CardView2 is known for this view type; the row cannot be built
        // and an exception is thrown.
        CardView2 itemTypeView = ListHelper.getCardView(viewType);
        if (itemTypeView == null) {
            throw new RuntimeException("MultiViewHolder onCreateViewHolder fail, because itemView is null.");
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(itemTypeView.getLayoutId(), parent, false);
        return new CardViewHolder(itemView, itemTypeView);
    }

    /**
     * Holds only the click listener interface.
     */
    public static class DataObserver extends RecyclerView.AdapterDataObserver {
        public interface ItemClickListener {
            void onItemClick(CardAdapter mCardAdapter, RecyclerView.ViewHolder viewHolder, int position, CardItem item);
        }
    }

    /**
     * Pairs a row with the CardView2 that found its child views in initViews. Binding must go
     * through this same instance.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        private CardView2 cardView;

        public CardViewHolder(@NonNull View itemView, CardView2 itemTypeView) {
            super(itemView);
            cardView = itemTypeView;
            // Child views are looked up once here, so bind can fill them each time the holder is
            // reused.
            itemTypeView.initViews(itemView);
        }

        public void bind(CardItem item, Context context) {
            cardView.bindData(item, context);
        }


    }

    /**
     * Replaces the list contents and redraws every row. For example, passing three items after
     * five leaves getItemCount() at 3.
     */
    public void replaceData(List<CardItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(DataObserver.ItemClickListener listener) {
        this.listener = listener;
    }
}
