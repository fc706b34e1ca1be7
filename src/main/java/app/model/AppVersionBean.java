/*
 * Wraps one update record: the outer bean only holds a nested AppVersion, whose fields describe a
 * release with its text, download links, version string, checksum and force flag. Callers read
 * getAppVersion() and then the AppVersion getters, and the outer getter returns null until
 * setAppVersion is called. Some AppVersion setters return the instance for chaining while others
 * return void, so a chain must end at the first void setter.
 */
package app.model;

/**
 * 此接口返回数据为对象
 */
public class AppVersionBean {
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
     * Primitive, so it reads false when never set. Its accessor is getForce, not isForce.
     */
    private boolean force; //  是否会进行强制更新
    /**
     * An int, so an unset id reads 0 rather than null.
     */
    private int id;
    /**
     * A String kept apart from the boolean force, and no code here keeps the two in step.
     */
    private String isForceFlag;
    private String name;
    private String version;
    private String url;
    private String md5;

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

    public String getVersion() {
      return version;
    }

    public AppVersion setVersion(String version) {
      this.version = version;
      return this;
    }

    public String getUrl() {
      return url;
    }

    public AppVersion setUrl(String url) {
      this.url = url;
      return this;
    }

    public String getMd5() {
      return md5;
    }

    public AppVersion setMd5(String md5) {
      this.md5 = md5;
      return this;
    }

    /**
     * updateType and title have getters only, and nothing in this class assigns them, so they stay
     * null unless written into the fields by other means.
     */
    private String updateType;
    private String title;

    public String getUpdateType() {
      return updateType;
    }

    public String getTitle() {
      return title;
    }
  }
}
