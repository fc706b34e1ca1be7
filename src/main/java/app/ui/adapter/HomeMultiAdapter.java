/*
 * Builds the home screen list from a data list of Objects, giving each of the first eleven
 * positions its own row type and holder class. getItemViewType maps position n (0–10) to type n.
 * onCreateViewHolder first copies the data item at index viewType into its list fields, then
 * passes viewType back through getItemViewType to choose the holder. ToolListHolder fills its row
 * by wrapping its own data item in a horizontal SearchToolAdapter with a toast click handler.
 * MallItemHolder's bind checks the shared basicKnowledgeItems field for emptiness.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import app.model.HomeData;

import com.hb.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * Description: 多类型 Adapter
 */

public final class HomeMultiAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * View type constants. Each one equals the position that getItemViewType maps to it, from
     * mallViewType 0 for position 0 up to remoteViewType 10 for position 10, and
     * onCreateViewHolder compares against them.
     */
    private int mallViewType = 0;//商家
    private int toolViewType = 1;//工具
    private int basicKnowledgeViewType = 2;//基础知识
    private int onlineStudyViewType = 3;//在线学习
    private int liveCourseViewType = 4;//直播中心
    private int subjectViewType = 5;//考试科目
    private int tutorViewType = 6;//导师介绍
    private int certificationViewType = 7;
    private int registerViewType = 8;
    private int remarksViewType = 9;
    private int remoteViewType = 10;

    /**
     * List fields set in onCreateViewHolder by unchecked casts of a data item. A wrong element
     * type therefore only throws a ClassCastException when an element is later read as the
     * declared type. getBasicKnowledgeItems and getCertificationItems expose two of these fields.
     */
    private List<HomeData.MallProduct> basicKnowledgeItems;
    private List<HomeData.CurriculumAuth> onlineStudyItems;
    private List<HomeData.ClassifyAuth> cpaItems;
    private List<HomeData.LiveCourses.LiveCourse> remarksItems;
    private List<HomeData.OfflineCourses.OfflineCourse> remoteItems;
    private List<HomeData.OnlineCourses.OnlineCourse> subjectItems;
    private List<HomeData.TeacherCourses.TeacherCourse> tutorLessonItems;
    private List<HomeData.ArticleCourses.ArticleCourse> mallItems;
    private List<HomeData.SubjectCourses.SubjectCourse> toolItems;

    private List<HomeData.CustomizedItem> tutorCourseItems;
    private List<HomeData.BasicCourses.BasicCourse> registrationItems;
    private List<HomeData.InformationCourses.InformationCourse> registerItems;
    private List<HomeData.ManageItem> tutorItems;
    private List<HomeData.SceneItem> liveItems;
    private List<HomeData.RemoteItem> certificateItems;
    private List<HomeData.ToolSection> certificationItems;

    public HomeMultiAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Thirteen of the sixteen list fields are set to the data item whose index equals
        // viewType; with type 1, for example, all thirteen refer to item 1. This runs each time a
        // holder is created, so the fields reflect the most recently created holder.
        basicKnowledgeItems = (List<HomeData.MallProduct>) getItem(viewType);
        certificationItems = (List<HomeData.ToolSection>) getItem(viewType);
        remarksItems = (List<HomeData.LiveCourses.LiveCourse>) getItem(viewType);
        subjectItems = (List<HomeData.OnlineCourses.OnlineCourse>) getItem(viewType);
        remoteItems = (List<HomeData.OfflineCourses.OfflineCourse>) getItem(viewType);
        registrationItems = (List<HomeData.BasicCourses.BasicCourse>) getItem(viewType);
        registerItems = (List<HomeData.InformationCourses.InformationCourse>) getItem(viewType);
        tutorLessonItems = (List<HomeData.TeacherCourses.TeacherCourse>) getItem(viewType);
        toolItems = (List<HomeData.SubjectCourses.SubjectCourse>) getItem(viewType);
        mallItems = (List<HomeData.ArticleCourses.ArticleCourse>) getItem(viewType);
        onlineStudyItems = (List<HomeData.CurriculumAuth>) getItem(viewType);
        cpaItems = (List<HomeData.ClassifyAuth>) getItem(viewType);
        certificateItems = (List<HomeData.RemoteItem>) getItem(viewType);

        // viewType is passed to getItemViewType as if it were a position. Because types 0–10 equal
        // positions 0–10, the result is viewType unchanged; for example, viewType 4 gives
        // liveCourseViewType and so a LiveCourseHolder.
        if (getItemViewType(viewType) == mallViewType) {
            return new MallItemHolder();
        } else if (getItemViewType(viewType) == toolViewType) {
            return new ToolListHolder();
        } else if (getItemViewType(viewType) == basicKnowledgeViewType) {
            return new BasicKnowledgeHolder();
        } else if (getItemViewType(viewType) == onlineStudyViewType) {
            return new OnlineStudyHolder();
        } else if (getItemViewType(viewType) == liveCourseViewType) {
            return new LiveCourseHolder();
        } else if (getItemViewType(viewType) == subjectViewType) {
            return new SubjectHolder();
        } else if (getItemViewType(viewType) == tutorViewType) {
            return new TutorHolder();
        } else if (getItemViewType(viewType) == certificationViewType) {
            return new CertificationHolder();
        } else if (getItemViewType(viewType) == registerViewType) {
            return new RegisterHolder();
        } else if (getItemViewType(viewType) == remarksViewType) {
            return new RemarksHolder();
        } else if (getItemViewType(viewType) == remoteViewType) {
            return new RemoteHolder();
        }

        // Reached only for a type outside 0–10, which can come only from the superclass call in
        // getItemViewType for positions above 10.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 10 each map to their own row type, and any later position falls back to
        // the superclass's type.
        if (position == 0) {
            return mallViewType;
        } else if (position == 1) {
            return toolViewType;
        } else if (position == 2) {
            return basicKnowledgeViewType;
        } else if (position == 3) {
            return onlineStudyViewType;
        } else if (position == 4) {
            return liveCourseViewType;
        } else if (position == 5) {
            return subjectViewType;
        } else if (position == 6) {
            return tutorViewType;
        } else if (position == 7) {
            return certificationViewType;
        } else if (position == 8) {
            return registerViewType;
        } else if (position == 9) {
            return remarksViewType;
        } else if (position == 10) {
            return remoteViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 3 has id 3.
        return position;
    }


    /**
     * Row for position 0, built from search_mall_item with image, name, points, badge and limit
     * text views.
     */
    public final class MallItemHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;
        private TextView pointsText;
        private TextView badgeText;
        private TextView limitText;

        private MallItemHolder() {
            super(R.layout.search_mall_item);
            image = findViewById(R.id.iv_img);
            nameText = findViewById(R.id.tv_name);
            pointsText = findViewById(R.id.tv_jf);
            badgeText = findViewById(R.id.tv_czz);
            limitText = findViewById(R.id.tv_xg);
        }

        @Override
        public void bind(int position) {
            // isEmpty is called on the field that onCreateViewHolder cast from the data item, so
            // that item must be non-null here.
            if (getBasicKnowledgeItems(HomeMultiAdapter.this).isEmpty()) {
                return;
            }

        }
    }

    /**
     * Static accessor that returns the adapter's basicKnowledgeItems field itself, so callers see
     * whatever onCreateViewHolder last stored there.
     */
    public static List getBasicKnowledgeItems(HomeMultiAdapter adapter) {
        return adapter.basicKnowledgeItems;
    }

    /**
     * Row for position 1: a horizontal RecyclerView of tools backed by SearchToolAdapter.
     */
    public final class ToolListHolder extends BaseViewHolder {

        public RecyclerView toolRecycler;

        private SearchToolAdapter toolAdapter;

        private ToolListHolder() {
            super(R.layout.tool_recycler);
            toolRecycler = itemView.findViewById(R.id.tool_recycler);
        }

        /***
         * 工具点击事件
         */
        private void onToolClick(RecyclerView recyclerView, View view, int pos) {
            Toast.makeText(getContext(), "" + "" + pos, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void bind(int position) {
            // A new layout manager and a new adapter are built on every bind, replacing those from
            // an earlier bind of this recycled holder.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The nested list is read at bind time from the data item at this row's own position.
            toolAdapter = new SearchToolAdapter(getContext(), (List) HomeMultiAdapter.this.getItem(position));
            toolRecycler.setLayoutManager(linearLayoutManager);

            // Forwards clicks from the nested list with the child's position, not this row's
            // position.
            toolAdapter.setOnItemClickListener((recyclerView, itemView, childPosition) -> {
                onToolClick(recyclerView, itemView, childPosition);
            });

            // The adapter is attached last, once its click listener is set and the layout manager
            // is in place.
            toolRecycler.setAdapter(toolAdapter);

        }
    }

    /**
     * Static accessor that returns the adapter's certificationItems field, as onCreateViewHolder
     * last set it.
     */
    public static List getCertificationItems(HomeMultiAdapter adapter) {
        return adapter.certificationItems;
    }

    /**
     * Row for position 2, inflated from basic_knowledge_item.
     */
    public final class BasicKnowledgeHolder extends BaseViewHolder {

        private BasicKnowledgeHolder() {
            super(R.layout.basic_knowledge_item);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * 在线学习
     */
    public final class OnlineStudyHolder extends BaseViewHolder {

        /**
         * Row for position 3, inflated from search_online_study_item.
         */
        private OnlineStudyHolder() {
            super(R.layout.search_online_study_item);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * Row for position 4, inflated from act_zb_zx_wz_item.
     */
    public final class LiveCourseHolder extends BaseViewHolder {

        private LiveCourseHolder() {
            super(R.layout.act_zb_zx_wz_item);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * 考试科目
     */
    public final class SubjectHolder extends BaseViewHolder {
        private ImageView recommendImage;
        private ImageView image;
        private TextView titleText;
        private LinearLayout tagsLayout;
        private TextView nameText;
        private TextView numText;
        private TextView priceText;
        private ImageView collectionImage;
        private TextView discountPriceText;

        /**
         * Row for position 5. The collection icon registers the holder itself as its click
         * listener, which requires the holder to be a View.OnClickListener, a role that comes
         * through BaseViewHolder.
         */
        private SubjectHolder() {
            super(R.layout.subject_item);
            recommendImage = findViewById(R.id.iv_recommend);
            image = findViewById(R.id.iv_image);
            titleText = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            nameText = findViewById(R.id.tv_name);
            numText = findViewById(R.id.tv_num);
            priceText = findViewById(R.id.tv_price);
            collectionImage = findViewById(R.id.iv_collection);
            discountPriceText = findViewById(R.id.tv_discountPrice);
            collectionImage.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * 导师推荐
     */
    public final class TutorHolder extends BaseViewHolder {
        private ImageView headImage;
        private TextView nameText;
        private TextView titleText;
        private AppCompatRatingBar ratingBar;

        /**
         * Row for position 6, built from tutor_item with head image, name, title and star rating
         * views.
         */
        private TutorHolder() {
            super(R.layout.tutor_item);
            headImage = findViewById(R.id.iv_head);
            nameText = findViewById(R.id.tv_name);
            titleText = findViewById(R.id.tv_title);
            ratingBar = findViewById(R.id.rb_star);
        }

        @Override
        public void bind(int position) {

        }
    }


    public final class CertificationHolder extends BaseViewHolder {

        /**
         * Row for position 7, inflated from certification_item.
         */
        private CertificationHolder() {
            super(R.layout.certification_item);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * 报名
     */
    public final class RegisterHolder extends BaseViewHolder {

        /**
         * Row for position 8, inflated from register_item.
         */
        private RegisterHolder() {
            super(R.layout.register_item);
        }

        @Override
        public void bind(int position) {

        }
    }

    public final class RemarksHolder extends BaseViewHolder {

        private ImageView image;
        private TextView titleText;
        private TextView infoText;
        private TextView courseText;
        private TextView coursePriceText;
        private TextView ebookPriceText;
        private TextView ebookText;

        /**
         * Row for position 9, built from remarks_item with an image, title, info and separate
         * course and ebook price views.
         */
        private RemarksHolder() {
            super(R.layout.remarks_item);
            image = findViewById(R.id.iv_image);
            titleText = findViewById(R.id.tv_title);
            infoText = findViewById(R.id.tv_info);
            courseText = findViewById(R.id.tv_course);
            coursePriceText = findViewById(R.id.tv_course_price);
            ebookPriceText = findViewById(R.id.tv_ebook_price);
            ebookText = findViewById(R.id.tv_ebook);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * 远程
     */
    public final class RemoteHolder extends BaseViewHolder {

        /**
         * Row for position 10, the last position that has its own type.
         */
        private RemoteHolder() {
            super(R.layout.remote_item);
        }

        @Override
        public void bind(int position) {

        }
    }
}
