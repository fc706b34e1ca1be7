/*
 * Holds a list of Typeface2 entries, each a font with an id, name, preview image, download url and
 * type. Three extra methods are aliases over existing fields: setDownloaded writes isOk,
 * getFontName reads name and getUrl reads typefaceUrl. Each alias and its plain accessor therefore
 * always see the same value.
 */
package app.model;

import java.util.List;

/**
 * 此接口返回数据为集合
 */
public final class TypefaceListBean {

    private List<Typeface2> list;

    public List<Typeface2> getList() {
        return list;
    }

    public void setList(List<Typeface2> list) {
        this.list = list;
    }

    public static class Typeface2 {
        private String id;
        private String img;
        /**
         * A Boolean wrapper, so it is null until set, and unboxing getIsOk() to boolean in that
         * state throws NullPointerException.
         */
        private Boolean isOk; //是否选择过
        private String name;
        private String typefaceUrl;
        private String type;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public Boolean getIsOk() {
            return isOk;
        }

        public String getTypefaceUrl() {
            return typefaceUrl;
        }

        public Typeface2 setId(String id) {
            this.id = id;
            return this;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Typeface2 setName(String name) {
            this.name = name;
            return this;
        }

        public Typeface2 setIsOk(Boolean ok) {
            isOk = ok;
            return this;
        }

        /** 字体文件是否已下载，同 {@link #setIsOk(Boolean)} */
        public Typeface2 setDownloaded(boolean downloaded) {
            // The boolean is autoboxed, so after this call isOk is non-null until setIsOk(null) is
            // called. For example, setDownloaded(true) leaves getIsOk() returning Boolean.TRUE.
            return setIsOk(downloaded);
        }

        /** 字体文件名，同 {@link #getName()} */
        public String getFontName() {
            return name;
        }

        /** 同 {@link #getTypefaceUrl()} */
        public String getUrl() {
            return typefaceUrl;
        }

        public void setTypefaceUrl(String typefaceUrl) {
            this.typefaceUrl = typefaceUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
