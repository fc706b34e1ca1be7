/*
 * A card item made of three text fields, title, itemTitle and count, set by the constructor and
 * replaceable through chainable setters.
 */
package app.model;

import app.home.card.CardItem;

public final class ItemSummary2 implements CardItem {
    /**
     * The fields are public as well as wrapped by accessors, so other code may change them
     * directly without going through the setters.
     */
    public String title;

    public String itemTitle;

    public String count;

    public ItemSummary2(String title, String itemTitle, String count) {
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

    public String getTitle() {
        return title;
    }

    public ItemSummary2 setCount(String count) {
        this.count = count;
        return this;
    }

    public ItemSummary2 setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }

    public ItemSummary2 setTitle(String title) {
        this.title = title;
        return this;
    }

    // View type of this card item
    @Override
    public int getViewType() {
        // A constant, identical for every instance whatever its fields hold.
        return 4;
    }
}
