package app.model;

/**
 * Holds one MallAddressVO, which is null until setMallAddressVO is called.
 */
public final class MallAddressHolder {
    private MallAddressVO mallAddressVO;

    public MallAddressVO getMallAddressVO() {
        return mallAddressVO;
    }

    public void setMallAddressVO(MallAddressVO mallAddressVO) {
        this.mallAddressVO = mallAddressVO;
    }

    /**
     * Static nested address record with void setters. province, city, area and region are
     * independent strings, and nothing here checks that they match each other or that mobile is
     * well formed.
     */
    public static class MallAddressVO {

        private String area;
        private String city;
        private String id;
        private String mobile;
        private String name;
        private String province;
        private String region;
        private String site;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSite() {
            return site;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSite(String site) {
            this.site = site;
        }
    }
}
