/*
 * Shows one of five kinds of favorited content in a single list, chosen by the mode passed at
 * construction: 1 basic-knowledge courses, 2 online practice products, 3 industry news, 4 featured
 * articles, and any other value short videos. getItemCount and getItemViewType both switch on that
 * mode, and the view type is an ItemType ordinal that onCreateViewHolder maps back to one of five
 * holder classes. Each holder reads its row through the static list getters and casts the element,
 * so the mode and the list filled by the matching setter must agree. Each setter swaps one list
 * and refreshes the whole adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ContentItem;
import app.model.CourseCategory;
import app.model.CourseProduct;
import app.model.InfoItem;
import com.hb.base.BaseAdapter;

import java.math.BigDecimal;
import java.util.List;

public final class FavoritesAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Fixed at construction, this decides which list is counted and which holder is built. Values
     * 1 to 4 pick the first four lists, and every other value picks the short videos.
     */
    private int mode;

    /**
     * One view type per content kind. Only the ordinal is used, as the RecyclerView view type, and
     * both getItemViewType and onCreateViewHolder go through it, so reordering the constants keeps
     * the two in step.
     */
    public enum ItemType {
        JCZS, XSSZ, HYZX, JPWZ, TSSP
    }

    // 基础知识
    private List<CourseCategory> favorites;
    // 线上实战
    private List<CourseProduct> onlineFavorites;
    private List<InfoItem> articles;  // 行业资讯
    private List<InfoItem> featuredArticles;   // 精品文章
    private List<ContentItem> shortVideos;  // 短视频

    /**
     * Any of the lists may be null, since getItemCount treats a null selected list as empty. The
     * lists are kept as the references passed in.
     */
    public FavoritesAdapter(Context context, int mode, List<CourseCategory> favorites, List<CourseProduct> onlineFavorites,
                            List<InfoItem> articles, List<InfoItem> featuredArticles, List<ContentItem> shortVideos) {
        super(context);
        this.mode = mode;
        this.favorites = favorites;
        this.onlineFavorites = onlineFavorites;
        this.articles = articles;
        this.featuredArticles = featuredArticles;
        this.shortVideos = shortVideos;
    }

    /**
     * Returns the raw, untyped list, so callers must cast each element to the type of the list
     * they read; the other four getters follow the same pattern.
     */
    public static List getFavorites(FavoritesAdapter adapter) {
        return adapter.favorites;
    }

    public static List getOnlineFavorites(FavoritesAdapter adapter) {
        return adapter.onlineFavorites;
    }

    public static List getArticles(FavoritesAdapter adapter) {
        return adapter.articles;
    }

    public static List getFeaturedArticles(FavoritesAdapter adapter) {
        return adapter.featuredArticles;
    }

    public static List getShortVideos(FavoritesAdapter adapter) {
        return adapter.shortVideos;
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row of one adapter has the same type, because getItemViewType depends only on
        // mode. The final else also covers TSSP and any unknown type.
        if (viewType == ItemType.JCZS.ordinal()) {
            return new BasisBotHolder();
        } else if (viewType == ItemType.XSSZ.ordinal()) {
            return new OnlineBotHolder();
        } else if (viewType == ItemType.HYZX.ordinal()) {
            return new FavoritesArticleHolder();
        } else if (viewType == ItemType.JPWZ.ordinal()) {
            return new FeaturedArticleHolder();
        } else {
            return new ShortVideoHolder();
        }
    }

    /**
     * Each setter replaces one list and calls notifyDataSetChanged, which rebinds every visible
     * row. Replacing a list the mode does not select still triggers the refresh but leaves the
     * count unchanged.
     */
    public void setFavorites(List<CourseCategory> favorites) {
        this.favorites = favorites;
        notifyDataSetChanged();
    }

    // 线上实战数据
    public void setOnlineFavorites(List<CourseProduct> onlineFavorites) {
        this.onlineFavorites = onlineFavorites;
        notifyDataSetChanged();
    }

    // 行业资讯数据
    public void setArticles(List<InfoItem> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    // 精品文章数据
    public void setFeaturedArticles(List<InfoItem> featuredArticles) {
        this.featuredArticles = featuredArticles;
        notifyDataSetChanged();
    }

    // 短视频数据
    public void setShortVideos(List<ContentItem> shortVideos) {
        this.shortVideos = shortVideos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count follows the selected list only. For example, mode 3 with five articles gives 5
        // whatever the other lists hold, and a null list gives 0, so nothing is bound.
        if (mode == 1) {
            return favorites != null ? favorites.size() : 0;
        } else if (mode == 2) {
            return onlineFavorites != null ? onlineFavorites.size() : 0;
        } else if (mode == 3) {
            return articles != null ? articles.size() : 0;
        } else if (mode == 4) {
            return featuredArticles != null ? featuredArticles.size() : 0;
        } else {
            return shortVideos != null ? shortVideos.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same ordinal for every position. For example, mode 2 yields XSSZ.ordinal(),
        // which is 1, so onCreateViewHolder builds an OnlineBotHolder.
        if (mode == 1) {
            return ItemType.JCZS.ordinal();
        } else if (mode == 2) {
            return ItemType.XSSZ.ordinal();
        } else if (mode == 3) {
            return ItemType.HYZX.ordinal();
        } else if (mode == 4) {
            return ItemType.JPWZ.ordinal();
        } else {
            return ItemType.TSSP.ordinal();
        }
    }

    // 基础知识
    public final class BasisBotHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private ImageView image;
        private TextView title;
        private LinearLayout tags;
        private ImageView collection;

        private BasisBotHolder() {
            super(R.layout.basis_bot_item);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tags = findViewById(R.id.ll_tags);
            collection = findViewById(R.id.iv_collection);
            // Registered once per holder in the constructor with the holder itself as listener, so
            // the same handler serves every item this holder is later bound to.
            collection.setOnClickListener(this);
        }

        /**
         * Binds the CourseCategory at this position from the favorites list. The cover is
         * center-cropped and its corners rounded by 10dp converted to pixels with the display
         * metrics and truncated to int, which gives 30 px at density 3.
         */
        @Override
        public void onBindView(int position) {
            // 图片
            ImageLoader.with(FavoritesAdapter.this.getContext()).load(((CourseCategory) getFavorites(FavoritesAdapter.this).get(position)).getImage())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, FavoritesAdapter.this.getResources().getDisplayMetrics()))))
                    .into(image);

            // 名称
            title.setText(((CourseCategory) getFavorites(FavoritesAdapter.this).get(position)).getTitle());

            // 收藏状态
            String collectionFlag = ((CourseCategory) getFavorites(FavoritesAdapter.this).get(position)).getCollectFlag();
            // A collect flag of "0" shows the not-selected icon; any other value, null included,
            // shows the selected one.
            collection.setImageResource("0".equals(collectionFlag) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);

            // Holders are recycled, so the old keyword chips are removed first; without this, each
            // rebind would append chips after the previous item's tags.
            tags.removeAllViews();
            // One LayoutParams object is shared by every chip in the row. The margin set inside
            // the loop is the same each time: 10 pixels on the right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Keywords are comma-separated. "a,b,c" yields three chips, "a,b," yields two because
            // String.split drops trailing empty strings, and an empty string yields one empty
            // chip.
            String[] keyWords = ((CourseCategory) getFavorites(FavoritesAdapter.this).get(position)).getKeywords().split(",");
            for (int i = 0; i < keyWords.length; i++) {
                TextView textView = new TextView(FavoritesAdapter.this.getContext());
                // Padding is given in pixels while setTextSize uses scaled pixels, so chip padding
                // does not scale with density but the text does.
                textView.setPadding(15, 2, 15, 2);
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                textView.setText(keyWords[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#BDBFC7"));
                textView.setLayoutParams(layoutParams);
                tags.addView(textView);
            }
        }
    }

    // 线上实战
    public final class OnlineBotHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ImageView recommendImage;
        private ImageView image;
        private TextView title;
        private LinearLayout tags;
        private TextView name;
        private TextView num;
        private TextView price;
        private TextView discountPrice;
        private ImageView collection;

        private OnlineBotHolder() {
            super(R.layout.online_bot_item);
            recommendImage = findViewById(R.id.iv_recommend);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tags = findViewById(R.id.ll_tags);
            name = findViewById(R.id.tv_name);
            num = findViewById(R.id.tv_num);
            price = findViewById(R.id.tv_price);
            discountPrice = findViewById(R.id.tv_discountPrice);
            collection = findViewById(R.id.iv_collection);
            collection.setOnClickListener(this);
        }

        /**
         * Binds a CourseProduct from the online list. A placeholder shows while the cover loads,
         * and the corners are rounded by 10dp as in BasisBotHolder. The title, the name and name
         * detail joined by a space, and the learner count are set before the prices are handled.
         */
        @Override
        public void onBindView(int position) {
            // 图片
            ImageLoader.with(FavoritesAdapter.this.getContext()).load(((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getImage())
                    .placeholder(R.drawable.online_place)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, FavoritesAdapter.this.getResources().getDisplayMetrics()))))
                    .into(image);

            // 名称
            title.setText(((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getTitle());

            // 收藏状态
            String collectionFlag = ((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getCollectFlag();

            name.setText(((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getName() + " " + ((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getNameDetail());
            // The count is followed directly by a string resource with no separator, so any
            // spacing must come from the resource text.
            num.setText(((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getNum() + FavoritesAdapter.this.getString(R.string.ryxx));
            price.setText("¥" + ((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getPrice());
            // The original price is always struck through. ORing the flag into the paint flags
            // keeps the other flags, and repeating it on rebind has no further effect.
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中线风格

            // Prices are compared as BigDecimal numbers, so "99.0" and "99.00" count as equal and
            // the struck price is hidden. A string that is not a number makes the BigDecimal
            // constructor throw NumberFormatException.
            if (new BigDecimal(((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getPrice())
                    .compareTo(new BigDecimal(((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getDiscountPrice())) == 0) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
            }

            // Price type "0" shows the discount price. Any other type hides it and makes the
            // original price visible again, overriding the equal-price check above. For example,
            // price 100, discount 100 and type 1 show only a struck-through "¥100".
            if ("0".equals(((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getPriceType())) {
                discountPrice.setText("¥" + ((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getDiscountPrice());
                discountPrice.setVisibility(View.VISIBLE);
            } else {
                discountPrice.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
            }

            collection.setImageResource("0".equals(collectionFlag) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);

            // bringToFront keeps the recommend badge drawn above the cover image within their
            // shared parent.
            recommendImage.bringToFront();
            // A recommend flag of "0" hides the badge; any other value shows it.
            if (((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getRecommendFlag().equals("0")) {
                recommendImage.setVisibility(View.GONE);
            } else {
                recommendImage.setVisibility(View.VISIBLE);
            }

            // Tags are rebuilt the same way as in BasisBotHolder: cleared, split on commas, then
            // one styled chip per keyword.
            tags.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            String[] keyWords = ((CourseProduct) getOnlineFavorites(FavoritesAdapter.this).get(position)).getKeywords().split(",");
            for (int i = 0; i < keyWords.length; i++) {
                TextView textView = new TextView(FavoritesAdapter.this.getContext());
                textView.setPadding(15, 2, 15, 2);
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                textView.setText(keyWords[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#BDBFC7"));
                textView.setLayoutParams(layoutParams);
                tags.addView(textView);
            }
        }
    }

    // 行业资讯
    public final class FavoritesArticleHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private ImageView image;
        private TextView title;
        private TextView info;
        private ImageView collection;

        private FavoritesArticleHolder() {
            super(R.layout.favorites_article_item);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            info = findViewById(R.id.tv_info);
            collection = findViewById(R.id.iv_collection);
            // Raised once here, since the z-order set by bringToFront persists across binds and
            // keeps the favorite icon above the image.
            collection.bringToFront();
            collection.setOnClickListener(this);
        }

        /**
         * Reads an InfoItem from the industry-news list. The image is loaded without transforms,
         * unlike in the course and video holders.
         */
        @Override
        public void onBindView(int position) {
            // 图片
            ImageLoader.with(FavoritesAdapter.this.getContext()).load(((InfoItem) getArticles(FavoritesAdapter.this).get(position)).getImage()).into(image);

            // 收藏按钮是否选中
            String collectionFlag = ((InfoItem) getArticles(FavoritesAdapter.this).get(position)).getCollectFlag();
            // Same collect-flag rule as the other holders: only "0" shows the not-selected icon.
            collection.setImageResource("0".equals(collectionFlag) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
            // 名称
            title.setText(((InfoItem) getArticles(FavoritesAdapter.this).get(position)).getTitle());
            // 描述
            info.setText(((InfoItem) getArticles(FavoritesAdapter.this).get(position)).getInfo());
        }
    }

    // 精品文章
    public final class FeaturedArticleHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ImageView image;
        private TextView title;
        private TextView info;
        private ImageView collection;

        private FeaturedArticleHolder() {
            // Shares the layout and binding of FavoritesArticleHolder; only the source list
            // differs, here the featured-articles list used in mode 4.
            super(R.layout.favorites_article_item);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            info = findViewById(R.id.tv_info);
            collection = findViewById(R.id.iv_collection);
            collection.bringToFront();
            collection.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            // 图片
            ImageLoader.with(FavoritesAdapter.this.getContext()).load(((InfoItem) getFeaturedArticles(FavoritesAdapter.this).get(position)).getImage()).into(image);

            // 收藏按钮是否选中
            String collectionFlag = ((InfoItem) getFeaturedArticles(FavoritesAdapter.this).get(position)).getCollectFlag();
            collection.setImageResource("0".equals(collectionFlag) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
            // 名称
            title.setText(((InfoItem) getFeaturedArticles(FavoritesAdapter.this).get(position)).getTitle());
            // 描述
            info.setText(((InfoItem) getFeaturedArticles(FavoritesAdapter.this).get(position)).getInfo());
        }
    }

    // 短视频
    public final class ShortVideoHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ImageView image;
        private TextView title;
        private ImageView collection;

        private ShortVideoHolder() {
            super(R.layout.short_video_item);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            collection = findViewById(R.id.iv_collection);
            collection.setOnClickListener(this);
        }

        /**
         * Binds a ContentItem from the short-video list with the same 10dp rounded cover as the
         * course rows. This layout has no tag or description view.
         */
        @Override
        public void onBindView(int position) {
            // 图片
            ImageLoader.with(FavoritesAdapter.this.getContext()).load(((ContentItem) getShortVideos(FavoritesAdapter.this).get(position)).getImage())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, FavoritesAdapter.this.getResources().getDisplayMetrics()))))
                    .into(image);

            // 名称
            title.setText(((ContentItem) getShortVideos(FavoritesAdapter.this).get(position)).getTitle());
            // 收藏按钮是否选中
            String collectionFlag = ((ContentItem) getShortVideos(FavoritesAdapter.this).get(position)).getCollectFlag();
            collection.setImageResource("0".equals(collectionFlag) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
        }
    }
}
