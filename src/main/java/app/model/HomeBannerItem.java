/*
 * Builds banner entries from a resource id or an image URL. Also offers helpers for random colour
 * strings and a one-entry default list.
 */
package app.model;

import com.hb.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class HomeBannerItem {
  public Integer imageRes;
  public String imageUrl ;
  public String title;
  public int viewType;

  public HomeBannerItem(Integer imageRes, String title, int viewType) {
    this.imageRes = imageRes;
    this.title = title;
    this.viewType = viewType;
  }

  public HomeBannerItem(String imageUrl,String title,int viewType) {
    this.imageUrl = imageUrl;
    this.title = title;
    this.viewType = viewType;
  }

  /**
   * Returns a new list of number colours. A count of zero or less skips the loop and yields an
   * empty list.
   */
  public static List<String> randomColors(int number) {
    List<String> colorList = new ArrayList<>();
    for (int i = 0; i < number; i++) {
      String color = randomHexColor();
      colorList.add(color);
    }
    return colorList;
  }

  /**
   * 获取一个随机颜色的RGB编码
   *
   * @return String 返回一个随机颜色的RGB编码
   */
  public static String randomHexColor() {
    Random random = new Random();
    String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
    String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
    String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

    // Pads single hex digits: nextInt giving 10 yields "A", padded to "0A". The result is
    // therefore always "#" plus six digits, like "#0AFF03".
    r = r.length() == 1 ? "0" + r : r;
    g = g.length() == 1 ? "0" + g : g;
    b = b.length() == 1 ? "0" + b : b;

    return "#" + r + g + b;
  }

  // 模拟服务端返回1条数据
  public static List<HomeBannerItem> createDefaultItems() {
    List<HomeBannerItem> result = new ArrayList<>();
    result.add(new HomeBannerItem(R.mipmap.rz_tu, null, 1));
    return result;
  }
}
