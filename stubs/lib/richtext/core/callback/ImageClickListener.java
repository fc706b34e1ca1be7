/* Stand-in for the RichText library's image click callback (not served by any registry), under the package that the
   app's ClickableImageSpan imports. */
package lib.richtext.core.callback;

import java.util.List;

/**
 *  图片点击回调
 */
public interface ImageClickListener {

    /**
     * @param imageUrls     富文本中所有图片的地址
     * @param position      被点击图片的位置
     */
    void onClick(List<String> imageUrls, int position);
}
