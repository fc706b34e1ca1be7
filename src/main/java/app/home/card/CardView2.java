/*
 * Contract for one row type's view lookup and data binding.
 */
package app.home.card;

import android.content.Context;
import android.view.View;

/**
 * initViews runs once per holder, getLayoutId picks the inflated layout, and bindData fills the
 * views.
 */
public interface CardView2 {

    void initViews(View itemView);

    int getLayoutId();

    void bindData(CardItem item, Context context);
}
