package app.home.card;

import android.util.SparseArray;

import app.home.card.view.ActCardView;
import app.home.card.view.BasicCardView;
import app.home.card.view.CustomizedCardView;
import app.home.card.view.CustomizedItem;
import app.home.card.view.KeywordTitleItem;
import app.home.card.view.MallProductItem;
import app.home.card.view.OfflineCardView;
import app.home.card.view.OnlineStudyItem;
import app.home.card.view.RegisterCardView;
import app.home.card.view.RemarksCardView;
import app.home.card.view.RemoteArticleItem;
import app.home.card.view.RemoteCourseItem;
import app.home.card.view.SearchHintItem;
import app.home.card.view.SocietyTitleItem;
import app.home.card.view.SubjectItem;
import app.home.card.view.TitleItemView;
import app.home.card.view.ToolItemView;
import app.home.card.view.TutorItemView;

/**
 * 综合搜索列表: maps a CardItem view type to the CardView2 that lays it out.
 */
public final class ListHelper {

    private static final SparseArray<Class<? extends CardView2>> CARD_VIEWS = new SparseArray<>();

    static {
        reset();
    }

    private ListHelper() {
    }

    /**
     * Registers the view of every card type the search list shows.
     */
    public static void reset() {
        CARD_VIEWS.clear();
        CARD_VIEWS.put(0, TitleItemView.class);         // TitleItem
        CARD_VIEWS.put(1, MallProductItem.class);       // 商城
        CARD_VIEWS.put(3, ToolItemView.class);          // 工具
        CARD_VIEWS.put(4, SocietyTitleItem.class);      // 社交分组
        CARD_VIEWS.put(5, BasicCardView.class);         // 基础知识
        CARD_VIEWS.put(7, OnlineStudyItem.class);       // 线上学习
        CARD_VIEWS.put(9, SearchHintItem.class);        // 线下交流
        CARD_VIEWS.put(11, KeywordTitleItem.class);     // 直播
        CARD_VIEWS.put(13, ActCardView.class);          // 行业资讯
        CARD_VIEWS.put(15, OfflineCardView.class);      // 精品文章
        CARD_VIEWS.put(16, SubjectItem.class);          // 专题
        CARD_VIEWS.put(18, TutorItemView.class);        // 导师
        CARD_VIEWS.put(20, RegisterCardView.class);     // 报名考试
        CARD_VIEWS.put(22, RemarksCardView.class);      // 备考资料
        CARD_VIEWS.put(23, RemoteCourseItem.class);     // 远程展业
        CARD_VIEWS.put(25, RemoteArticleItem.class);    // 现场展业
        CARD_VIEWS.put(27, CustomizedCardView.class);   // 专属定制
        CARD_VIEWS.put(29, CustomizedItem.class);       // 管理咨询
    }

    /**
     * A new view for each call, since a CardView2 keeps the views of the holder it was made for.
     * Returns null for a type with no view.
     */
    public static CardView2 getCardView(int viewType) {
        Class<? extends CardView2> clazz = CARD_VIEWS.get(viewType);
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException(e);
        }
    }
}
