/*
 * Describes the request for the applet QR code list at a fixed endpoint path. It also holds the
 * returned list of QrCodeItem entries. Unlike most request classes in this package, its list
 * setter returns void, so calls on it cannot be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class AppletQrCodeList implements IRequestApi {

    /**
     * Stays null until setList is called, and getList returns whatever reference was stored, so
     * callers should check for null before iterating.
     */
    private List<QrCodeItem> list;

    public List<QrCodeItem> getList() {
        return list;
    }

    public void setList(List<QrCodeItem> list) {
        this.list = list;
    }

    @Override
    public String getApi() {
        return "new/insuranceEntry/getAppletQrCodeList";
    }

    /**
     * One QR code entry. Every field is a String, including isDefault, so any test on it must
     * compare text rather than a boolean. descriptionHK and labelHK are stored as separate values
     * alongside description and label.
     */
    public static class QrCodeItem {
        private String description;
        private String descriptionHK;
        private String id;
        private String img;
        private String isDefault;
        private String label;
        private String labelHK;
        private String  value;

        public String getDescription() {
            return description;
        }

        public String getDescriptionHK() {
            return descriptionHK;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelHK() {
            return labelHK;
        }

        public String getValue() {
            return value;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescriptionHK(String descriptionHK) {
            this.descriptionHK = descriptionHK;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLabelHK(String labelHK) {
            this.labelHK = labelHK;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
