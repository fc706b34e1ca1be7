/*
 * Describes the call that collects or uncollects an item. The HTTP library sends the two fields to
 * the path from getApi.
 */
package com.project.app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 收藏 / 取消收藏: collectionId is the collected item's id, type its kind (e.g. "3" article).
 */
public final class CollectionRequest implements IRequestApi {
    private String collectionId;
    private String type;

    public String getCollectionId() {
        return collectionId;
    }

    public String getType() {
        return type;
    }

    public CollectionRequest setCollectionId(String collectionId) {
        this.collectionId = collectionId;
        return this;
    }

    public CollectionRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        // Path of the call, relative to the host that the HTTP library is set up with.
        return "new/sys/collection";
    }
}
