/*
 * Holds one collected entry as seven String fields, with setters that return the same instance for
 * chaining. Its flag-like fields are text, not booleans.
 */
package app.model;

public final class CollectionItem {

    private String categoryName;
    /**
     * A single String despite the name; any splitting into several names is left to the caller.
     */
    private String categoryNameList;
    private String id;
    private String img;
    /**
     * Stored as text, as is isLike, so callers branch by comparing the string, and null means it
     * was never set.
     */
    private String isCollection;
    private String name;
    private String isLike;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameList() {
        return categoryNameList;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getName() {
        return name;
    }

    public CollectionItem setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public CollectionItem setCategoryNameList(String categoryNameList) {
        this.categoryNameList = categoryNameList;
        return this;
    }

    public CollectionItem setId(String id) {
        this.id = id;
        return this;
    }

    public CollectionItem setImg(String img) {
        this.img = img;
        return this;
    }

    public CollectionItem setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public CollectionItem setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Read and written like every other field here; setIsLike also returns this, so it can end or
     * continue a chain.
     */
    public String getIsLike() {
        return isLike;
    }

    public CollectionItem setIsLike(String isLike) {
        this.isLike = isLike;
        return this;
    }
}
