/*
 * Holds a list of Integer ids. The elements are boxed, so a null element throws
 * NullPointerException when unboxed to int.
 */
package app.model;

import java.util.List;

/**
 * @接口返回数据为Int类型的list
 */
public final class IdListBean {

    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }
}
