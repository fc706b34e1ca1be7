/*
 * Gathers the full data set for an exemption application: identity and contact details, location,
 * registration values, and four lists of award, certificate, education and work entries. Every
 * setter returns this, so a caller can build the whole request in one chain and then hand it to
 * the HTTP layer, which sends it to the fixed exemption endpoint. Fields that are never set stay
 * null. The four list fields use nested types of ExemptionCertificationBean, while the nested
 * classes declared near the end of this class are separate types with matching field sets.
 */
package app.api.request;

import com.hb.android.http.response.ExemptionCertificationBean;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ExemptionApplyByData implements IRequestApi {

	private String area;
	/**
	 * area and areaRegister, like email with emailRegister and mobile with mobileRegister, are
	 * stored as independent pairs. Setting one never changes its partner, so each must be set on
	 * its own.
	 */
	private String areaRegister;
	/**
	 * The four list setters store the caller's reference as given. Edits made to that list after
	 * it is set are carried in this request, and passing null clears the field.
	 */
	private List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList> authenticationExemptionAwardList;//    授奖情况
	private List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList> authenticationExemptionCertificateList;// 证书列表
	private List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList> authenticationExemptionEducationList;// 教育经历列表
	private List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList> authenticationExemptionWorkList;// 工作经历列表
	private String city;
	private String classifyId;//  分类ID
	private String documentType;//证件类型
	private String email; // 邮箱
	private String emailRegister;
	/**
	 * existids is held as one String with no parsing here, so any list format inside it is fixed
	 * by whoever fills it.
	 */
	private String existids;
	private String idCode;//  证件号码
	private String img;
	/**
	 * key, time, uid and version are plain Strings filled by the caller. This class computes none
	 * of them, so a request built without them leaves them null.
	 */
	private String key;
	private String language;//语言
	private String mobile;//电话
	private String mobileRegister;//电话
	private String name;
	private String nameEn;// 英文名称
	private String nameZh;// 中文名称
	private String province;//省
	private String region;
	private String sex;// 性别
	private String site;// 地址
	private String time;//时间戳
	private String typeId;//类型ID
	private String uid;//用户id
	private String version;//版本
	/**
	 * imageUrls is a single String, not a list. Its getter and setter sit at the end of the class
	 * rather than with the other accessors.
	 */
	private String imageUrls;


	/**
	 * Getters and setters are interleaved in no fixed order. A new field needs both a getter and a
	 * setter that returns this, so it can be built and read back the same way as the rest.
	 */
	public String getTime() {
		return time;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getUid() {
		return uid;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Each setter assigns the value exactly as given, with no trimming or validation, and returns
	 * this so the next setter can follow in the same chain.
	 */
	public ExemptionApplyByData setArea(String area) {
		this.area = area;
		return this;
	}

	public ExemptionApplyByData setAreaRegister(String areaRegister) {
		this.areaRegister = areaRegister;
		return this;
	}

	public ExemptionApplyByData setAuthenticationExemptionAwardList(List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList> authenticationExemptionAwardList) {
		this.authenticationExemptionAwardList = authenticationExemptionAwardList;
		return this;
	}

	public ExemptionApplyByData setAuthenticationExemptionCertificateList(List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList> authenticationExemptionCertificateList) {
		this.authenticationExemptionCertificateList = authenticationExemptionCertificateList;
		return this;
	}

	public ExemptionApplyByData setAuthenticationExemptionEducationList(List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList> authenticationExemptionEducationList) {
		this.authenticationExemptionEducationList = authenticationExemptionEducationList;
		return this;
	}

	public ExemptionApplyByData setAuthenticationExemptionWorkList(List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList> authenticationExemptionWorkList) {
		this.authenticationExemptionWorkList = authenticationExemptionWorkList;
		return this;
	}

	public ExemptionApplyByData setCity(String city) {
		this.city = city;
		return this;
	}

	public ExemptionApplyByData setClassifyId(String classifyId) {
		this.classifyId = classifyId;
		return this;
	}

	public ExemptionApplyByData setDocumentType(String documentType) {
		this.documentType = documentType;
		return this;
	}

	public ExemptionApplyByData setEmail(String email) {
		this.email = email;
		return this;
	}

	public ExemptionApplyByData setEmailRegister(String emailRegister) {
		this.emailRegister = emailRegister;
		return this;
	}

	public ExemptionApplyByData setExistids(String existids) {
		this.existids = existids;
		return this;
	}

	public ExemptionApplyByData setIdCode(String idCode) {
		this.idCode = idCode;
		return this;
	}

	public ExemptionApplyByData setImg(String img) {
		this.img = img;
		return this;
	}

	public ExemptionApplyByData setKey(String key) {
		this.key = key;
		return this;
	}

	public ExemptionApplyByData setLanguage(String language) {
		this.language = language;
		return this;
	}

	public ExemptionApplyByData setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}

	public ExemptionApplyByData setMobileRegister(String mobileRegister) {
		this.mobileRegister = mobileRegister;
		return this;
	}

	public ExemptionApplyByData setName(String name) {
		this.name = name;
		return this;
	}

	public ExemptionApplyByData setNameEn(String nameEn) {
		this.nameEn = nameEn;
		return this;
	}

	public ExemptionApplyByData setNameZh(String nameZh) {
		this.nameZh = nameZh;
		return this;
	}

	public ExemptionApplyByData setProvince(String province) {
		this.province = province;
		return this;
	}

	/**
	 * Getters return the stored value directly; for the list fields that means a caller who
	 * modifies the returned list also modifies this request.
	 */
	public String getArea() {
		return area;
	}

	public ExemptionApplyByData setRegion(String region) {
		this.region = region;
		return this;
	}

	public String getAreaRegister() {
		return areaRegister;
	}

	public ExemptionApplyByData setSex(String sex) {
		this.sex = sex;
		return this;
	}

	public ExemptionApplyByData setSite(String site) {
		this.site = site;
		return this;
	}

	public List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList> getAuthenticationExemptionAwardList() {
		return authenticationExemptionAwardList;
	}

	public ExemptionApplyByData setTime(String time) {
		this.time = time;
		return this;
	}

	public List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionCertificateList> getAuthenticationExemptionCertificateList() {
		return authenticationExemptionCertificateList;
	}

	public ExemptionApplyByData setTypeId(String typeId) {
		this.typeId = typeId;
		return this;
	}

	public List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList> getAuthenticationExemptionEducationList() {
		return authenticationExemptionEducationList;
	}

	public ExemptionApplyByData setUid(String uid) {
		this.uid = uid;
		return this;
	}

	public List<ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList> getAuthenticationExemptionWorkList() {
		return authenticationExemptionWorkList;
	}

	public ExemptionApplyByData setVersion(String version) {
		this.version = version;
		return this;
	}

	/**
	 * The same endpoint path is returned for every instance, whichever fields have been filled.
	 */
	@Override
	public String getApi() {
		return "new/authentication/exemption/applyForExemptionByData";
	}


	public String getCity() {
		return city;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public String getDocumentType() {
		return documentType;
	}

	public String getEmail() {
		return email;
	}

	public String getEmailRegister() {
		return emailRegister;
	}

	public String getExistids() {
		return existids;
	}

	public String getIdCode() {
		return idCode;
	}

	public String getImg() {
		return img;
	}

	public String getKey() {
		return key;
	}

	public String getLanguage() {
		return language;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMobileRegister() {
		return mobileRegister;
	}

	public String getName() {
		return name;
	}

	public String getNameEn() {
		return nameEn;
	}

	public String getNameZh() {
		return nameZh;
	}

	public String getProvince() {
		return province;
	}

	public String getRegion() {
		return region;
	}

	public String getSex() {
		return sex;
	}

	public String getSite() {
		return site;
	}

	//-------------------子类------------------------------
	public static class EducationEntry {
		/**
		 * Education record with start and end dates, an id and the school fields, all Strings with
		 * chained setters. The dates are text, so their format is whatever the caller writes.
		 */
		private String dateEnd;
		private String dateStart;
		private String id;
		private String major;// 专业
		private String recordOfSchool;// 学历.
		private String schoolName;// 学校名称

		public String getDateEnd() {
			return dateEnd;
		}

		public String getDateStart() {
			return dateStart;
		}

		public String getId() {
			return id;
		}

		public String getMajor() {
			return major;
		}

		public String getRecordOfSchool() {
			return recordOfSchool;
		}

		public String getSchoolName() {
			return schoolName;
		}

		public EducationEntry setDateEnd(String dateEnd) {
			this.dateEnd = dateEnd;
			return this;
		}

		public EducationEntry setDateStart(String dateStart) {
			this.dateStart = dateStart;
			return this;
		}

		public EducationEntry setId(String id) {
			this.id = id;
			return this;
		}

		public EducationEntry setMajor(String major) {
			this.major = major;
			return this;
		}

		public EducationEntry setRecordOfSchool(String recordOfSchool) {
			this.recordOfSchool = recordOfSchool;
			return this;
		}

		public EducationEntry setSchoolName(String schoolName) {
			this.schoolName = schoolName;
			return this;
		}
	}

	/**
	 * Award record with a date, an id and a name. Because the date field is named getDate, its
	 * accessor is getGetDate and its setter is setGetDate.
	 */
	public static class AwardItem {
		private String getDate;
		private String id;
		private String name;

		public String getGetDate() {
			return getDate;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public AwardItem setGetDate(String getDate) {
			this.getDate = getDate;
			return this;
		}

		public AwardItem setId(String id) {
			this.id = id;
			return this;
		}

		public AwardItem setName(String name) {
			this.name = name;
			return this;
		}
	}

	/**
	 * Has the same three fields as AwardItem but is a distinct type, so one cannot be passed where
	 * the other is expected.
	 */
	public static class CertificateItem {
		private String getDate;
		private String id;
		private String name;

		public String getGetDate() {
			return getDate;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public CertificateItem setGetDate(String getDate) {
			this.getDate = getDate;
			return this;
		}

		public CertificateItem setId(String id) {
			this.id = id;
			return this;
		}

		public CertificateItem setName(String name) {
			this.name = name;
			return this;
		}
	}

	/**
	 * Work record with the same fields as ClassifyApplySimple.WorkExperience plus an id. The two
	 * types are not interchangeable, and none of the setters checks that dateStart comes before
	 * dateEnd.
	 */
	public static class WorkItem {
		 private String companyName;
		 private String dateEnd;
		 private String dateStart;
		 private String describe;
		 private String id;
		 private String position;

		public String getCompanyName() {
			return companyName;
		}

		public String getDateEnd() {
			return dateEnd;
		}

		public String getDateStart() {
			return dateStart;
		}

		public String getDescribe() {
			return describe;
		}

		public String getId() {
			return id;
		}

		public String getPosition() {
			return position;
		}

		public WorkItem setCompanyName(String companyName) {
			this.companyName = companyName;
			return this;
		}

		public WorkItem setDateEnd(String dateEnd) {
			this.dateEnd = dateEnd;
			return this;
		}

		public WorkItem setDateStart(String dateStart) {
			this.dateStart = dateStart;
			return this;
		}

		public WorkItem setDescribe(String describe) {
			this.describe = describe;
			return this;
		}

		public WorkItem setId(String id) {
			this.id = id;
			return this;
		}

		public WorkItem setPosition(String position) {
			this.position = position;
			return this;
		}
	}

	/**
	 * imageUrls has the same contract as the other scalar fields: the getter returns it unchanged,
	 * and the setter returns this.
	 */
	public String getImageUrls() {
		return imageUrls;
	}

	public ExemptionApplyByData setImageUrls(String imageUrls) {
		this.imageUrls = imageUrls;
		return this;
	}
}
