/* Stand-in for the Luban library (top.zibin.luban, not served by any registry): decides per picture whether it is
   compressed at all; a picture it turns down is handed back unchanged. */
package top.zibin.luban;

/**
 *  压缩条件
 */
public interface CompressionPredicate {

    /**
     * @param path      图片路径
     * @return          是否压缩这张图片
     */
    boolean apply(String path);
}
