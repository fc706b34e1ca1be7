/*
 * Holds two kinds of record lists, OrderItem and CurriculumItem, and keeps each kind in two
 * separate fields: authentication_classfity and typeList for OrderItem, authentication_curriculum
 * and materialList for CurriculumItem. All four are plain fields with a getter and a void setter.
 * None is initialised, so each getter returns null until its setter runs, and nothing keeps a pair
 * in step. The two nested classes carry the same fourteen String fields but are distinct types, so
 * one cannot be passed where the other is expected.
 */
package app.model;

import java.util.List;

public final class AuthenticationInfo {

    /**
     * Stored apart from typeList even though both hold OrderItem, so writing one leaves the other
     * as it was.
     */
    private List<OrderItem> authentication_classfity;
    /**
     * Likewise kept separate from materialList, which holds the same element type.
     */
    private List<CurriculumItem> authentication_curriculum;

    public List<OrderItem> getAuthenticationClassfity() {
        // Returns the stored list itself, not a copy, so changes made through it are seen by every
        // holder of this object.
        return authentication_classfity;
    }

    public List<CurriculumItem> getAuthenticationCurriculum() {
        return authentication_curriculum;
    }

    public void setAuthenticationClassfity(List<OrderItem> authentication_classfity) {
        // Keeps the caller's reference, so a later change to that list by the caller shows up
        // here. Passing null clears the field.
        this.authentication_classfity = authentication_classfity;
    }

    public void setAuthenticationCurriculum(List<CurriculumItem> authentication_curriculum) {
        this.authentication_curriculum = authentication_curriculum;
    }

    /**
     * Second pair of list fields, declared after the first pair's accessors. They start as null
     * and change only through their own setters below.
     */
    private List<CurriculumItem> materialList;
    private List<OrderItem> typeList;

    public List<CurriculumItem> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<CurriculumItem> materialList) {
        this.materialList = materialList;
    }

    public List<OrderItem> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<OrderItem> typeList) {
        this.typeList = typeList;
    }

    /**
     * One entry of the CurriculumItem lists. Every field is a String, prices included, so a caller
     * doing arithmetic on electronicPrice or paperPrice must parse the text and handle null or
     * non-numeric values itself.
     */
    public static class CurriculumItem {

        private String content;
        private String download;
        private String electronic;
        private String electronicPrice;
        private String email;
        private String fileUrl;
        /**
         * id and orderId are separate fields; neither is derived from the other or checked against
         * it.
         */
        private String id;
        private String img;
        private String introduce;
        private String name;
        private String orderId;
        private String paper;
        private String paperPrice;
        private String type;

        /**
         * setPaperPrice and setType are declared before the getters but work like every other
         * setter here: a void, plain assignment with no checks.
         */
        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getElectronic() {
            return electronic;
        }

        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getEmail() {
            return email;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaper() {
            return paper;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public void setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }
    }

    /**
     * Has the same fields and accessors as CurriculumItem, field for field. Copying between the
     * two must go field by field, since neither type extends or converts to the other.
     */
    public static class OrderItem {

        private String content;
        private String download;
        private String electronic;
        private String electronicPrice;
        private String email;
        private String fileUrl;
        private String id;
        private String img;
        private String introduce;
        private String name;
        private String orderId;
        private String paper;
        private String paperPrice;
        private String type;

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getElectronic() {
            return electronic;
        }

        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getEmail() {
            return email;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaper() {
            return paper;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public void setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }
    }
}
