/*
 * Flat bean for one content entry, with Lombok accessors for every field except those written out
 * by hand. Lombok skips any getter or setter whose name is already declared, so the explicit
 * methods below are the ones callers reach.
 */
package app.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class ContentItem {
    /**
     * Every field, including counts such as likesNum and flags such as isLike, is a String, so
     * callers must parse them before doing arithmetic or boolean tests.
     */
    private String authenticationType ;//认证类型
    private String classifyId ;//分类ID
    private String collectionNum ;//收藏数量
    private String content ;//内容
    private String contentGoType ;//内容跳转类型
    private String goImg ;//商品图片
    private String goIntroduction ;
    private String goName ;
    private String goType ;
    private String id ;//主键id
    private String img ;//图片
    private String introduction ;
    private String isCollection ;//是否已收藏
    private String isLike ;//是否已点赞
    private String isUse ;
    private String jumpInnerType ;//应用内跳转类型

    private String jumpType ;
    private String likesNum ;//点赞数量
    private String link ;
    private String name ;

    /**
     * Declared above its field, but Java allows this; it returns videoUrl, and Lombok adds no
     * getter of its own for that field.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    private String prioritySort ;//优先级
    private String shareNum ;//分享数量
    private String type ;//类型
    private String typeChild ;
    private String typeid ;//类型

    private String videoImg ;
    private String videoUrl ;//视频url
    /**
     * These three sit beside similar fields such as img, name and isCollection; each keeps its own
     * value and nothing copies one into the other.
     */
    private String image;
    private String title;
    private String collectFlag;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }
}
