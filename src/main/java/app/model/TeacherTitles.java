/*
 * Holds three String values, daoShi, jiangShi and zhuanJia, each with a getter and a setter that
 * returns this, so all three can be set in one chain.
 */
package app.model;

public final class TeacherTitles {
    private String daoShi;
    private String jiangShi;
    private String zhuanJia;

    public String getDaoShi() {
        return daoShi;
    }

    public String getJiangShi() {
        return jiangShi;
    }

    public String getZhuanJia() {
        return zhuanJia;
    }

    public TeacherTitles setDaoShi(String daoShi) {
        this.daoShi = daoShi;
        return this;
    }

    public TeacherTitles setJiangShi(String jiangShi) {
        this.jiangShi = jiangShi;
        return this;
    }

    public TeacherTitles setZhuanJia(String zhuanJia) {
        this.zhuanJia = zhuanJia;
        return this;
    }
}
