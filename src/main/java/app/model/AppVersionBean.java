package app.model;

/**
 * 此接口返回数据为对象
 */
public class AppVersionBean {
  /**
   * Null until set.
   */
  private AppVersion appVersion;

  public AppVersion getAppVersion() {
    return appVersion;
  }

  public void setAppVersion(AppVersion appVersion) {
    this.appVersion = appVersion;
  }

  public static class AppVersion {
    private String content;
    private String fileUrl;
    /**
     * Primitive, so it reads false until set. isForceFlag is a separate field, and setting one
     * never updates the other.
     */
    private boolean force; //  是否会进行强制更新
    /**
     * Primitive int, so it is 0 when unset, unlike the String ids elsewhere.
     */
    private int id;
    private String isForceFlag;
    private String name;

    public String getContent() {
      return content;
    }

    public String getFileUrl() {
      return fileUrl;
    }

    public int getId() {
      return id;
    }

    public String getIsForceFlag() {
      return isForceFlag;
    }

    public String getName() {
      return name;
    }

    public boolean getForce() {
      return force;
    }

    public AppVersion setContent(String content) {
      this.content = content;
      return this;
    }

    public void setFileUrl(String fileUrl) {
      this.fileUrl = fileUrl;
    }

    public AppVersion setForce(boolean force){
      this.force = force;
      return this;
    }

    public void setId(int id) {
      this.id = id;
    }

    public AppVersion setIsForceFlag(String isForceFlag) {
      this.isForceFlag = isForceFlag;
      return this;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
