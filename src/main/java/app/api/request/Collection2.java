package app.api.request;

import e.m.c.i.c_2;

/**
 * collectionId and type are free strings. This class does not restrict which type values are used.
 */
public final class Collection2 implements c_2 {
    private String collectionId;
    private String type;


    public String getCollectionId() {
        return collectionId;
    }

    public String getType() {
        return type;
    }

    public Collection2 setCollectionId(String collectionId) {
        this.collectionId = collectionId;
        return this;
    }

    public Collection2 setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "new/sys/collection";
    }

}
