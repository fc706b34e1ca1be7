/*
 * Holds a title, an item title and a count as one CardItem whose view type is 4, which tells it
 * apart from SearchTitleBean's 0; each setter returns the same instance so updates chain.
 */
package com.hb.android.http.response;

import app.home.card.CardItem;

/**
 * 搜索协会标题
 */
public final class SearchSocietyTitleBean implements CardItem {

    public String count;
    public String itemTitle;
    public String title;

    /**
     * Takes title first and count last, unlike the field order, and since all three are Strings a
     * swapped argument still compiles.
     */
    public SearchSocietyTitleBean(String title, String itemTitle, String count) {
        this.title = title;
        this.itemTitle = itemTitle;
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public String getTitle() {
        return title;
    }

    public SearchSocietyTitleBean setCount(String count) {
        this.count = count;
        return this;
    }

    public SearchSocietyTitleBean setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }

    public SearchSocietyTitleBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
