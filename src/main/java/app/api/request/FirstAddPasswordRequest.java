package app.api.request;

import e.m.c.i.c_2;

public final class FirstAddPasswordRequest implements c_2 {

    /**
     * password is held as plain text in this object, and getPassword returns it unchanged.
     */
    private String password;

    public String getPassword() {
        return password;
    }

    public FirstAddPasswordRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String c() {
        return "new/forlogin/firstAddPassword";
    }
}
