/*
 * Holds one String, with a setter that returns the holder for chaining.
 */
package app.model;

public class StringHolder {

    private String str;

    public String getStr() {
        return str;
    }

    public StringHolder setStr(String str) {
        this.str = str;
        return this;
    }
}
