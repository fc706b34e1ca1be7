/*
 * Holds one combined search response as a tree of plain data holders. The top-level object has
 * sixteen sections: eight are wrappers that pair a count string with a list, and eight are item
 * lists held directly. Nothing is parsed, validated or copied, so each getter returns exactly the
 * reference last stored, and an unset field reads as null. Fifteen of the sixteen item classes
 * implement CardItem and return a distinct fixed int from getViewType, so items from different
 * sections can share one CardItem list and still be told apart. SchoolBasicBean and ListToolBean
 * are wrappers but also implement CardItem.
 */
package com.hb.android.http.response;

import app.home.card.CardItem;

import java.util.List;

/**
 * Declared final, so it cannot be subclassed. It declares only the sixteen-argument constructor,
 * so Java supplies no no-argument one. Any code that builds it must pass every section in order,
 * using null for a section that has no data.
 */
public final  class  HomeSearchAllBean {

    /**
     * Eight fields hold a School* wrapper that nests its own list, and the other eight hold a List
     * directly. All sixteen start null unless the constructor receives a value. Reading an item
     * therefore takes two null checks for a wrapper section (the wrapper, then its list) and one
     * for a list section.
     */
    private SchoolOfflineBean school_offline;
    /**
     * authentication_classfity and authentication_curriculum hold two classes with identical
     * fourteen-field layouts. Their only difference is the int from getViewType, 20 and 22.
     */
    private List<AuthenticationClassfityBean> authentication_classfity;
    private SchoolLiveBean school_live;
    private List<AuthenticationCurriculumBean> authentication_curriculum;
    private SchoolArticleBean school_article;
    private SchoolOnlineBean school_online;
    private SchoolTeacherBean school_teacher;
    /**
     * service_manage, service_remote, service_customized and service_scene hold four different
     * classes with the same seven String fields. Each list is typed to its own class, so elements
     * cannot be moved between these lists without copying.
     */
    private List<ServiceManageBean> service_manage;
    private SchoolBasicBean school_basic;
    private List<ServiceRemoteBean> service_remote;
    /**
     * Holds ListToolBean.ListBean items directly rather than a ListToolBean, so its elements have
     * no getViewType. To place this group in a CardItem list, wrap it with new
     * ListToolBean().setList_tool(list), which yields one card returning 3 for the whole group.
     */
    private List<ListToolBean.ListBean> list_tool;
    /**
     * Each ListMallBean is itself a CardItem returning 1. Unlike the School* wrappers, this
     * section has no count stored beside it.
     */
    private List<ListMallBean> list_mall;
    private SchoolInformationBean school_information;
    private SchoolSubjectBean school_subject;
    private List<ServiceCustomizedBean> service_customized;
    private List<ServiceSceneBean> service_scene;

    /**
     * Stores each argument in the matching field, in the same order the fields are declared.
     * Nothing is checked or copied, so a list passed in stays shared with the caller. Adding to it
     * afterwards also changes what this object's getter returns, and a null argument leaves that
     * section null.
     */
    public HomeSearchAllBean(SchoolOfflineBean school_offline, List<AuthenticationClassfityBean> authentication_classfity, SchoolLiveBean school_live, List<AuthenticationCurriculumBean> authentication_curriculum, SchoolArticleBean school_article, SchoolOnlineBean school_online, SchoolTeacherBean school_teacher, List<ServiceManageBean> service_manage, SchoolBasicBean school_basic, List<ServiceRemoteBean> service_remote, List<ListToolBean.ListBean> list_tool, List<ListMallBean> list_mall, SchoolInformationBean school_information, SchoolSubjectBean school_subject, List<ServiceCustomizedBean> service_customized, List<ServiceSceneBean> service_scene) {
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
     * Like every getter on this class, returns the stored reference itself, or null. Modifying the
     * returned list modifies this object's section as well.
     */
    public List<AuthenticationClassfityBean> getAuthentication_classfity() {
        return authentication_classfity;
    }

    public List<AuthenticationCurriculumBean> getAuthentication_curriculum() {
        return authentication_curriculum;
    }

    /**
     * Returns the mall items as stored. Each element reports view type 1, and the list itself may
     * be empty or null.
     */
    public List<ListMallBean> getList_mall() {
        return list_mall;
    }

    /**
     * Elements are ListToolBean.ListBean, which does not implement CardItem. This list therefore
     * cannot be assigned to a List<CardItem>, and its elements cannot be added to one, without
     * wrapping them in a ListToolBean.
     */
    public List<ListToolBean.ListBean> getList_tool() {
        return list_tool;
    }

    /**
     * Returns the article wrapper. Its count and its list are separate values that nothing keeps
     * in agreement.
     */
    public SchoolArticleBean getSchool_article() {
        return school_article;
    }

    /**
     * The result can be added to a CardItem list directly because SchoolBasicBean implements
     * CardItem. The wrappers returned by the other School* getters cannot.
     */
    public SchoolBasicBean getSchool_basic() {
        return school_basic;
    }

    public SchoolInformationBean getSchool_information() {
        return school_information;
    }

    public SchoolLiveBean getSchool_live() {
        return school_live;
    }

    /**
     * Null until set through the constructor or setSchool_offline. The wrapper's own list may be
     * null too.
     */
    public SchoolOfflineBean getSchool_offline() {
        return school_offline;
    }

    public SchoolOnlineBean getSchool_online() {
        return school_online;
    }

    public SchoolSubjectBean getSchool_subject() {
        return school_subject;
    }

    public SchoolTeacherBean getSchool_teacher() {
        return school_teacher;
    }

    public List<ServiceCustomizedBean> getService_customized() {
        return service_customized;
    }

    public List<ServiceManageBean> getService_manage() {
        return service_manage;
    }

    public List<ServiceRemoteBean> getService_remote() {
        return service_remote;
    }

    public List<ServiceSceneBean> getService_scene() {
        return service_scene;
    }

    /**
     * Like every setter here, replaces one field's reference and touches no other section. Passing
     * null clears that section.
     */
    public void setAuthentication_classfity(List<AuthenticationClassfityBean> authentication_classfity) {
        this.authentication_classfity = authentication_classfity;
    }

    public void setAuthentication_curriculum(List<AuthenticationCurriculumBean> authentication_curriculum) {
        this.authentication_curriculum = authentication_curriculum;
    }

    public void setList_mall(List<ListMallBean> list_mall) {
        this.list_mall = list_mall;
    }

    /**
     * Takes the bare item list, not a ListToolBean. The emptiness test that ListToolBean offers
     * through isEmpty is not applied to this field.
     */
    public void setList_tool(List<ListToolBean.ListBean> list_tool) {
        this.list_tool = list_tool;
    }

    public void setSchool_article(SchoolArticleBean school_article) {
        this.school_article = school_article;
    }

    /**
     * Stores the wrapper that is both a container and a CardItem. The nested items keep their own
     * view type, 5.
     */
    public void setSchool_basic(SchoolBasicBean school_basic) {
        this.school_basic = school_basic;
    }

    public void setSchool_information(SchoolInformationBean school_information) {
        this.school_information = school_information;
    }

    public void setSchool_live(SchoolLiveBean school_live) {
        this.school_live = school_live;
    }

    public void setSchool_offline(SchoolOfflineBean school_offline) {
        this.school_offline = school_offline;
    }

    public void setSchool_online(SchoolOnlineBean school_online) {
        this.school_online = school_online;
    }

    public void setSchool_subject(SchoolSubjectBean school_subject) {
        this.school_subject = school_subject;
    }

    public void setSchool_teacher(SchoolTeacherBean school_teacher) {
        this.school_teacher = school_teacher;
    }

    public void setService_customized(List<ServiceCustomizedBean> service_customized) {
        this.service_customized = service_customized;
    }

    public void setService_manage(List<ServiceManageBean> service_manage) {
        this.service_manage = service_manage;
    }

    public void setService_remote(List<ServiceRemoteBean> service_remote) {
        this.service_remote = service_remote;
    }

    public void setService_scene(List<ServiceSceneBean> service_scene) {
        this.service_scene = service_scene;
    }

    /**
     * Pairs a count string with a list of its own ListBean type. It does not implement CardItem,
     * so only its items report a view type. As a static nested class with no declared constructor,
     * it gets the default no-argument constructor and can be created without any HomeSearchAllBean
     * instance.
     */
    public static class SchoolOfflineBean {

        /**
         * Stored as a String and never compared with list.size(). A wrapper holding count "12" and
         * a list of three items keeps both as given. Any caller wanting a number parses the text
         * itself and must cope with null or non-numeric values.
         */
        private String count;
        /**
         * Typed to SchoolOfflineBean.ListBean. The ListBean classes nested in the other School*
         * wrappers have the same fields but are separate types. A list of one of them cannot be
         * stored here without copying each item field by field.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Fifteen String fields, all null until set, with the same names as in every other School*
         * ListBean. Only the class itself, and the constant its getViewType returns, tell it apart
         * from the others.
         */
        public static class ListBean implements CardItem {

            private String id;
            /**
             * A plain stored String that getViewType below never reads. Setting viewFlag to any
             * text leaves the int view type at 9.
             */
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            /**
             * price and discountPrice are kept independently. Nothing here compares them, derives
             * one from the other, or requires the discount to be lower.
             */
            private String price;
            private String discountPrice;
            private String numberOfCourses;
            private String type;
            private String categoryName;
            /**
             * Kept as text rather than a boolean, and nothing in this class converts it. Which
             * text counts as true is left to the reader.
             */
            private String isCollection;
            /**
             * pvNum and star look numeric but are stored as Strings. Sorting them as text puts
             * "10" before "9", so they need parsing before any numeric comparison.
             */
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

            /**
             * Getters return the field unchanged, so a field that was never set comes back as null
             * rather than an empty string.
             */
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

            /**
             * Setters return void, so unlike the setters of ListToolBean.ListBean they cannot be
             * chained. Each call replaces one field only.
             */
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

            /**
             * Returns the constant 9 on every call, independent of every field. No other class in
             * this file returns 9, so among the CardItems here the value identifies this class.
             */
            @Override
            public int getViewType() {
                return 9;
            }
        }
    }

    /**
     * Same shape as SchoolOfflineBean. count is not tied to the list size, and the wrapper itself
     * does not implement CardItem.
     */
    public static class SchoolLiveBean {

        private String count;
        /**
         * Typed to SchoolLiveBean.ListBean. Items from SchoolOfflineBean have identical fields but
         * are a different class and must be copied across field by field.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has the same fields as SchoolOfflineBean.ListBean, with no shared base class or copy
         * constructor. The two differ in behaviour only in the constant returned from getViewType.
         */
        public static class ListBean implements CardItem {
            private String id;
            /**
             * viewFlag is unrelated to getViewType; changing it does not change the 11 returned
             * below.
             */
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            private String price;
            private String discountPrice;
            private String numberOfCourses;
            private String type;
            private String categoryName;
            private String isCollection;
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

            /**
             * Each getter returns its field as stored, including null.
             */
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

            /**
             * Void setters, each overwriting one field. There is no bulk or copying setter.
             */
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

            /**
             * Always returns 11, independent of the item's fields. No other class in this file
             * returns 11.
             */
            @Override
            public int getViewType() {
                return 11;
            }
        }
    }

    /**
     * Count-plus-list wrapper that is not a CardItem itself. Only its items, each returning 15,
     * can join a CardItem list; the wrapper cannot.
     */
    public static class SchoolArticleBean {

        /**
         * As in the other School* wrappers, count is free text that is never checked against the
         * list. A count of "0" beside a non-empty list is stored unchanged.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same fifteen-String layout as the other School* items; every field starts null.
         */
        public static class ListBean implements CardItem {
            private String id;
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            private String price;
            private String discountPrice;
            private String numberOfCourses;
            private String type;
            private String categoryName;
            private String isCollection;
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

            /**
             * Getters hand back fields exactly as stored, with no defaults or trimming.
             */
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

            /**
             * Each setter replaces a single field and returns nothing.
             */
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

            /**
             * Returns 15 on every call. The value does not depend on type, viewFlag or any other
             * field.
             */
            @Override
            public int getViewType() {
                return 15;
            }
        }
    }

    /**
     * Wrapper of a count string and a list. Both start null, and the default no-argument
     * constructor sets neither.
     */
    public static class SchoolOnlineBean {

        private String count;
        /**
         * May be null or empty independently of count, so iteration needs a null check first.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Item class of the online section. Its fields match its siblings, and it is distinguished
         * by returning 7.
         */
        public static class ListBean implements CardItem {
            private String id;
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            private String price;
            private String discountPrice;
            /**
             * Stored as text. Nothing here converts it to a number or checks it against anything.
             */
            private String numberOfCourses;
            private String type;
            private String categoryName;
            private String isCollection;
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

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

            /**
             * Returns 7 regardless of the item's fields, and no other class in this file returns
             * 7.
             */
            @Override
            public int getViewType() {
                return 7;
            }
        }
    }

    /**
     * Wrapper for this section with the same count-plus-list shape as the others; it does not
     * implement CardItem.
     */
    public static class SchoolTeacherBean {

        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Carries tutorName and tutorDescribe like every other School* item. Nothing in this class
         * gives those fields any extra handling.
         */
        public static class ListBean implements CardItem {
            private String id;
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            private String price;
            private String discountPrice;
            private String numberOfCourses;
            private String type;
            private String categoryName;
            private String isCollection;
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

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

            /**
             * Returns 18 on every call, whatever the fields hold.
             */
            @Override
            public int getViewType() {
                return 18;
            }
        }
    }

    /**
     * Flat item with twenty-four fields: twenty-three Strings and specList, a List<?>. It has no
     * nested list of its own and implements CardItem directly.
     */
    public static class ListMallBean implements CardItem {

        /**
         * The one field the constructor does not set, so it is null right after construction until
         * setProductType is called. That setter returns this, so it can be chained onto the new
         * expression.
         */
        private String productType;

        private String img;
        private String flag;
        private String ownGrowth;
        /**
         * Typed List<?>, so readers see elements only as Object, and nothing but null can be added
         * through this reference. The element type is whatever the constructor or setter received.
         */
        private List<?> specList;
        private String mobile;
        private String exchangeType;
        private String deliveryCompany;
        private String type;
        private String maxNum;
        private String saleFlag;
        private String imgTop;
        private String content;
        /**
         * ownScore, ownGrowth, growth, money, price, rate and maxNum are all Strings. Comparing
         * them as text misleads: "10".compareTo("9") is negative. A check such as ownScore against
         * price therefore needs both values parsed to numbers first.
         */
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

        /**
         * Assigns the 23 parameters to their fields in order; productType is not among them. This
         * is the only constructor, so Java provides no no-argument one. Arguments are stored
         * without copying, so the specList passed in stays shared with the caller.
         */
        public ListMallBean(String img, String flag, String ownGrowth, List<?> specList, String mobile, String exchangeType, String deliveryCompany, String type, String maxNum, String saleFlag, String imgTop, String content, String ownScore, String money, String deliveryAddress, String rate, String price, String cashFlag, String name, String growth, String id, String objectId, String remarks) {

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

        /**
         * Getters return fields as stored, with no formatting or defaults applied.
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

        /**
         * Null for any object made by the constructor until setProductType has been called.
         */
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

        /**
         * Returns the same list object held in the field; its element type is unknown at compile
         * time.
         */
        public List<?> getSpecList() {
            return specList;
        }

        public String getType() {
            return type;
        }

        /**
         * Void setters, one field each. Only setProductType below returns the object.
         */
        public void setCashFlag(String cashFlag) {
            this.cashFlag = cashFlag;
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
         * The only fluent setter in this class. It returns this, so new
         * ListMallBean(...).setProductType(t) yields the finished object in one expression.
         */
        public ListMallBean setProductType(String productType) {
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

        /**
         * Accepts a list of any element type because the parameter is List<?>. The list is stored,
         * not copied.
         */
        public void setSpecList(List<?> specList) {
            this.specList = specList;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 1 on every call, whatever the fields hold. No other class here returns 1.
         */
        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * Same count-plus-list shape as the other School* wrappers. Unlike them, this wrapper
     * implements CardItem and reports 5 itself.
     */
    public static class SchoolBasicBean  implements CardItem{

        /**
         * Count string, stored and returned unchanged. The wrapper's own getViewType does not
         * consult it.
         */
        private String count;
        /**
         * Holds SchoolBasicBean.ListBean items. The wrapper and these items are both CardItems, so
         * all of them can be added to the same CardItem list.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same fifteen String fields as the other School* items; all setters return void and all
         * fields start null.
         */
        public static class ListBean implements CardItem {
            private String id;
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            private String price;
            private String discountPrice;
            private String numberOfCourses;
            private String type;
            private String categoryName;
            private String isCollection;
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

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

            /**
             * Always returns 5. Code holding a CardItem that returns 5 can still tell this item
             * from its wrapper with instanceof, since the two are different classes.
             */
            @Override
            public int getViewType() {
                return 5;
            }
        }

        /**
         * SchoolBasicBean is the only School* wrapper that implements CardItem itself. It returns 5,
         * the same value as its own ListBean above. Any code that branches on this value cannot
         * tell the wrapper from one of its items.
         */
        @Override
        public int getViewType() {
            return 5;
        }
    }

    /**
     * Wrapper for this section. Like every School* wrapper except SchoolBasicBean, it is not a
     * CardItem.
     */
    public static class SchoolInformationBean {

        private String count;
        /**
         * List of SchoolInformationBean.ListBean. getList returns this reference directly, so
         * changes made through it change the wrapper.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Item class for this section, with the same fields as its siblings.
         */
        public static class ListBean implements CardItem {
            private String id;
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            private String price;
            private String discountPrice;
            private String numberOfCourses;
            private String type;
            private String categoryName;
            private String isCollection;
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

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

            /**
             * Returns 13 on every call; no other class here returns 13.
             */
            @Override
            public int getViewType() {
                return 13;
            }
        }
    }

    /**
     * Wrapper with the same count-plus-list shape and no view type of its own.
     */
    public static class SchoolSubjectBean {

        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Items of this section, returning 16 as their view type. Fields and accessors match the
         * other School* items.
         */
        public static class ListBean  implements CardItem  {
            private String id;
            private String viewFlag;
            private String title;
            private String img;
            private String url;
            private String price;
            private String discountPrice;
            private String numberOfCourses;
            private String type;
            private String categoryName;
            private String isCollection;
            private String pvNum;
            private String star;
            private String tutorName;
            private String tutorDescribe;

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

            /**
             * Returns 16 regardless of the item's state.
             */
            @Override
            public int getViewType() {
                return 16;
            }
        }
    }

    /**
     * Wraps a list of tool items and is itself the CardItem, returning 3 for the whole group. It
     * has no count field. Its list field reuses the name list_tool from the outer class, where the
     * same item type is held as a bare list.
     */
    public static class ListToolBean implements CardItem{

        /**
         * Null for a new instance, since no constructor sets it. isEmpty treats that null the same
         * as an empty list.
         */
        private List<ListBean> list_tool;

        public List<ListBean> getList_tool() {
            return list_tool;
        }

        /**
         * True when list_tool is null or has no elements. The || short-circuits, so
         * list_tool.isEmpty() is never reached when list_tool is null. Example: a new ListToolBean
         * gives true, and after setList_tool(new ArrayList<>()) it is still true. Once that same
         * list holds one ListBean, it gives false, because the list is stored by reference.
         */
        public boolean isEmpty() {
            return list_tool==null|| list_tool.isEmpty();
        }

        /**
         * Returns this, so new ListToolBean().setList_tool(items) builds a ready card in one
         * expression. The list is stored, not copied, so later additions to items show through
         * getList_tool and isEmpty.
         */
        public ListToolBean setList_tool(List<ListBean> list_tool) {
            this.list_tool = list_tool;
            return this;
        }

        /**
         * Returns 3 whether the list is null, empty or full. The int alone cannot show whether the
         * group has items; isEmpty does.
         */
        @Override
        public int getViewType() {
            return 3;
        }

        /**
         * Unlike every other item class in this file, this ListBean does not implement CardItem and has
         * no getViewType. Only the enclosing ListToolBean reports a view type (3), so these items
         * get one only through a wrapper.
         */
        public static class ListBean {

            /**
             * Nineteen String fields, all null until set.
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
             * isFree and isLock are text flags; nothing here converts them to booleans.
             */
            private String isFree;
            private String isLock;
            private String jumpInnerType;
            private String jumpType;
            private String link;
            private String name;
            /**
             * Stored as text and not used for ordering in this class. Sorting by it as a String
             * puts "10" before "2", so numeric order needs parsing.
             */
            private String sortIndex;
            private String toolGroup;
            private String toolGroupName;
            private String type;
            private String useNum;

            /**
             * Getters return fields unchanged, null included.
             */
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

            /**
             * Every setter in this class returns this, so an item can be built in one chain such
             * as new ListBean().setId("1").setName("a"). The other item classes in this file
             * mostly use void setters instead.
             */
            public ListBean setEndTime(String endTime) {
                this.endTime = endTime;
                return this;
            }

            public ListBean setFreeDay(String freeDay) {
                this.freeDay = freeDay;
                return this;
            }

            public ListBean setFreeNum(String freeNum) {
                this.freeNum = freeNum;
                return this;
            }

            public ListBean setIcon(String icon) {
                this.icon = icon;
                return this;
            }

            public ListBean setIconNew(String iconNew) {
                this.iconNew = iconNew;
                return this;
            }

            public ListBean setId(String id) {
                this.id = id;
                return this;
            }

            public ListBean setInforCount(String inforCount) {
                this.inforCount = inforCount;
                return this;
            }

            public ListBean setIntroduce(String introduce) {
                this.introduce = introduce;
                return this;
            }

            public ListBean setIsFree(String isFree) {
                this.isFree = isFree;
                return this;
            }

            public ListBean setIsLock(String isLock) {
                this.isLock = isLock;
                return this;
            }

            public ListBean setJumpInnerType(String jumpInnerType) {
                this.jumpInnerType = jumpInnerType;
                return this;
            }

            public ListBean setJumpType(String jumpType) {
                this.jumpType = jumpType;
                return this;
            }

            public ListBean setLink(String link) {
                this.link = link;
                return this;
            }

            public ListBean setName(String name) {
                this.name = name;
                return this;
            }

            public ListBean setSortIndex(String sortIndex) {
                this.sortIndex = sortIndex;
                return this;
            }

            public ListBean setToolGroup(String toolGroup) {
                this.toolGroup = toolGroup;
                return this;
            }

            public ListBean setToolGroupName(String toolGroupName) {
                this.toolGroupName = toolGroupName;
                return this;
            }

            public ListBean setType(String type) {
                this.type = type;
                return this;
            }

            /**
             * Last of the chained setters. Like the rest, it overwrites one field and returns the
             * same object.
             */
            public ListBean setUseNum(String useNum) {
                this.useNum = useNum;
                return this;
            }
        }
    }

    /**
     * Seven-String item that implements CardItem directly. ServiceManageBean,
     * ServiceCustomizedBean and ServiceSceneBean have the same fields and differ only in their
     * getViewType constant.
     */
    public static class ServiceRemoteBean  implements CardItem{

        private String id;
        /**
         * link is the only field in this class with a fluent setter.
         */
        private String link;
        private String name;
        private String img;
        private String type;
        private String label;
        private String infor;

        /**
         * Getters return fields as stored, null when unset.
         */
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
         * Returns this, while the other six setters return void. A chain may start with setLink
         * and end with one void setter, as in new ServiceRemoteBean().setLink(a).setName(b), but
         * can go no further.
         */
        public ServiceRemoteBean setLink(String link) {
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
         * Returns 23 on every call.
         */
        @Override
        public int getViewType() {
            return 23;
        }
    }

    /**
     * Same seven fields as ServiceRemoteBean but a separate class, so a ServiceRemoteBean cannot
     * be stored in the service_manage list.
     */
    public static class ServiceManageBean  implements CardItem{

        private String id;
        private String link;
        private String name;
        private String img;
        private String type;
        private String label;
        private String infor;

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
         * Fluent like the other Service* setLink methods; this class's other setters return void.
         */
        public ServiceManageBean setLink(String link) {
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
         * Returns 29 regardless of the fields, the highest value any class in this file returns.
         */
        @Override
        public int getViewType() {
            return 29;
        }
    }

    /**
     * Fourteen String fields with void setters, implementing CardItem directly.
     * AuthenticationClassfityBean has the same layout.
     */
    public static class AuthenticationCurriculumBean  implements CardItem{

        private String id;
        private String name;
        private String orderId;
        private String content;
        private String type;
        private String introduce;
        private String fileUrl;
        /**
         * paperPrice and electronicPrice sit beside the paper and electronic strings. Nothing here
         * links a price to its flag or requires one to be set when the other is.
         */
        private String paperPrice;
        private String electronicPrice;
        private String paper;
        private String electronic;
        private String email;
        private String download;
        private String img;

        /**
         * Getters return each field exactly as stored.
         */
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

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 22 on every call.
         */
        @Override
        public int getViewType() {
            return 22;
        }
    }

    /**
     * Same fourteen fields as AuthenticationCurriculumBean but a distinct class, so the two lists
     * on HomeSearchAllBean cannot swap elements.
     */
    public static class AuthenticationClassfityBean implements CardItem{

        private String id;
        private String name;
        private String orderId;
        private String content;
        private String type;
        private String introduce;
        private String fileUrl;
        private String paperPrice;
        private String electronicPrice;
        private String paper;
        private String electronic;
        private String email;
        private String download;
        private String img;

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

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 20. This differs from the 22 of AuthenticationCurriculumBean, and it is the only
         * difference in behaviour between the two classes.
         */
        @Override
        public int getViewType() {
            return 20;
        }
    }

    /**
     * Another seven-String service item; every setter except setLink returns void.
     */
    public static class ServiceCustomizedBean  implements CardItem{

        private String id;
        private String link;
        private String name;
        private String img;
        private String type;
        private String label;
        private String infor;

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
         * Returns this for chaining and stores the link as given, null included.
         */
        public ServiceCustomizedBean setLink(String link) {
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
         * Returns 27 on every call.
         */
        @Override
        public int getViewType() {
            return 27;
        }
    }

    /**
     * Last of the four service item classes, with the same fields and accessors as
     * ServiceRemoteBean.
     */
    public static class ServiceSceneBean implements CardItem{

        private String id;
        private String link;
        private String name;
        private String img;
        private String type;
        private String label;
        private String infor;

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
         * Fluent setLink, matching the other service classes.
         */
        public ServiceSceneBean setLink(String link) {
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
         * Returns 25 on every call, a value no other class in this file returns.
         */
        @Override
        public int getViewType() {
            return 25;
        }
    }
}
