/*
 * Holds an image, a title and a list of image URLs, each read and written through a getter and a
 * chained setter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;
import java.util.List;

public final class ImageTitleRequest2 implements IRequestApi {
    private String img;
    private List<String> s;
    private String title;

    public String getImg() {
        return this.img;
    }

    /**
     * getImageUrls and setImageUrls read and write field s. The setter stores the caller's list
     * reference, so later changes to that list show through here.
     */
    public List<String> getImageUrls() {
        return this.s;
    }

    public String getTitle() {
        return this.title;
    }

    public ImageTitleRequest2 setImg(String img) {
        this.img = img;
        return this;
    }

    public ImageTitleRequest2 setImageUrls(List<String> s) {
        this.s = s;
        return this;
    }

    public ImageTitleRequest2 setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }
}
