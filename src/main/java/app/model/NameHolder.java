/*
 * Wraps one name string, set at construction and replaceable through a setter that returns this.
 */
package app.model;

public final class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public NameHolder setName(String name) {
        this.name = name;
        return this;
    }
}
