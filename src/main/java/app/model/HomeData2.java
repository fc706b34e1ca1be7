/*
 * Wraps a pair of image references, img and bigImg, under one homeData field.
 */
package app.model;

public class HomeData2 {

    private HomeImage homeData;

    public HomeImage getHomeData() {
        return homeData;
    }

    public void setHomeData(HomeImage homeData) {
        this.homeData = homeData;
    }

    public static class HomeImage {

        private String bigImg;
        private String img;

        public String getBigImg() {
            return bigImg;
        }

        public String getImg() {
            return img;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Alias for getImg: it returns the same img field, so both getters always agree.
         */
        public String getAvatarUrl() {
            return img;
        }

        /**
         * Alias for getBigImg, likewise reading bigImg.
         */
        public String getTopImageUrl() {
            return bigImg;
        }
    }
}
