/* Stand-in for the RichText library's image long-click callback (not served by any registry), under the package that
   the app's ClickableImageSpan imports. */
package lib.richtext.core.callback;

import java.util.List;

/**
 *  图片长按回调
 */
public interface ImageLongClickListener {

    /**
     * @param imageUrls     富文本中所有图片的地址
     * @param position      被长按图片的位置
     * @return              是否消费了这次长按
     */
    boolean onLongClick(List<String> imageUrls, int position);
}
