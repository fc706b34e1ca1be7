/*
 * Holds one result made of sixteen sections. Eight are wrapper objects that pair a count string
 * with a list of course entries, and eight are plain lists of service, tool, mall and
 * authentication items. Each leaf entry type except Tool implements CardItem and answers
 * getViewType with a fixed integer, so entries of different kinds can share one CardItem list and
 * be told apart by that number. The BasicCourses wrapper and ToolSection are CardItems too. Every
 * value is kept as a raw String or list, and every getter returns the stored reference, so readers
 * and writers share the same objects. Many getters come in pairs that read one field under two
 * names.
 */
package app.model;

import app.home.card.CardItem;
import java.util.List;

/**
 * The class is final and has no no-argument constructor, so an instance is made only by passing
 * all sixteen sections at once. The constructor checks nothing, so any section may be null. After
 * construction every field can still be replaced through its setter: the final modifier only
 * blocks subclassing, and the object itself stays mutable.
 */
public final class HomeData {
    /**
     * Fields are snake_case while the accessors are camel-case. The constructor takes its
     * parameters in this same field order, so reading the declarations top to bottom gives the
     * argument order.
     */
    private OfflineCourses school_offline;
    /**
     * The spelling classfity is carried into getAuthenticationClassfity and
     * setAuthenticationClassfity. getClassifyAuthList reads this same list under a second name.
     */
    private List<ClassifyAuth> authentication_classfity;
    private LiveCourses school_live;
    private List<CurriculumAuth> authentication_curriculum;
    /**
     * Each of the eight school_ fields holds a wrapper, not a list. Its entries are reached
     * through getList, and its count through getCount or getTotal.
     */
    private ArticleCourses school_article;
    private OnlineCourses school_online;
    private TeacherCourses school_teacher;
    private List<ManageItem> service_manage;
    private BasicCourses school_basic;
    private List<RemoteItem> service_remote;
    /**
     * Holds Tool entries directly rather than a ToolSection, so this field carries no view type of
     * its own. Wrapping the list with new ToolSection().setListTool(list) gives the single card of
     * view type 3.
     */
    private List<ToolSection.Tool> list_tool;
    /**
     * Each MallProduct in this list is its own card with view type 1. No wrapper sits between this
     * field and the products.
     */
    private List<MallProduct> list_mall;
    private InformationCourses school_information;
    private SubjectCourses school_subject;
    private List<CustomizedItem> service_customized;
    private List<SceneItem> service_scene;

    /**
     * Assigns each argument to the field of the same name, with no null checks and no copies of
     * the lists. A section passed as null stays null, and nothing here swaps in an empty list, so
     * callers of the matching getter must handle null. The wrapper parameters all have distinct
     * types, and so do the generic lists, so a swapped argument fails to compile rather than
     * landing under the wrong accessor.
     */
    public HomeData(OfflineCourses school_offline,
                    List<ClassifyAuth> authentication_classfity,
                    LiveCourses school_live,
                    List<CurriculumAuth> authentication_curriculum,
                    ArticleCourses school_article,
                    OnlineCourses school_online,
                    TeacherCourses school_teacher,
                    List<ManageItem> service_manage,
                    BasicCourses school_basic,
                    List<RemoteItem> service_remote,
                    List<ToolSection.Tool> list_tool,
                    List<MallProduct> list_mall,
                    InformationCourses school_information,
                    SubjectCourses school_subject,
                    List<CustomizedItem> service_customized,
                    List<SceneItem> service_scene) {
        this.school_offline = school_offline;
        this.authentication_classfity = authentication_classfity;
        this.school_live = school_live;
        this.authentication_curriculum = authentication_curriculum;
        this.school_article = school_article;
        this.school_online = school_online;
        this.school_teacher = school_teacher;
        this.service_manage = service_manage;
        this.school_basic = school_basic;
        this.service_remote = service_remote;
        this.list_tool = list_tool;
        this.list_mall = list_mall;
        this.school_information = school_information;
        this.school_subject = school_subject;
        this.service_customized = service_customized;
        this.service_scene = service_scene;
    }

    /**
     * Each setter replaces the whole section reference and does not merge into the existing
     * wrapper or list. Entries held only by the old value are no longer reachable from this
     * object.
     */
    public void setSchoolSubject(SubjectCourses school_subject) {
        this.school_subject = school_subject;
    }

    public void setSchoolTeacher(TeacherCourses school_teacher) {
        this.school_teacher = school_teacher;
    }

    /**
     * Replaces the customized list. getServiceCustomized and getCustomizedList both read this
     * field, so they see the new list on their next call.
     */
    public void setServiceCustomized(List<CustomizedItem> service_customized) {
        this.service_customized = service_customized;
    }

    public void setServiceManage(List<ManageItem> service_manage) {
        this.service_manage = service_manage;
    }

    public void setServiceRemote(List<RemoteItem> service_remote) {
        this.service_remote = service_remote;
    }

    public void setServiceScene(List<SceneItem> service_scene) {
        this.service_scene = service_scene;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items through it changes what every
     * later call to this getter or to getClassifyAuthList sees.
     */
    public List<ClassifyAuth> getAuthenticationClassfity() {
        return authentication_classfity;
    }

    /**
     * Same list as getCurriculumAuthList. It is null if the constructor received null and no
     * setter has run since.
     */
    public List<CurriculumAuth> getAuthenticationCurriculum() {
        return authentication_curriculum;
    }

    public List<MallProduct> getListMall() {
        return list_mall;
    }

    /**
     * Returns the bare Tool list. This getter gives no isEmpty check; that check exists only on
     * ToolSection.
     */
    public List<ToolSection.Tool> getListTool() {
        return list_tool;
    }

    /**
     * Returns the wrapper, not its entries. getSchoolArticle().getList() throws
     * NullPointerException when the section itself is null, so check the wrapper before reading
     * its list.
     */
    public ArticleCourses getSchoolArticle() {
        return school_article;
    }

    /**
     * The returned BasicCourses is itself a CardItem with view type 5, so it can go into a card
     * list whole, unlike the other wrappers.
     */
    public BasicCourses getSchoolBasic() {
        return school_basic;
    }

    public InformationCourses getSchoolInformation() {
        return school_information;
    }

    /**
     * The returned wrapper can be non-null while its list is still null, because LiveCourses has
     * the implicit constructor and setList may never have run.
     */
    public LiveCourses getSchoolLive() {
        return school_live;
    }

    public OfflineCourses getSchoolOffline() {
        return school_offline;
    }

    public OnlineCourses getSchoolOnline() {
        return school_online;
    }

    public SubjectCourses getSchoolSubject() {
        return school_subject;
    }

    /**
     * The wrapper's entries expose getAvatar and getName in addition to the common course getters.
     */
    public TeacherCourses getSchoolTeacher() {
        return school_teacher;
    }

    public List<CustomizedItem> getServiceCustomized() {
        return service_customized;
    }

    public List<ManageItem> getServiceManage() {
        return service_manage;
    }

    public List<RemoteItem> getServiceRemote() {
        return service_remote;
    }

    public List<SceneItem> getServiceScene() {
        return service_scene;
    }

    /**
     * The setters below share the rule of those above: the new reference is stored as given, so
     * later changes to the passed list show through every getter of this field.
     */
    public void setAuthenticationClassfity(List<ClassifyAuth> authentication_classfity) {
        this.authentication_classfity = authentication_classfity;
    }

    public void setAuthenticationCurriculum(List<CurriculumAuth> authentication_curriculum) {
        this.authentication_curriculum = authentication_curriculum;
    }

    public void setListMall(List<MallProduct> list_mall) {
        this.list_mall = list_mall;
    }

    /**
     * Stores the Tool list as given. A ToolSection made earlier from the old list still holds the
     * old list and is not updated.
     */
    public void setListTool(List<ToolSection.Tool> list_tool) {
        this.list_tool = list_tool;
    }

    public void setSchoolArticle(ArticleCourses school_article) {
        this.school_article = school_article;
    }

    public void setSchoolBasic(BasicCourses school_basic) {
        this.school_basic = school_basic;
    }

    public void setSchoolInformation(InformationCourses school_information) {
        this.school_information = school_information;
    }

    public void setSchoolLive(LiveCourses school_live) {
        this.school_live = school_live;
    }

    public void setSchoolOffline(OfflineCourses school_offline) {
        this.school_offline = school_offline;
    }

    public void setSchoolOnline(OnlineCourses school_online) {
        this.school_online = school_online;
    }

    /**
     * From here on, each getter is a second name for a field already exposed above, such as
     * getMallList for list_mall or getBasicCourses for school_basic. Both names read the field at
     * call time, so they can never disagree.
     */
    public List<MallProduct> getMallList() {
        return list_mall;
    }

    public List<ToolSection.Tool> getToolList() {
        return list_tool;
    }

    public BasicCourses getBasicCourses() {
        return school_basic;
    }

    /**
     * Reads school_online, the same wrapper that getSchoolOnline returns.
     */
    public OnlineCourses getOnlineCourses() {
        return school_online;
    }

    public OfflineCourses getOfflineCourses() {
        return school_offline;
    }

    public LiveCourses getLiveCourses() {
        return school_live;
    }

    public InformationCourses getInformationCourses() {
        return school_information;
    }

    public ArticleCourses getArticleCourses() {
        return school_article;
    }

    public SubjectCourses getSubjectCourses() {
        return school_subject;
    }

    public TeacherCourses getTeacherCourses() {
        return school_teacher;
    }

    /**
     * Reads authentication_classfity, the same list that getAuthenticationClassfity returns.
     */
    public List<ClassifyAuth> getClassifyAuthList() {
        return authentication_classfity;
    }

    public List<CurriculumAuth> getCurriculumAuthList() {
        return authentication_curriculum;
    }

    /**
     * Reads service_remote. getServiceRemote returns the identical reference.
     */
    public List<RemoteItem> getRemoteList() {
        return service_remote;
    }

    public List<SceneItem> getSceneList() {
        return service_scene;
    }

    public List<CustomizedItem> getCustomizedList() {
        return service_customized;
    }

    public List<ManageItem> getManageList() {
        return service_manage;
    }

    /**
     * Pairs a count string with a list of OfflineCourse entries. The wrapper is not a CardItem;
     * only its entries carry a view type. With the implicit no-argument constructor, both fields
     * are null until setCount and setList run.
     */
    public static class OfflineCourses {
        /**
         * Stored as given and never compared with list.size(). A count of "12" next to a list of
         * three entries is kept as is, so callers must not assume the two agree.
         */
        private String count;
        private List<OfflineCourse> list;

        public String getCount() {
            return count;
        }

        public List<OfflineCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<OfflineCourse> list) {
            this.list = list;
        }

        /**
         * Another name for getCount that returns the same string. It is null when count was never
         * set; nothing here converts it to a number.
         */
        public String getTotal() {
            return count;
        }

        /**
         * One offline course entry with fifteen String fields and only the implicit constructor,
         * so any field not set stays null. Its setters return void and cannot be chained, unlike
         * the setters of Tool.
         */
        public static class OfflineCourse implements CardItem {
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            /**
             * A String rather than a boolean. How its value marks a collected entry is left to the
             * caller, and null is passed through unchanged.
             */
            private String isCollection;
            private String numberOfCourses;
            /**
             * price, discountPrice, star, pvNum and numberOfCourses hold numbers as text. Nothing
             * here parses them, so any arithmetic or comparison must parse them and cope with null
             * or non-numeric text.
             */
            private String price;
            private String pvNum;
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            /**
             * Held separately from the view type. Setting type to any string leaves getViewType at
             * 9.
             */
            private String type;
            private String url;
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Fixed at 9 for every OfflineCourse, whatever its field values. This number is what
             * sets offline entries apart from the other course kinds, which use 11, 15, 7, 18, 5,
             * 13 and 16.
             */
            @Override
            public int getViewType() {
                return 9;
            }
        }
    }

    /**
     * Same shape as OfflineCourses but typed to LiveCourse entries. count and list are
     * independent, and both start null.
     */
    public static class LiveCourses {
        private String count;
        private List<LiveCourse> list;

        /**
         * Returns the stored text; an empty list does not make this "0".
         */
        public String getCount() {
            return count;
        }

        public List<LiveCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<LiveCourse> list) {
            this.list = list;
        }

        public String getTotal() {
            return count;
        }

        /**
         * Carries the same fifteen fields as OfflineCourse. The two differ only in class and view
         * type, so copying an entry's data from one kind to the other changes what getViewType
         * reports and nothing else.
         */
        public static class LiveCourse implements CardItem {
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String numberOfCourses;
            private String price;
            private String pvNum;
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String type;
            /**
             * A plain String. Nothing here validates or normalises the address.
             */
            private String url;
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 11 for every live entry. Consumers that dispatch on getViewType rely on each
             * card class having its own number, and all values in this class differ except the 5
             * shared by BasicCourses and BasicCourse.
             */
            @Override
            public int getViewType() {
                return 11;
            }
        }
    }

    /**
     * Wrapper for ArticleCourse entries, with the same independent count and list and the same
     * getTotal alias of count.
     */
    public static class ArticleCourses {
        private String count;
        private List<ArticleCourse> list;

        public String getCount() {
            return count;
        }

        public List<ArticleCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ArticleCourse> list) {
            this.list = list;
        }

        /**
         * Returns count, so setting count through setCount changes this result too.
         */
        public String getTotal() {
            return count;
        }

        /**
         * An article entry with the common fifteen course fields; nothing is specific to articles
         * except its view type.
         */
        public static class ArticleCourse implements CardItem {
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String numberOfCourses;
            private String price;
            private String pvNum;
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String type;
            /**
             * Like the other course entries, it has no getUrl alias conflict: getUrl here is the
             * plain getter for this field.
             */
            private String url;
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 15, the view type that identifies article entries among the course kinds.
             */
            @Override
            public int getViewType() {
                return 15;
            }
        }
    }

    /**
     * Wrapper for OnlineCourse entries. getCount and getTotal return the same reference.
     */
    public static class OnlineCourses {
        private String count;
        private List<OnlineCourse> list;

        public String getCount() {
            return count;
        }

        public List<OnlineCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<OnlineCourse> list) {
            this.list = list;
        }

        public String getTotal() {
            return count;
        }

        /**
         * An online course entry with the common fields, all null until set, since no constructor
         * is declared.
         */
        public static class OnlineCourse implements CardItem {
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String numberOfCourses;
            private String price;
            private String pvNum;
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String type;
            private String url;
            /**
             * Another text flag left uninterpreted; null is passed through unchanged.
             */
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 7 for every online entry.
             */
            @Override
            public int getViewType() {
                return 7;
            }
        }
    }

    /**
     * Wrapper for TeacherCourse entries. Its count, like every wrapper's, is text that is not tied
     * to the list length.
     */
    public static class TeacherCourses {
        private String count;
        private List<TeacherCourse> list;

        public String getCount() {
            return count;
        }

        public List<TeacherCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<TeacherCourse> list) {
            this.list = list;
        }

        public String getTotal() {
            return count;
        }

        /**
         * Besides the common course fields, it exposes getAvatar and getName. These read img and
         * tutorName, and no separate avatar or name field exists, so setImg and setTutorName also
         * change what getAvatar and getName return.
         */
        public static class TeacherCourse implements CardItem {
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String numberOfCourses;
            private String price;
            private String pvNum;
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String type;
            private String url;
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 18 for every teacher entry.
             */
            @Override
            public int getViewType() {
                return 18;
            }

            /**
             * Returns img, the same value as getImg. A null image gives a null avatar.
             */
            public String getAvatar() {
                return img;
            }

            /**
             * Returns tutorName, not title. For an entry with title "A" and tutorName "B", getName
             * yields "B".
             */
            public String getName() {
                return tutorName;
            }
        }
    }

    /**
     * Unlike the other seven wrappers, this one implements CardItem itself, so the whole basic
     * section can be placed as a single card while its entries are cards as well.
     */
    public static class BasicCourses implements CardItem {
        /**
         * Text count, kept apart from list as in every wrapper.
         */
        private String count;
        private List<BasicCourse> list;

        public String getCount() {
            return count;
        }

        public List<BasicCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<BasicCourse> list) {
            this.list = list;
        }

        /**
         * Returns 5, the same number as each BasicCourse entry. A consumer that chooses by view
         * type alone treats the section card and any one of its entries alike.
         */
        @Override
        public int getViewType() {
            return 5;
        }

        /**
         * Alias of getCount, returning count unchanged.
         */
        public String getTotal() {
            return count;
        }

        /**
         * 基础课程
         */
        public static class BasicCourse implements CardItem {
            /**
             * Same fifteen fields as the other course entries. All start null, as there is no
             * explicit constructor.
             */
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String numberOfCourses;
            /**
             * Price fields are text here too; a discountPrice is not checked against price.
             */
            private String price;
            private String pvNum;
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String type;
            private String url;
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Also 5, equal to the value of the enclosing BasicCourses.
             */
            @Override
            public int getViewType() {
                return 5;
            }
        }
    }

    /**
     * Wrapper for InformationCourse entries with the usual count and list pair, both null until
     * set.
     */
    public static class InformationCourses {
        private String count;
        private List<InformationCourse> list;

        public String getCount() {
            return count;
        }

        public List<InformationCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<InformationCourse> list) {
            this.list = list;
        }

        /**
         * Same string as getCount.
         */
        public String getTotal() {
            return count;
        }

        /**
         * An information entry sharing the common course fields; only its view type differs from
         * the other course kinds.
         */
        public static class InformationCourse implements CardItem {
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String numberOfCourses;
            private String price;
            private String pvNum;
            /**
             * Text value with no range check; any string, including empty, is accepted.
             */
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String type;
            private String url;
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 13 for every information entry.
             */
            @Override
            public int getViewType() {
                return 13;
            }
        }
    }

    /**
     * Wrapper for SubjectCourse entries; setList stores the given list reference without copying
     * it.
     */
    public static class SubjectCourses {
        private String count;
        private List<SubjectCourse> list;

        public String getCount() {
            return count;
        }

        public List<SubjectCourse> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<SubjectCourse> list) {
            this.list = list;
        }

        /**
         * Same string as getCount.
         */
        public String getTotal() {
            return count;
        }

        /**
         * A subject entry with the common course fields and setters returning void.
         */
        public static class SubjectCourse implements CardItem {
            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String numberOfCourses;
            private String price;
            private String pvNum;
            private String star;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String type;
            private String url;
            private String viewFlag;

            public void setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getNumberOfCourses() {
                return numberOfCourses;
            }

            public String getPrice() {
                return price;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setNumberOfCourses(String numberOfCourses) {
                this.numberOfCourses = numberOfCourses;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPvNum(String pvNum) {
                this.pvNum = pvNum;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 16 for every subject entry.
             */
            @Override
            public int getViewType() {
                return 16;
            }
        }
    }

    /**
     * A service entry of seven String fields. setLink alone returns this, while every other setter
     * returns void. getUrl and getLink both read link.
     */
    public static class SceneItem implements CardItem {
        private String id;
        private String img;
        /**
         * Kept under the name infor, with getInfor and setInfor as its accessors.
         */
        private String infor;
        private String label;
        private String link;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfor() {
            return infor;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Returns the same instance, so setLink can be followed by one more call. For example, new
         * SceneItem().setLink(u).getUrl() returns u, and a following void setter ends the chain.
         */
        public SceneItem setLink(String link) {
            this.link = link;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 25 for every scene entry.
         */
        @Override
        public int getViewType() {
            return 25;
        }

        /**
         * Alias of getLink; both read link at call time.
         */
        public String getUrl() {
            return link;
        }
    }

    /**
     * Same fields and accessor pattern as SceneItem, differing only in class and view type 27. The
     * two cannot be mixed in typed lists even though their data is identical.
     */
    public static class CustomizedItem implements CardItem {
        private String id;
        private String img;
        private String infor;
        private String label;
        private String link;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfor() {
            return infor;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Returns this so a caller can chain, as with the other setLink methods in the service
         * entries.
         */
        public CustomizedItem setLink(String link) {
            this.link = link;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 27 for every customized entry.
         */
        @Override
        public int getViewType() {
            return 27;
        }

        public String getUrl() {
            return link;
        }
    }

    /**
     * A mall entry with view type 1. Twenty-three of its fields are filled by the constructor;
     * productType and the seven fields declared after getViewType are not constructor parameters
     * and stay null until their setters run. No no-argument constructor exists.
     */
    public static class MallProduct implements CardItem {
        private String img;
        private String flag;
        private String ownGrowth;
        /**
         * The element type is unknown, so elements can be read only as Object, and nothing but
         * null can be added without a cast.
         */
        private List<?> specList;
        private String mobile;
        private String exchangeType;// 兑换方式
        private String deliveryCompany;
        private String type;
        /**
         * maxNum, money, price, rate, growth, ownGrowth and ownScore are all text. Limits or
         * totals built from them must parse first, and each may be null.
         */
        private String maxNum;
        private String saleFlag;
        private String imgTop;
        private String content;
        private String ownScore;
        private String money;
        private String deliveryAddress;
        private String rate;
        private String price;
        private String cashFlag;
        private String name;
        private String growth;
        private String id;
        private String objectId;
        private String remarks;
        private String productType;

        /**
         * Takes parameters in field order, skipping productType. Since every parameter but
         * specList is a String, two swapped arguments still compile and each lands in the other's
         * field, so argument order has to be checked by hand.
         */
        public MallProduct(String img,
                           String flag,
                           String ownGrowth,
                           List<?> specList,
                           String mobile,
                           String exchangeType,
                           String deliveryCompany,
                           String type,
                           String maxNum,
                           String saleFlag,
                           String imgTop,
                           String content,
                           String ownScore,
                           String money,
                           String deliveryAddress,
                           String rate,
                           String price,
                           String cashFlag,
                           String name,
                           String growth,
                           String id,
                           String objectId,
                           String remarks) {
            this.img = img;
            this.flag = flag;
            this.ownGrowth = ownGrowth;
            this.specList = specList;
            this.mobile = mobile;
            this.exchangeType = exchangeType;
            this.deliveryCompany = deliveryCompany;
            this.type = type;
            this.maxNum = maxNum;
            this.saleFlag = saleFlag;
            this.imgTop = imgTop;
            this.content = content;
            this.ownScore = ownScore;
            this.money = money;
            this.deliveryAddress = deliveryAddress;
            this.rate = rate;
            this.price = price;
            this.cashFlag = cashFlag;
            this.name = name;
            this.growth = growth;
            this.id = id;
            this.objectId = objectId;
            this.remarks = remarks;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public void setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setGrowth(String growth) {
            this.growth = growth;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgTop(String imgTop) {
            this.imgTop = imgTop;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setOwnGrowth(String ownGrowth) {
            this.ownGrowth = ownGrowth;
        }

        public void setOwnScore(String ownScore) {
            this.ownScore = ownScore;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The only setter in this class that returns this. It fits right after the constructor, as
         * in new MallProduct(...).setProductType(t), since the constructor has no productType
         * parameter.
         */
        public MallProduct setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSaleFlag(String saleFlag) {
            this.saleFlag = saleFlag;
        }

        public void setSpecList(List<?> specList) {
            this.specList = specList;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the cashFlag the constructor stored, or whatever setCashFlag set later.
         */
        public String getCashFlag() {
            return cashFlag;
        }

        public String getContent() {
            return content;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getExchangeType() {
            return exchangeType;
        }

        public String getFlag() {
            return flag;
        }

        public String getGrowth() {
            return growth;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImgTop() {
            return imgTop;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getOwnGrowth() {
            return ownGrowth;
        }

        public String getOwnScore() {
            return ownScore;
        }

        public String getPrice() {
            return price;
        }

        public String getProductType() {
            return productType;
        }

        public String getRate() {
            return rate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSaleFlag() {
            return saleFlag;
        }

        public List<?> getSpecList() {
            return specList;
        }

        public String getType() {
            return type;
        }

        public void setCashFlag(String cashFlag) {
            this.cashFlag = cashFlag;
        }

        /**
         * Returns 1 for every product, whatever its type or productType field holds; those fields
         * do not influence the card kind.
         */
        @Override
        public int getViewType() {
            return 1;
        }

        /**
         * These fields sit after the methods and outside the constructor, so a product built
         * through the constructor reports null for each until its setter runs.
         */
        private String category;
        private String jf;
        private String czz;
        private String jfXy;
        private String czzXy;
        private String picture;
        private String text;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getJf() {
            return jf;
        }

        public void setJf(String jf) {
            this.jf = jf;
        }

        public String getCzz() {
            return czz;
        }

        public void setCzz(String czz) {
            this.czz = czz;
        }

        public String getJfXy() {
            return jfXy;
        }

        public void setJfXy(String jfXy) {
            this.jfXy = jfXy;
        }

        public String getCzzXy() {
            return czzXy;
        }

        public void setCzzXy(String czzXy) {
            this.czzXy = czzXy;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Wraps a list of Tool entries so the whole list counts as one CardItem with view type 3. Tool
     * does not implement CardItem, so single tools cannot go into a CardItem list on their own.
     */
    public static class ToolSection implements CardItem {
        /**
         * Null by default; isEmpty treats null and an empty list alike.
         */
        private List<Tool> list_tool;

        public List<Tool> getListTool() {
            return list_tool;
        }

        /**
         * Checks null first so the isEmpty call cannot throw. A section never set gives true, a
         * list of zero items gives true, and a list of two tools gives false.
         */
        public boolean isEmpty() {
            return list_tool == null || list_tool.isEmpty();
        }

        /**
         * Returns this, so a section can be built and tested in one expression, as in new
         * ToolSection().setListTool(tools).isEmpty().
         */
        public ToolSection setListTool(List<Tool> list_tool) {
            this.list_tool = list_tool;
            return this;
        }

        /**
         * Returns 3 regardless of how many tools the list holds, including none.
         */
        @Override
        public int getViewType() {
            return 3;
        }

        /**
         * Same list as getListTool.
         */
        public List<Tool> getList() {
            return list_tool;
        }

        /**
         * A single tool entry with nineteen String fields. Every setter returns this, so fields
         * can be filled in one chain such as new Tool().setId(i).setName(n).setLink(u). No
         * constructor is declared, so unset fields are null.
         */
        public static class Tool {
            /**
             * A String with no date parsing here; format handling is up to the caller.
             */
            private String endTime;
            private String freeDay;
            private String freeNum;
            private String icon;
            private String iconNew;
            private String id;
            private String inforCount;
            private String introduce;
            /**
             * isFree and isLock are text flags, not booleans, and their encoding is left to the
             * caller.
             */
            private String isFree;
            private String isLock;
            private String jumpInnerType;
            private String jumpType;
            private String link;
            private String name;
            /**
             * Held as a String. Sorting tools by it lexically puts "10" before "9", so numeric
             * ordering needs parsing first.
             */
            private String sortIndex;
            private String toolGroup;
            private String toolGroupName;
            private String type;
            private String useNum;

            public Tool setIntroduce(String introduce) {
                this.introduce = introduce;
                return this;
            }

            public Tool setIsFree(String isFree) {
                this.isFree = isFree;
                return this;
            }

            public Tool setIsLock(String isLock) {
                this.isLock = isLock;
                return this;
            }

            public Tool setJumpInnerType(String jumpInnerType) {
                this.jumpInnerType = jumpInnerType;
                return this;
            }

            public Tool setJumpType(String jumpType) {
                this.jumpType = jumpType;
                return this;
            }

            public Tool setLink(String link) {
                this.link = link;
                return this;
            }

            public Tool setName(String name) {
                this.name = name;
                return this;
            }

            public Tool setSortIndex(String sortIndex) {
                this.sortIndex = sortIndex;
                return this;
            }

            public Tool setToolGroup(String toolGroup) {
                this.toolGroup = toolGroup;
                return this;
            }

            public Tool setToolGroupName(String toolGroupName) {
                this.toolGroupName = toolGroupName;
                return this;
            }

            public Tool setType(String type) {
                this.type = type;
                return this;
            }

            public Tool setUseNum(String useNum) {
                this.useNum = useNum;
                return this;
            }


            public String getEndTime() {
                return endTime;
            }

            public String getFreeDay() {
                return freeDay;
            }

            public String getFreeNum() {
                return freeNum;
            }

            public String getIcon() {
                return icon;
            }

            public String getIconNew() {
                return iconNew;
            }

            public String getId() {
                return id;
            }

            public String getInforCount() {
                return inforCount;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getIsFree() {
                return isFree;
            }

            public String getIsLock() {
                return isLock;
            }

            public String getJumpInnerType() {
                return jumpInnerType;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getSortIndex() {
                return sortIndex;
            }

            public String getToolGroup() {
                return toolGroup;
            }

            public String getToolGroupName() {
                return toolGroupName;
            }

            public String getType() {
                return type;
            }

            public String getUseNum() {
                return useNum;
            }

            public Tool setEndTime(String endTime) {
                this.endTime = endTime;
                return this;
            }

            public Tool setFreeDay(String freeDay) {
                this.freeDay = freeDay;
                return this;
            }

            public Tool setFreeNum(String freeNum) {
                this.freeNum = freeNum;
                return this;
            }

            public Tool setIcon(String icon) {
                this.icon = icon;
                return this;
            }

            public Tool setIconNew(String iconNew) {
                this.iconNew = iconNew;
                return this;
            }

            public Tool setId(String id) {
                this.id = id;
                return this;
            }

            public Tool setInforCount(String inforCount) {
                this.inforCount = inforCount;
                return this;
            }

            /**
             * Returns link, the same value as getLink, matching the getUrl alias on the other
             * link-based entries.
             */
            public String getUrl() {
                return link;
            }
        }
    }

    /**
     * Same seven fields and accessors as SceneItem, with view type 23; setLink returns this and
     * getUrl reads link.
     */
    public static class RemoteItem implements CardItem {
        private String id;
        private String img;
        private String infor;
        private String label;
        private String link;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfor() {
            return infor;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public RemoteItem setLink(String link) {
            this.link = link;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 23 for every remote entry.
         */
        @Override
        public int getViewType() {
            return 23;
        }

        public String getUrl() {
            return link;
        }
    }

    /**
     * Same seven-field shape as SceneItem and RemoteItem, with view type 29.
     */
    public static class ManageItem implements CardItem {
        private String id;
        private String img;
        private String infor;
        private String label;
        private String link;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfor() {
            return infor;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public ManageItem setLink(String link) {
            this.link = link;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int getViewType() {
            // Returns 29, the highest view type in this file.
            return 29;
        }

        public String getUrl() {
            return link;
        }
    }

    /**
     * An authentication entry of fourteen String fields with view type 22. It has no getUrl alias;
     * its file address is read through getFileUrl. All setters return void.
     */
    public static class CurriculumAuth implements CardItem {
        private String content;
        private String download;
        private String electronic;
        /**
         * electronicPrice and paperPrice are separate strings, and nothing ties either to the
         * electronic or paper field; each is returned exactly as set.
         */
        private String electronicPrice;
        private String email;
        private String fileUrl;
        private String id;
        private String img;
        private String introduce;
        private String name;
        private String orderId;
        private String paper;
        private String paperPrice;
        private String type;

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getElectronic() {
            return electronic;
        }

        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getEmail() {
            return email;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaper() {
            return paper;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public void setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns 22 for every curriculum entry.
         */
        @Override
        public int getViewType() {
            return 22;
        }
    }

    /**
     * Field for field the same as CurriculumAuth, differing only in class and view type 20.
     * Neither extends the other, so converting between them means copying each of the fourteen
     * fields.
     */
    public static class ClassifyAuth implements CardItem {
        private String content;
        private String download;
        private String electronic;
        private String electronicPrice;
        private String email;
        private String fileUrl;
        private String id;
        private String img;
        private String introduce;
        private String name;
        private String orderId;
        private String paper;
        private String paperPrice;
        private String type;

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getElectronic() {
            return electronic;
        }

        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getEmail() {
            return email;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaper() {
            return paper;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public void setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public int getViewType() {
            // Returns 20, two below CurriculumAuth's 22, so the two authentication kinds stay
            // distinct for any consumer keyed on view type.
            return 20;
        }
    }
}
