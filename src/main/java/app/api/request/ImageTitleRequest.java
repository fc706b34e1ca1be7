/*
 * Holds an img string, a title string and a list of strings, each set through a setter that
 * returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ImageTitleRequest implements IRequestApi {
    private String img;
    private List<String> s;
    private String title;

    public String getImg() {
        return img;
    }

    /**
     * getImageList and setImageList read and write the field s. The list reference is stored as
     * passed, so later edits to the caller's list show through.
     */
    public List<String> getImageList() {
        return s;
    }

    public String getTitle() {
        return title;
    }

    public ImageTitleRequest setImg(String img) {
        this.img = img;
        return this;
    }

    public ImageTitleRequest setImageList(List<String> s) {
        this.s = s;
        return this;
    }

    public ImageTitleRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }
}
