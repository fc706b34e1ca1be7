/*
 * Converts dp to pixels by display density, truncating: 10dp at density 2.75 gives 27.
 */
package e.k.a.i.puzzle;

import android.content.Context;

public class DensityUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale);
    }
}
