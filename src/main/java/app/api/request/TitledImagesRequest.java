/*
 * Holds a title, an img string and a list of strings in field s, all set through chaining setters.
 * getImageUrls and setImageUrls read and write s directly.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;
import java.util.List;

public final class TitledImagesRequest implements IRequestApi {

    private String img;
    private List<String> s;
    private String title;

    public String getImg() {
        return img;
    }

    public List<String> getImageUrls() {
        return s;
    }

    public String getTitle() {
        return title;
    }

    public TitledImagesRequest setImg(String img) {
        this.img = img;
        return this;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen through
     * getImageUrls; a null argument is kept as null.
     */
    public TitledImagesRequest setImageUrls(List<String> s) {
        this.s = s;
        return this;
    }

    public TitledImagesRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }
}
