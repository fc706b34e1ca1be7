/*
 * Holds one video entry as six String fields with getters and void setters: values are set one
 * statement at a time and read back unchanged, or null if never set.
 */
package app.model;

public class VideoItem {
    private String id;
    private String img;
    private String introduction;
    private String name;
    private String videoImg;
    /**
     * videoUrl and videoImg are separate from img; setting one does not fill the others.
     */
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
