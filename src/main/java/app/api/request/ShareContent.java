/*
 * Holds share content, made up of an image, an info text and a title, each set through a chained
 * setter and left null if unset.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ShareContent  implements IRequestApi {

    /**
     * The three fields are independent Strings, and nothing here requires any of them to be
     * filled.
     */
    private String img;
    private String info;
    private String title;

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public ShareContent setImg(String img) {
        this.img = img;
        return this;
    }

    public ShareContent setInfo(String info) {
        this.info = info;
        return this;
    }

    public ShareContent setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }
}
