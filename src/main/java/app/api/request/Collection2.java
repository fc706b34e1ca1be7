/*
 * Request to the collection endpoint carrying a collection ID and a type, both Strings set through
 * chained setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class Collection2 implements IRequestApi {
    private String collectionId;
    /**
     * Kept as a String, so any type codes expected must be passed as text.
     */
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
    public String getApi() {
        return "new/sys/collection";
    }

}
