/*
 * Fills a vertical home list in which each of the first sixteen adapter positions is one fixed
 * section, such as a product list, a tool strip or a course card. Element k of the adapter's data
 * is itself a List holding the entries of section k. getItemViewType maps position k to view type
 * k, onCreateViewHolder picks the holder class for that type, and each holder's bindData reads
 * element k back by its own view type rather than by the bound position. A section whose List is
 * null or empty is hidden and its row shrunk to zero size. onBindViewHolder restores full size
 * before every bind, so a section whose data arrives later can show again.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import java.util.List;

import app.common.AppAdapter;
import com.hb.base.BaseAdapter;
import com.hb.base.BaseRecyclerAdapter;
import app.model.HomeData;
import com.hb.android.http.glide.ImageLoader;

public final class HomeAdapter extends AppAdapter<Object> {
    /**
     * View type of the first section. Every other type below is this value plus a fixed offset,
     * giving 0 to 15 in the same order as the section positions. Each holder fetches its data with
     * getItem(itsViewType), so changing an offset also changes which data element that section
     * reads.
     */
    private int mallViewType = 0;
    private int toolViewType = mallViewType + 1;
    private int knowledgeViewType = mallViewType + 2;
    private int onlineStudyViewType = mallViewType + 3;
    private int offlineViewType = mallViewType + 4;
    private int liveViewType = mallViewType + 5;
    private int industryNewsViewType = mallViewType + 6;
    private int articleViewType = mallViewType + 7;
    private int topicViewType = mallViewType + 8;
    private int tutorViewType = mallViewType + 9;
    private int certificationViewType = mallViewType + 10;
    private int courseViewType = mallViewType + 11;
    private int remoteServiceViewType = mallViewType + 12;
    private int onsiteServiceViewType = mallViewType + 13;
    private int customizedViewType = mallViewType + 14;
    /**
     * The last fixed type, 15; getItemViewType returns the base adapter's type for rows after it.
     */
    private int customizedTopViewType = mallViewType + 15;

    /**
     * Only hands the context to the base adapter; the holders later read the section lists through
     * its getItem.
     */
    public HomeAdapter(Context context) {
        super(context);
    }

    /**
     * Passes through to the base count, so the number of rows laid out is whatever the base
     * adapter reports for its data.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Position and view type are the same number for the first sixteen rows. Position 3 gives
        // onlineStudyViewType, which is 0 + 3 = 3, and position 15 gives customizedTopViewType.
        // This chain must stay in the same order as the offsets on the fields.
        if (position == 0) {
            return mallViewType;
        } else if (position == 1) {
            return toolViewType;
        } else if (position == 2) {
            return knowledgeViewType;
        } else if (position == 3) {
            return onlineStudyViewType;
        } else if (position == 4) {
            return offlineViewType;
        } else if (position == 5) {
            return liveViewType;
        } else if (position == 6) {
            return industryNewsViewType;
        } else if (position == 7) {
            return articleViewType;
        } else if (position == 8) {
            return topicViewType;
        } else if (position == 9) {
            return tutorViewType;
        } else if (position == 10) {
            return certificationViewType;
        } else if (position == 11) {
            return courseViewType;
        } else if (position == 12) {
            return remoteServiceViewType;
        } else if (position == 13) {
            return onsiteServiceViewType;
        } else if (position == 14) {
            return customizedViewType;
        } else if (position == 15) {
            return customizedTopViewType;
        } else {
            // From position 16 on, the type comes from the base adapter.
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // viewType is passed back into getItemViewType as if it were a position. Positions 0 to 15
        // map to the same number, so the call returns viewType unchanged for those values. For
        // example, viewType 5 gives getItemViewType(5) = liveViewType = 5, so a LiveHolder is
        // built. Each holder inflates its own layout in its constructor, so parent is not used
        // here.
        if (getItemViewType(viewType) == mallViewType) {
            return new MallHolder();
        } else if (getItemViewType(viewType) == toolViewType) {
            return new ToolHolder();
        } else if (getItemViewType(viewType) == knowledgeViewType) {
            return new KnowledgeHolder();
        } else if (getItemViewType(viewType) == onlineStudyViewType) {
            return new OnlineStudyHolder();
        } else if (getItemViewType(viewType) == offlineViewType) {
            return new OfflineActivityHolder();
        } else if (getItemViewType(viewType) == liveViewType) {
            return new LiveHolder();
        } else if (getItemViewType(viewType) == industryNewsViewType) {
            return new IndustryNewsHolder();
        } else if (getItemViewType(viewType) == articleViewType) {
            return new ArticleHolder();
        } else if (getItemViewType(viewType) == topicViewType) {
            return new TopicHolder();
        } else if (getItemViewType(viewType) == tutorViewType) {
            return new TutorHolder();
        } else if (getItemViewType(viewType) == certificationViewType) {
            return new CertificationHolder();
        } else if (getItemViewType(viewType) == courseViewType) {
            return new CourseHolder();
        } else if (getItemViewType(viewType) == remoteServiceViewType) {
            return new RemoteServiceHolder();
        } else if (getItemViewType(viewType) == onsiteServiceViewType) {
            return new OnsiteServiceHolder();
        } else if (getItemViewType(viewType) == customizedViewType) {
            return new CustomizedHolder();
        } else if (getItemViewType(viewType) == customizedTopViewType) {
            return new CustomizedTopHolder();
        }
        // Reached only when the recomputed type matches none of the sixteen section types.
        return null;

    }

    /**
     * A section collapsed on an earlier bind is shrunk to 0 by 0, so every bind first gives the
     * row its full width and wrapped height back.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseAdapter<?>.BaseViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.onBindViewHolder(holder, position);
    }

    /**
     * 获取条目 id
     */
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so for rows 0 to 15 it also equals the row's view type.
        return position;
    }

    //商城
    public final class MallHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Vertical product list for section 0; its layout manager and adapter are both replaced on
         * each bind.
         */
        private RecyclerView recyclerView;
        private LinearLayoutCompat mallLayout;
        private TextView nameView;
        /**
         * A new MallAdapter is assigned here on every bind, so no product list state carries over
         * from one bind to the next.
         */
        private MallAdapter productAdapter;

        /**
         * Inflates recycler_item and looks up its views once; bindData only changes their contents
         * and visibility.
         */
        private MallHolder() {
            super(R.layout.recycler_item);
            mallLayout = findViewById(R.id.ll_mall);
            nameView = findViewById(R.id.tv_name);
            recyclerView = findViewById(R.id.recyclerView);
        }

        @Override
        public void bindData(int position) {

            // Reads element mallViewType (0) of this adapter's data, not the bound position, and
            // treats it as the product list. A non-List element there throws ClassCastException.
            List mallList = (List) HomeAdapter.this.getItem(mallViewType);

            // A null or empty list hides the section and gives the row a 0 by 0 size so it takes
            // no space. The early return leaves the inner RecyclerView with whatever adapter an
            // earlier bind gave it.
            if (mallList == null || mallList.isEmpty()) {
                mallLayout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                mallLayout.setVisibility(View.VISIBLE);
                // The vertical layout manager and the new adapter are set first, and the product
                // list is handed to the adapter last, after setAdapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(HomeAdapter.this.getContext()));
                productAdapter = new MallAdapter(HomeAdapter.this.getContext());
                productAdapter.setOnItemClickListener((recyclerView, itemView, position1) -> {
                    //选中回调
                });
                recyclerView.setAdapter(productAdapter);
                productAdapter.setList(mallList);
            }

        }
    }

    //工具
    public final class ToolHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Horizontal strip of tools for section 1; as in the mall section, its layout manager and
         * adapter are rebuilt on each bind.
         */
        private RecyclerView toolRecycler;
        private LinearLayoutCompat toolLayout;
        private SearchToolAdapter toolAdapter;

        private ToolHolder() {
            super(R.layout.tool_recycler);
            toolRecycler = itemView.findViewById(R.id.tool_recycler);
            toolLayout = findViewById(R.id.ll_tool);

        }

        /**
         * Shows the tapped tool's index within the strip as a short toast. position + "" turns the
         * int into its decimal text, so the third tool shows 2.
         */
        private void showToast(@NonNull RecyclerView recyclerView, @NonNull View view, int position) {
            Toast.makeText(HomeAdapter.this.getContext(), position + "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void bindData(int position) {

            // Element toolViewType (1) of the data is the tool list.
            List toolList = (List) HomeAdapter.this.getItem(toolViewType);

            if (toolList == null || toolList.isEmpty()) {
                toolLayout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                toolLayout.setVisibility(View.VISIBLE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeAdapter.this.getContext());
                // Horizontal orientation lays the tools out in one sideways-scrolling row inside
                // the vertical home list.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Unlike the mall section, the tool list goes to SearchToolAdapter through its
                // constructor rather than a setter.
                toolAdapter = new SearchToolAdapter(HomeAdapter.this.getContext(), toolList);
                toolRecycler.setLayoutManager(linearLayoutManager);
                // With nested scrolling off, the strip's scrolls are not dispatched as nested
                // scroll events to a nested-scrolling parent.
                toolRecycler.setNestedScrollingEnabled(false);
                // Each tap on a tool reports its position within the strip through showToast.
                toolAdapter.setOnItemClickListener((recyclerView, view, toolPosition) -> {

                    showToast(recyclerView, view, toolPosition);
                });
                toolRecycler.setAdapter(toolAdapter);

            }

        }
    }


    //基础知识
    public final class KnowledgeHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Single course card for section 2, with a thumbnail, title, favourite icon and a row of
         * category tags.
         */
        private LinearLayout layout;
        private TextView topNameView;
        private TextView infoView;
        private ImageView imageView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private ImageView collectionIcon;

        /**
         * Set in bindData to the course whose fields fill the card; it keeps that value between
         * binds.
         */
        private HomeData.BasicCourses.BasicCourse currentItem;


        private KnowledgeHolder() {
            super(R.layout.basic_knowledge_item);
            layout = findViewById(R.id.ll_jc);
            topNameView = findViewById(R.id.tv_top_name);
            infoView = findViewById(R.id.tv_zs);
            // Receives the course thumbnail, center-cropped and then given 10 dp rounded corners.
            // applyDimension turns dp into pixels from the display density, so 10 dp at density
            // 2.0 becomes 20 px, and the int cast drops any fraction.
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            collectionIcon = findViewById(R.id.iv_collection);
        }

        @Override
        public void bindData(int position) {
            // Element knowledgeViewType (2) holds BasicCourse entries; each is cast as it is read
            // in the loop below.
            List knowledgeList = (List) HomeAdapter.this.getItem(knowledgeViewType);

            if (knowledgeList == null || knowledgeList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                // The loop visits every entry but only its last assignment stays, so the card
                // shows the final course: with three courses, currentItem ends as element 2. An
                // entry that is not a BasicCourse throws ClassCastException.
                for (int i = 0; i < knowledgeList.size(); i++) {
                    currentItem = (HomeData.BasicCourses.BasicCourse) knowledgeList.get(i);
                }
                //加载缩略图
                ImageLoader.with(HomeAdapter.this.getContext()).load(currentItem.getImg())
                        .placeholder(R.drawable.basis_place)
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        10, HomeAdapter.this.getResources().getDisplayMetrics()))))
                        .into(imageView);

                //标题
                titleView.setText(currentItem.getTitle());

                //是否收藏
                String isCollection = currentItem.getIsCollection();
                // Only the exact string "0" shows the not-selected favourite icon. Any other
                // value, null included, shows the selected one, since "0".equals returns false on
                // null rather than throwing.
                if ("0".equals(isCollection)) {
                    collectionIcon.setImageResource(R.mipmap.favorites_not_selected);
                } else {
                    collectionIcon.setImageResource(R.mipmap.favorites_selected);
                }

                //tag标签
                tagsLayout.removeAllViews();
                // Tags come from one comma-separated category string: "a,b" gives two tag views, a
                // and b. split drops trailing empty pieces, so "a,b," also gives two.
                // removeAllViews just above clears the previous bind's tags so they don't pile up.
                String categoryNames = currentItem.getCategoryName();
                // One LayoutParams object is shared by every tag view. Each pass sets the same 10
                // px right margin on it, so every tag gets equal spacing.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                String[] tags = categoryNames.split(",");
                for (int t = 0; t < tags.length; t++) {
                    TextView tagView = new TextView(HomeAdapter.this.getContext());
                    // Padding and margin are raw pixels, while setTextSize(10) is in scaled
                    // pixels. Tag text therefore grows with the user's font scale but the spacing
                    // does not.
                    tagView.setPadding(15, 2, 15, 2);
                    params.setMargins(0, 0, 10, 0);
                    tagView.setTextSize(10);
                    tagView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                    tagView.setText(tags[t]);
                    tagView.setGravity(Gravity.CENTER);
                    // parseColor reads the #RRGGBB string into an opaque color int; an unparsable
                    // string would throw IllegalArgumentException.
                    tagView.setTextColor(Color.parseColor("#BDBFC7"));

                    tagView.setLayoutParams(params);
                    tagsLayout.addView(tagView);
                }


            }
        }
    }

    //在线学习
    public final class OnlineStudyHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Online study block for section 3; whether it is shown depends only on element 3 of the
         * data.
         */
        private LinearLayout layout;
        private TextView topNameView;
        private TextView infoView;
        private ImageView recommendIcon;
        private ImageView imageView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private ImageView collectionIcon;
        private TextView nameView;
        private TextView numView;
        private TextView discountPriceView;
        private TextView priceView;

        private OnlineStudyHolder() {
            super(R.layout.search_online_study_item);
            layout = findViewById(R.id.ll_xs);
            topNameView = findViewById(R.id.tv_top_name);
            infoView = findViewById(R.id.tv_zs);
            recommendIcon = findViewById(R.id.iv_recommend);
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            collectionIcon = findViewById(R.id.iv_collection);
            nameView = findViewById(R.id.tv_name);
            numView = findViewById(R.id.tv_num);
            discountPriceView = findViewById(R.id.tv_discountPrice);
            priceView = findViewById(R.id.tv_price);
        }

        @Override
        public void bindData(int position) {
            // Element onlineStudyViewType (3); only whether it is null or empty is checked here.
            List onlineStudyList = (List) HomeAdapter.this.getItem(onlineStudyViewType);

            if (onlineStudyList == null || onlineStudyList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    //线下活动
    public final class OfflineActivityHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * The offline, live, industry news and article sections (types 4 to 7) all inflate
         * act_zb_zx_wz_item. They differ only in the data element they test and the header text
         * they set.
         */
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView infoView;

        private OfflineActivityHolder() {
            super(R.layout.act_zb_zx_wz_item);
            layout = findViewById(R.id.ll_top);
            topNameView = findViewById(R.id.tv_top_name);
            infoView = findViewById(R.id.tv_zs);
        }

        @Override
        public void bindData(int position) {
            // Element offlineViewType (4) decides visibility.
            List offlineList = (List) HomeAdapter.this.getItem(offlineViewType);
            if (offlineList == null || offlineList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                // The header text is set on every visible bind because four sections reuse the
                // same layout, each with its own title.
                topNameView.setText("线下活动");
            }
        }
    }

    //直播
    public final class LiveHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView infoView;

        private LiveHolder() {
            super(R.layout.act_zb_zx_wz_item);
            layout = findViewById(R.id.ll_top);
            topNameView = findViewById(R.id.tv_top_name);
            infoView = findViewById(R.id.tv_zs);
        }

        @Override
        public void bindData(int position) {
            // Element liveViewType (5) decides visibility.
            List liveList = (List) HomeAdapter.this.getItem(liveViewType);
            if (liveList == null || liveList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                topNameView.setText("直播");
            }
        }
    }

    //行业资讯
    public final class IndustryNewsHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView infoView;

        private IndustryNewsHolder() {
            super(R.layout.act_zb_zx_wz_item);
            layout = findViewById(R.id.ll_top);
            topNameView = findViewById(R.id.tv_top_name);
            infoView = findViewById(R.id.tv_zs);
        }

        @Override
        public void bindData(int position) {
            // Element industryNewsViewType (6) decides visibility.
            List news2List = (List) HomeAdapter.this.getItem(industryNewsViewType);
            if (news2List == null || news2List.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                topNameView.setText("行业资讯");

            }
        }
    }

    //精品文章
    public final class ArticleHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView infoView;

        private ArticleHolder() {
            super(R.layout.act_zb_zx_wz_item);
            layout = findViewById(R.id.ll_top);
            topNameView = findViewById(R.id.tv_top_name);
            infoView = findViewById(R.id.tv_zs);
        }

        @Override
        public void bindData(int position) {
            // Element articleViewType (7) decides visibility.
            List articleList = (List) HomeAdapter.this.getItem(articleViewType);
            if (articleList == null || articleList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                topNameView.setText("精品文章");

            }
        }
    }

    //专题
    public final class TopicHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Topic card for section 8, inflated from subject_item.
         */
        private LinearLayout layout;
        private ImageView recommendIcon;
        private ImageView imageView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private TextView nameView;
        private TextView numView;
        private TextView priceView;
        private ImageView collectionIcon;
        private TextView discountPriceView;

        private TopicHolder() {
            super(R.layout.subject_item);
            layout = findViewById(R.id.ll_zt);
            recommendIcon = findViewById(R.id.iv_recommend);
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            nameView = findViewById(R.id.tv_name);
            numView = findViewById(R.id.tv_num);
            priceView = findViewById(R.id.tv_price);
            collectionIcon = findViewById(R.id.iv_collection);
            discountPriceView = findViewById(R.id.tv_discountPrice);
            // The holder itself is registered as the favourite icon's click listener, so taps on
            // that icon reach the holder's onClick.
            collectionIcon.setOnClickListener(this);
        }

        @Override
        public void bindData(int position) {
            // Element topicViewType (8) decides visibility.
            List topicList = (List) HomeAdapter.this.getItem(topicViewType);
            if (topicList == null || topicList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    //导师
    public final class TutorHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Tutor card for section 9, including a rating bar.
         */
        private LinearLayout layout;
        private ImageView headIcon;
        private TextView nameView;
        private TextView titleView;
        private AppCompatRatingBar ratingBar;

        private TutorHolder() {
            super(R.layout.tutor_item);
            layout = findViewById(R.id.ll_ds);
            headIcon = findViewById(R.id.iv_head);
            nameView = findViewById(R.id.tv_name);
            titleView = findViewById(R.id.tv_title);
            ratingBar = findViewById(R.id.rb_star);
        }

        @Override
        public void bindData(int position) {
            // Element tutorViewType (9) decides visibility.
            List tutorList = (List) HomeAdapter.this.getItem(tutorViewType);
            if (tutorList == null || tutorList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    //认证
    public final class CertificationHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Certification block for section 10.
         */
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView nameView;
        private TextView signView;

        private CertificationHolder() {
            super(R.layout.register_item);
            layout = findViewById(R.id.ll_rz);
            topNameView = findViewById(R.id.tv_top_name);
            nameView = findViewById(R.id.tv_name);
            signView = findViewById(R.id.tv_sign);
        }

        @Override
        public void bindData(int position) {
            // Element certificationViewType (10) decides visibility.
            List certificationList = (List) HomeAdapter.this.getItem(certificationViewType);
            if (certificationList == null || certificationList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    //课程与电子书
    public final class CourseHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Course and e-book block for section 11, with separate price views for each.
         */
        private LinearLayout layout;
        private ImageView imageView;
        private TextView titleView;
        private TextView infoView;
        private TextView courseView;
        private TextView coursePriceView;
        private TextView ebookPriceView;
        private TextView ebookView;

        private CourseHolder() {
            super(R.layout.remarks_item);
            layout = findViewById(R.id.ll_bk);
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            infoView = findViewById(R.id.tv_info);
            courseView = findViewById(R.id.tv_course);
            coursePriceView = findViewById(R.id.tv_course_price);
            ebookPriceView = findViewById(R.id.tv_ebook_price);
            ebookView = findViewById(R.id.tv_ebook);
        }

        @Override
        public void bindData(int position) {
            // Element courseViewType (11) decides visibility.
            List courseList = (List) HomeAdapter.this.getItem(courseViewType);
            if (courseList == null || courseList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    //远程指导
    public final class RemoteServiceHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * The remote and onsite service sections (types 12 and 13) share remote_item and its ll_yc
         * container, and set different service names.
         */
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView serviceNameView;
        private ImageView imageView;
        private TextView nameView;
        private TextView infoView;

        private RemoteServiceHolder() {
            super(R.layout.remote_item);
            layout = findViewById(R.id.ll_yc);
            topNameView = findViewById(R.id.tv_top_name);
            serviceNameView = findViewById(R.id.tv_service_name);
            imageView = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);
            infoView = findViewById(R.id.tv_info);
        }

        @Override
        public void bindData(int position) {
            // Element remoteServiceViewType (12) decides visibility.
            List remoteServiceList = (List) HomeAdapter.this.getItem(remoteServiceViewType);
            if (remoteServiceList == null || remoteServiceList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                // The remote service name comes from a string resource, while the onsite holder
                // below sets a literal.
                serviceNameView.setText(HomeAdapter.this.getString(R.string.yczy));
            }
        }
    }

    //现场展业服务
    public final class OnsiteServiceHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * Same view lookups as the remote holder, for section 13.
         */
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView serviceNameView;
        private ImageView imageView;
        private TextView nameView;
        private TextView infoView;

        private OnsiteServiceHolder() {
            super(R.layout.remote_item);
            layout = findViewById(R.id.ll_yc);
            topNameView = findViewById(R.id.tv_top_name);
            serviceNameView = findViewById(R.id.tv_service_name);
            imageView = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);
            infoView = findViewById(R.id.tv_info);
        }

        @Override
        public void bindData(int position) {
            // Element onsiteServiceViewType (13) decides visibility.
            List onsiteServiceList = (List) HomeAdapter.this.getItem(onsiteServiceViewType);
            if (onsiteServiceList == null || onsiteServiceList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                serviceNameView.setText("现场展业服务");
            }
        }
    }

    //定制服务
    public final class CustomizedHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * The customized (14) and customized-top (15) sections share customized_item and its
         * ll_service_top container. Each hides that container when its own element is empty.
         */
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView titleView;

        private CustomizedHolder() {
            super(R.layout.customized_item);
            layout = findViewById(R.id.ll_service_top);
            topNameView = findViewById(R.id.tv_top_name);
            titleView = findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(int position) {
            // Element customizedViewType (14) decides visibility.
            List customizedList = (List) HomeAdapter.this.getItem(customizedViewType);
            if (customizedList == null || customizedList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for view type 15, the last fixed section and the last type onCreateViewHolder
     * handles.
     */
    public final class CustomizedTopHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private LinearLayoutCompat layout;
        private TextView topNameView;
        private TextView titleView;

        private CustomizedTopHolder() {
            super(R.layout.customized_item);
            layout = findViewById(R.id.ll_service_top);
            topNameView = findViewById(R.id.tv_top_name);
            titleView = findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(int position) {
            // Element customizedTopViewType (15) decides visibility.
            List customizedTopList = (List) HomeAdapter.this.getItem(customizedTopViewType);
            if (customizedTopList == null || customizedTopList.isEmpty()) {
                layout.setVisibility(View.GONE);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
