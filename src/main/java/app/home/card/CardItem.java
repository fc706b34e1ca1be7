/*
 * Item that can be shown by the card adapter.
 */
package app.home.card;

/**
 * Each implementation supplies its row type through getViewType.
 */
public interface CardItem {
    int getViewType();
}
