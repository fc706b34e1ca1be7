/*
 * Holds one font entry as four strings. It is Serializable, and each setter returns this for
 * chaining.
 */
package app.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing fields can then make previously serialized objects unreadable.
 */
public final class FontBean implements Serializable {

    /**
     * id : 4
     * img : /upload/lawSingle/2/2019012216562193355.png
     * name : xxxx
     * typefaceUrl : /upload/meFont/5/2019032214573365935.ttf
     */

    private String id;
    private String img;
    private String name;
    private String typefaceUrl;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTypefaceUrl() {
        return typefaceUrl;
    }

    public FontBean setId(String id) {
        this.id = id;
        return this;
    }

    public FontBean setImg(String img) {
        this.img = img;
        return this;
    }

    public FontBean setName(String name) {
        this.name = name;
        return this;
    }

    public FontBean setTypefaceUrl(String typefaceUrl) {
        this.typefaceUrl = typefaceUrl;
        return this;
    }
}
