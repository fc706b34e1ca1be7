package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 推送数量
 */
public final class FindPushNumRequest implements c_2 {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String c() {
        return "my/push/findPushNum";
    }
}
