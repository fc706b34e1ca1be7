/*
 * Holds a title and an optional count as a CardItem whose view type is 0, unlike the 4 reported by
 * SearchSocietyTitleBean.
 */
package com.hb.android.http.response;

import app.home.card.CardItem;

/**
 * 搜索标题
 */
public final class SearchTitleBean implements CardItem {

    public String count;
    public String title;

    /**
     * Sets only the title; count stays null until setCount is called.
     */
    public SearchTitleBean(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public SearchTitleBean setCount(String count) {
        this.count = count;
        return this;
    }

    public SearchTitleBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
