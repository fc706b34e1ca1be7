/*
 * Forces the collapsing toolbar's scrim toggle to always animate. It records the last requested
 * shown state itself and reports to a single listener only when that state flips.
 */
package com.hb.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public interface OnShownChangedListener {

        void onShownChanged(XCollapsingToolbarLayout layout, boolean shown);
    }

    /**
     * Starts false, so an initial setScrimsShown(false) produces no callback. It mirrors the last
     * requested value rather than querying the superclass.
     */
    private boolean shown;
    private OnShownChangedListener listener;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // Always animate, and notify the listener only when the state changes
        super.setScrimsShown(shown, true);
        if (this.shown != shown) {
            this.shown = shown;

            if (listener != null) {
                // The field is updated before the callback, so isScrimsVisible inside the listener
                // already returns the new state.
                this.listener.onShownChanged(this, shown);
            }
        }
    }

    public boolean isScrimsVisible() {
        return shown;
    }

    /**
     * Holds only one listener; a new one replaces the old, and null stops notifications.
     */
    public void setOnShownChangedListener(OnShownChangedListener listener) {
        this.listener = listener;
    }
}
