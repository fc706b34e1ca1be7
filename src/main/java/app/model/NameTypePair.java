/*
 * Pairs a name with a type, both text, set by the constructor and replaceable through setters that
 * return the pair for chaining, e.g. new NameTypePair(a, b).setType(c).
 */
package app.model;

public class NameTypePair {
    private String name;

    private String type;

    public NameTypePair(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public NameTypePair setName(String name) {
        this.name = name;
        return this;
    }

    public NameTypePair setType(String type) {
        this.type = type;
        return this;
    }

}
