/*
 * Id and name pair with chained setters. Because a one-argument constructor is declared, no
 * no-argument constructor exists, and name starts as null.
 */
package app.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@Accessors(chain = true)
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class IdName {
    private String id;
    private String name;

    // The argument is stored as the id.
    public IdName(String id) {
        this.id = id;
    }

}
