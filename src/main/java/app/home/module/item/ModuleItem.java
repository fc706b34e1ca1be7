/*
 * Mutable record for one home module entry. All fields are public and also have getters and
 * setters. Some setters return this so calls can be chained. The flags mark selection and
 * category-title rows, and the string fields hold the display and jump data.
 */
package app.home.module.item;

public final class ModuleItem {
    /**
     * Starts at 0 and changes only through setSubItemCount or direct field access.
     */
    public int subItemCount = 0;
    /** 是否被选中 */
    public boolean isSelect;
    /** 是否分类标题 */
    public boolean isTitle;


    /**
     * Starts as false. setOK returns this for chaining.
     */
    public boolean isOK;

    public String classify;
    public String type;
    public String name;
    public String tabItem;
    public String img;
    public String jumpType;
    public String jumpInnerType;

    /**
     * Reads parentType, which is declared below.
     */
    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String parentType;


    public String link;

    public String getClassify() {
        return classify;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTabItem() {
        return tabItem;
    }

    public String getImg() {
        return img;
    }

    /**
     * link 类型
     */
    public String getJumpType() {
        return jumpType;
    }

    /**
     * APP内跳转 类型
     */
    public String getJumpInnerType() {
        return jumpInnerType;
    }

    /**
     * 跳转链接
     */
    public String getLink() {
        return link;
    }

    public boolean isOK() {
        return isOK;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns this, so jump settings can be chained with setJumpType and setLink.
     */
    public ModuleItem setJumpInnerType(String jumpInnerType) {
        this.jumpInnerType = jumpInnerType;
        return this;
    }

    public ModuleItem setJumpType(String jumpType) {
        this.jumpType = jumpType;
        return this;
    }

    public ModuleItem setLink(String link) {
        this.link = link;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ModuleItem setOK(boolean OK) {
        isOK = OK;
        return this;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ModuleItem setTabItem(String tabItem) {
        this.tabItem = tabItem;
        return this;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSubItemCount() {
        return subItemCount;
    }

    public void setSubItemCount(int subItemCount) {
        this.subItemCount = subItemCount;
    }
}
