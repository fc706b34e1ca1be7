/*
 * A group heading in search results that holds only its title and always reports view type 0.
 */
package app.model;

import app.home.card.CardItem;

/**
 * 搜索结果分组标题 (view type 0, shown by TitleItemView)
 */
public final class TitleItem implements CardItem {

    private String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
