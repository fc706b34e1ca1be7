/*
 * Sends a like action to new/sys/studentLikes for the item named by id, qualified by a type
 * string; both fields are set through setters that return this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class StudentLikesRequest implements IRequestApi{

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public StudentLikesRequest setId(String id) {
        this.id = id;
        return this;
    }

    public StudentLikesRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/sys/studentLikes";
    }
}
