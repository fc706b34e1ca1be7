/*
 * Holds a nested data model with no behaviour of its own: a RightsGroup root keeps one RightIndex
 * and one RightsBundle, and each of those keeps a String num plus two lists whose elements each
 * hold one more list of leaf objects. Every getter returns the field it reads and every setter
 * stores its argument as given, so lists passed in are shared with the caller, not copied. Several
 * getters are second names for a field another getter also returns, so a value set once is seen
 * through both. No call order is required: unset references read null, unset ints read 0, and the
 * isShow flags start true.
 */
package app.model;

import java.util.List;

/**
 * Root of two parallel trees. rightsSenior holds a RightIndex and rightsSuper holds a
 * RightsBundle. Both trees have the same shape: a num, a list of cards or panels that can be shown
 * or hidden, and a list of named sections, each ending in leaves with identical fields. They still
 * use separate nested types, so an object from one tree can only go into the other by copying it
 * field by field.
 */
public class RightsGroup {

    /**
     * Field behind both getRightsSenior and getSenior. It stays null until setRightsSenior runs,
     * so on a newly built RightsGroup a chained read such as getSenior().getNum() throws
     * NullPointerException.
     */
    private RightIndex rightsSenior;
    /**
     * Field behind both getRightsSuper and getSuper. It is null until setRightsSuper runs, and
     * nothing links it to rightsSenior, so either branch may be present while the other is still
     * null.
     */
    private RightsBundle rightsSuper;

    /**
     * Returns the held RightIndex reference itself. A change the caller makes through it, for
     * example setNum("2"), is seen by every later call to this getter and to getSenior, because
     * all of them reach the same object.
     */
    public RightIndex getRightsSenior() {
        return rightsSenior;
    }

    /**
     * Returns the held RightsBundle reference itself, so edits made through the returned object,
     * such as replacing its mainRightList, show up in later reads through both this getter and
     * getSuper.
     */
    public RightsBundle getRightsSuper() {
        return rightsSuper;
    }

    /**
     * 高级会员权益，同 {@link #getRightsSenior()}
     */
    public RightIndex getSenior() {
        // Reads the same field as getRightsSenior and does nothing else, so the two cannot return
        // different objects; a change to how this value is read has to be made in both methods to
        // keep them equal.
        return rightsSenior;
    }

    /**
     * 超级会员权益，同 {@link #getRightsSuper()}
     */
    public RightsBundle getSuper() {
        // Reads the same field as getRightsSuper with no added logic, so the two getters stay in
        // step only as long as both keep returning rightsSuper directly.
        return rightsSuper;
    }

    /**
     * Replaces the held RightIndex with the argument, null included. The object held before is
     * dropped from this root with no other effect, and rightsSuper is left untouched, so the two
     * branches can be set in either order.
     */
    public void setRightsSenior(RightIndex rightsSenior) {
        this.rightsSenior = rightsSenior;
    }

    /**
     * Replaces the held RightsBundle with the argument, null included; rightsSenior is not read or
     * changed, so setting one branch never resets the other.
     */
    public void setRightsSuper(RightsBundle rightsSuper) {
        this.rightsSuper = rightsSuper;
    }

    /**
     * Index tree under rightsSenior. It has a num, the full card list (allRightList) and the
     * section list (mainRightList). All three are null until their setters are called.
     */
    public static class RightIndex {
        /**
         * Kept as a String, so whatever text is set comes back unchanged from getNum and getCount.
         * Nothing here parses it or compares it with either list size, so a num of "3" can sit
         * beside an allRightList of five cards.
         */
        private String num;
        /**
         * Card list read by getAllRightList and getAllRights. Calling setShow(false) on a
         * RightCard in it does not take the card out of this list, so both getters still return
         * hidden cards along with shown ones.
         */
        private List<RightCard> allRightList;
        /**
         * Section list read by getMainRightList and getSections. Each RightSection in it carries
         * its own name and its own RightSpec list; sections have no show flag of their own.
         */
        private List<RightSection> mainRightList;

        /**
         * Returns num as stored: null if setNum was never called or was called with null, and an
         * empty string if one was set.
         */
        public String getNum() {
            return num;
        }

        /**
         * Returns the exact list given to setAllRightList, so adding to or removing from the
         * returned list changes what this RightIndex holds without any setter call.
         */
        public List<RightCard> getAllRightList() {
            return allRightList;
        }

        /**
         * Returns the exact list given to setMainRightList; reordering the returned list reorders
         * the sections seen by getSections as well, since both getters read one field.
         */
        public List<RightSection> getMainRightList() {
            return mainRightList;
        }

        /** 权益数量，同 {@link #getNum()} */
        public String getCount() {
            // Reads num, just as getNum does; a caller may use either name, and both give null
            // until setNum runs.
            return num;
        }

        /** 全部权益，同 {@link #getAllRightList()} */
        public List<RightCard> getAllRights() {
            // Reads allRightList, just as getAllRightList does, so the two getters return the same
            // list object and a change through one is visible through the other.
            return allRightList;
        }

        /** 主要权益分组，同 {@link #getMainRightList()} */
        public List<RightSection> getSections() {
            // Reads mainRightList, just as getMainRightList does; both return null until
            // setMainRightList has been called with a list.
            return mainRightList;
        }

        /**
         * Stores the text exactly as passed, null and empty string included; no trimming, format
         * or range check is applied.
         */
        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Keeps the caller's list object, not a copy, so the caller and this RightIndex share it
         * from here on. Passing null makes getAllRightList and getAllRights return null.
         */
        public void setAllRightList(List<RightCard> allRightList) {
            this.allRightList = allRightList;
        }

        /**
         * Keeps the caller's list object for the section branch. Because it is shared, a section
         * the caller adds to that list later also appears through getMainRightList and
         * getSections.
         */
        public void setMainRightList(List<RightSection> mainRightList) {
            this.mainRightList = mainRightList;
        }

        /**
         * Named group inside mainRightList: a name plus a RightSpec list reachable through
         * getRightsList or getItems. Unlike RightCard it has no isShow field, so a section carries
         * no show or hide state of its own.
         */
        public static class RightSection {
            /**
             * Section name as a String; no uniqueness check is made, so two sections in one
             * mainRightList may share a name and both stay in the list.
             */
            private String name;
            /**
             * Leaf list behind getRightsList and getItems; null until setRightsList runs, so
             * iterating it straight after construction throws NullPointerException.
             */
            private List<RightSpec> rightsList;

            /**
             * Returns the name as set, or null if setName was not called.
             */
            public String getName() {
                return name;
            }

            /**
             * Returns the held leaf list reference, so edits through it change this section's
             * contents directly.
             */
            public List<RightSpec> getRightsList() {
                return rightsList;
            }

            /** 同 {@link #getRightsList()} */
            public List<RightSpec> getItems() {
                // Reads the same field as getRightsList, so both return one list object; they
                // differ only in name.
                return rightsList;
            }

            /**
             * Stores the name as given, with no check on null, blank or repeated values.
             */
            public void setName(String name) {
                this.name = name;
            }

            /**
             * Keeps the caller's RightSpec list itself; later changes the caller makes to that
             * list are seen by both leaf-list getters of this section.
             */
            public void setRightsList(List<RightSpec> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Leaf of the section branch, reached as mainRightList, then RightSection, then
             * rightsList. It holds 37 fields, 35 Strings and the two ints sort and sortPrimary,
             * with names and types matching RightFacet, RightItem and RightDetail. Being a
             * separate class, a RightSpec cannot go into any of their lists; moving data across
             * means calling each of the 37 setters with the matching getter's value.
             */
            public static class RightSpec {
                /**
                 * String id with no uniqueness check; two RightSpec objects in the same section
                 * may hold the same id and both remain in the list.
                 */
                private String id;
                private String name;
                private String introduce;
                /**
                 * infor and inforOne through inforSix are separate Strings; setting one leaves
                 * every other infor field as it was.
                 */
                private String infor;
                /**
                 * statusOne through statusFive and status are plain Strings with no allowed-value
                 * check, so any text, null included, is stored and returned unchanged.
                 */
                private String statusOne;
                private String inforOne;
                /**
                 * isLock, isFree, isUse and the isPrimary fields are Strings rather than booleans,
                 * so unset they read null instead of false, and any test of them has to allow for
                 * null and compare text.
                 */
                private String isLock;
                private String type;
                private String status;
                private String icon;
                private String module;
                /**
                 * One of only two int fields; left unset it reads 0, so getSort cannot tell an
                 * unset value from an explicit 0. Nothing in this class orders lists by it; a list
                 * keeps the order it was built in.
                 */
                private int sort;
                private String isFree;
                private String isUse;
                private String isPrimary;
                private String isPrimaryOne;
                private String isPrimaryTwo;
                private String isPrimarySix;
                private String isPrimaryFour;
                private String isPrimaryFive;
                /**
                 * An int, while sortPrimaryOne through sortPrimarySix are Strings. Unset, this one
                 * reads 0 but those read null, so code that compares them has to handle a default
                 * number on one side and a possible null on the other.
                 */
                private int sortPrimary;
                private String sortPrimaryOne;
                private String sortPrimaryTwo;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryFour;
                private String sortPrimaryFive;
                private String statusTwo;
                private String inforTwo;
                private String statusThree;
                private String inforThree;
                private String inforFour;
                private String inforFive;
                private String inforSix;
                private String statusFour;
                private String statusFive;
                private String isPrimaryThree;

                /**
                 * Each setter below assigns one field and returns nothing, so, unlike
                 * RightCard.setShow, calls cannot be chained. No setter reads another field, so
                 * they may run in any order.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                /**
                 * Accepts any int, negatives and Integer.MIN_VALUE included; no range check is
                 * made.
                 */
                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                /**
                 * Stores any int; it does not touch the String sortPrimaryOne through
                 * sortPrimarySix fields, so each of those keeps its own value.
                 */
                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                /**
                 * Each getter below returns its field untouched: String getters give null and the
                 * two int getters give 0 for any field never set.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public String getInfor() {
                    return infor;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getIsLock() {
                    return isLock;
                }

                public String getType() {
                    return type;
                }

                public String getStatus() {
                    return status;
                }

                public String getIcon() {
                    return icon;
                }

                public String getModule() {
                    return module;
                }

                /**
                 * Returns the stored int; 0 when setSort was never called.
                 */
                public int getSort() {
                    return sort;
                }

                public String getIsFree() {
                    return isFree;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                /**
                 * Returns the stored int; 0 when setSortPrimary was never called, even if some
                 * String sortPrimary field has been set.
                 */
                public int getSortPrimary() {
                    return sortPrimary;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getInforTwo() {
                    return inforTwo;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

            }
        }



        /**
         * Entry of allRightList: a name, a RightFacet list and an isShow flag. It is the only type
         * in this branch with a show flag, and setShow is its only setter that returns the object.
         */
        public static class RightCard {
            /**
             * Card name as a String; null until setName runs, with no uniqueness check across
             * allRightList.
             */
            private String name;
            /**
             * Leaf list of this card; null until setRightsList stores a list, which is then shared
             * with the caller rather than copied.
             */
            private List<RightFacet> rightsList;
            /**
             * Set to true when the object is built, so a card reads as shown until setShow(false)
             * is called; unlike the other fields of this class it does not start null.
             */
            private boolean isShow = true;

            public String getName() {
                return name;
            }

            public List<RightFacet> getRightsList() {
                return rightsList;
            }

            /**
             * Returns the flag: true for a new card, otherwise the value passed to the last
             * setShow call.
             */
            public boolean getIsShow() {
                return isShow;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Keeps the given RightFacet list itself, so a facet the caller adds to it afterwards
             * shows up through getRightsList.
             */
            public void setRightsList(List<RightFacet> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Sets the flag and returns this same card, so building and hiding fit in one
             * expression, e.g. cards.add(new RightCard().setShow(false)); the other setters return
             * void, so a chain cannot continue past them.
             */
            public RightCard setShow(boolean show) {
                isShow = show;
                return this;
            }

            /**
             * Leaf of the card branch, reached as allRightList, then RightCard, then rightsList.
             * Its 37 fields match RightSpec name for name and type for type, but the two classes
             * are unrelated, so one cannot be stored in the other's list without a field-by-field
             * copy.
             */
            public static class RightFacet {
                /**
                 * String id with no uniqueness check, neither within one card nor against
                 * RightSpec ids in the section branch.
                 */
                private String id;
                private String name;
                private String introduce;
                private String infor;
                private String statusOne;
                private String inforOne;
                private String isLock;
                private String type;
                private String status;
                private String icon;
                private String module;
                /**
                 * int field that reads 0 when unset; the RightCard that holds this facet does not
                 * sort its list by it.
                 */
                private int sort;
                private String isFree;
                private String isUse;
                /**
                 * Like the other is-prefixed fields, a String that reads null until set, not
                 * false.
                 */
                private String isPrimary;
                private String isPrimaryOne;
                private String isPrimaryTwo;
                private String isPrimarySix;
                private String isPrimaryFour;
                private String isPrimaryFive;
                /**
                 * int, while sortPrimaryOne through sortPrimarySix are Strings; an unset facet
                 * reads 0 here but null in each of those six.
                 */
                private int sortPrimary;
                private String sortPrimaryOne;
                private String sortPrimaryTwo;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryFour;
                private String sortPrimaryFive;
                private String statusTwo;
                private String inforTwo;
                private String statusThree;
                private String inforThree;
                private String inforFour;
                private String inforFive;
                private String inforSix;
                private String statusFour;
                private String statusFive;
                private String isPrimaryThree;

                /**
                 * Each setter below assigns one field and returns void, so, unlike setShow on the
                 * enclosing RightCard, they cannot be chained; none of them reads another field.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                /**
                 * Each getter below returns its field as stored, with null for unset Strings and 0
                 * for unset ints.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public String getInfor() {
                    return infor;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getIsLock() {
                    return isLock;
                }

                public String getType() {
                    return type;
                }

                public String getStatus() {
                    return status;
                }

                public String getIcon() {
                    return icon;
                }

                public String getModule() {
                    return module;
                }

                public int getSort() {
                    return sort;
                }

                public String getIsFree() {
                    return isFree;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                public int getSortPrimary() {
                    return sortPrimary;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getInforTwo() {
                    return inforTwo;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

            }
        }
    }

    /**
     * Bundle tree under rightsSuper. It has the same shape as RightIndex (num, allRightList,
     * mainRightList), but its panel, category and leaf types are separate classes.
     */
    public static class RightsBundle {
        /**
         * Same role as num in RightIndex but a separate field: setting one does not change the
         * other, so the two branches can report different values.
         */
        private String num;
        /**
         * Panel list read by getAllRightList and getAllRights. A RightPanel switched off with
         * setShow(false) stays in this list and is still returned by both getters.
         */
        private List<RightPanel> allRightList;
        /**
         * Category list read by getMainRightList and getCategories; each RightsCategory holds a
         * name and its own RightItem list.
         */
        private List<RightsCategory> mainRightList;

        /**
         * Returns num as stored, null if setNum was never called.
         */
        public String getNum() {
            return num;
        }

        /**
         * Returns the exact list given to setAllRightList, so changes through it alter what this
         * RightsBundle holds.
         */
        public List<RightPanel> getAllRightList() {
            return allRightList;
        }

        /**
         * Returns the exact list given to setMainRightList, shared with getCategories.
         */
        public List<RightsCategory> getMainRightList() {
            return mainRightList;
        }

        /** 权益数量，同 {@link #getNum()} */
        public String getCount() {
            // Reads num, just as getNum does; both give the same text or both give null.
            return num;
        }

        /** 全部权益，同 {@link #getAllRightList()} */
        public List<RightPanel> getAllRights() {
            // Reads allRightList, just as getAllRightList does, returning the same list object.
            return allRightList;
        }

        /** 主要权益分组，同 {@link #getMainRightList()} */
        public List<RightsCategory> getCategories() {
            // Reads mainRightList, just as getMainRightList does. The name differs from the
            // getSections alias in RightIndex, so code walking both branches has to call different
            // methods.
            return mainRightList;
        }

        /**
         * Stores the text as given, null and empty string included, with no format check.
         */
        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Keeps the caller's RightPanel list, not a copy; passing null makes both panel getters
         * return null.
         */
        public void setAllRightList(List<RightPanel> allRightList) {
            this.allRightList = allRightList;
        }

        /**
         * Keeps the caller's RightsCategory list, shared with the caller from then on.
         */
        public void setMainRightList(List<RightsCategory> mainRightList) {
            this.mainRightList = mainRightList;
        }

        /**
         * Named group in mainRightList of the bundle branch: a name and a RightItem list reachable
         * through getRightsList or getItems. It has no show flag, matching RightSection's shape
         * but not its type.
         */
        public static class RightsCategory {
            /**
             * Category name as a String, with no uniqueness check among categories.
             */
            private String name;
            /**
             * Leaf list behind getRightsList and getItems; null until setRightsList is called.
             */
            private List<RightItem> rightsList;

            public String getName() {
                return name;
            }

            /**
             * Returns the held RightItem list reference, so edits through it change this category
             * directly.
             */
            public List<RightItem> getRightsList() {
                return rightsList;
            }

            /** 同 {@link #getRightsList()} */
            public List<RightItem> getItems() {
                // Reads the same field as getRightsList and returns the same list object.
                return rightsList;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Keeps the caller's RightItem list itself; later changes to it are seen by both
             * leaf-list getters.
             */
            public void setRightsList(List<RightItem> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Leaf of the bundle's category branch, reached as mainRightList, then RightsCategory,
             * then rightsList. It has the same 37 fields as RightSpec, RightFacet and RightDetail,
             * so copying between any two of them means one setter call per field, 37 in all.
             */
            public static class RightItem {
                /**
                 * String id with no uniqueness check within a category or across the bundle.
                 */
                private String id;
                private String name;
                private String introduce;
                private String infor;
                private String statusOne;
                private String inforOne;
                private String isLock;
                private String type;
                private String status;
                private String icon;
                private String module;
                /**
                 * int that reads 0 when unset, so an unset item and an item set to 0 look the same
                 * through getSort.
                 */
                private int sort;
                private String isFree;
                private String isUse;
                private String isPrimary;
                private String isPrimaryOne;
                private String isPrimaryTwo;
                private String isPrimarySix;
                private String isPrimaryFour;
                private String isPrimaryFive;
                /**
                 * int, unlike the String sortPrimaryOne through sortPrimarySix fields, so its
                 * unset value is 0 while theirs is null.
                 */
                private int sortPrimary;
                private String sortPrimaryOne;
                private String sortPrimaryTwo;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryFour;
                private String sortPrimaryFive;
                private String statusTwo;
                private String inforTwo;
                private String statusThree;
                private String inforThree;
                private String inforFour;
                private String inforFive;
                private String inforSix;
                private String statusFour;
                private String statusFive;
                private String isPrimaryThree;

                /**
                 * Each setter below stores one field and returns void; order among them is free
                 * because none reads another field.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                /**
                 * Each getter below returns its field untouched, null for unset Strings and 0 for
                 * the two unset ints.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public String getInfor() {
                    return infor;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getIsLock() {
                    return isLock;
                }

                public String getType() {
                    return type;
                }

                public String getStatus() {
                    return status;
                }

                public String getIcon() {
                    return icon;
                }

                public String getModule() {
                    return module;
                }

                public int getSort() {
                    return sort;
                }

                public String getIsFree() {
                    return isFree;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                public int getSortPrimary() {
                    return sortPrimary;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getInforTwo() {
                    return inforTwo;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

            }
        }


        /**
         * Entry of the bundle's allRightList: a name, a RightDetail list and an isShow flag,
         * shaped like RightCard but a separate type, so a RightCard cannot be placed in this list.
         */
        public static class RightPanel {
            /**
             * Panel name as a String; null until setName runs.
             */
            private String name;
            /**
             * Leaf list of this panel; null until setRightsList stores a list, which stays shared
             * with the caller.
             */
            private List<RightDetail> rightsList;
            /**
             * Starts true when the panel is built, so an untouched panel reads as shown; only
             * setShow changes it.
             */
            private boolean isShow = true;

            public String getName() {
                return name;
            }

            public List<RightDetail> getRightsList() {
                return rightsList;
            }

            /**
             * Returns true for a new panel, otherwise the value given to the most recent setShow
             * call.
             */
            public boolean getIsShow() {
                return isShow;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Keeps the given RightDetail list itself; later changes the caller makes to that list
             * show through getRightsList.
             */
            public void setRightsList(List<RightDetail> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Sets the flag and returns this panel, so panels.add(new RightPanel().setShow(false))
             * builds and hides in one step; it is the only setter in this class that returns a
             * value.
             */
            public RightPanel setShow(boolean show) {
                isShow = show;
                return this;
            }

            /**
             * Leaf of the panel branch, reached as allRightList, then RightPanel, then rightsList.
             * Its 37 fields mirror RightItem exactly, but the two are distinct classes, so moving
             * one into a RightsCategory list means building a RightItem and copying each field
             * across.
             */
            public static class RightDetail {
                /**
                 * String id, not checked for uniqueness within a panel or against RightItem ids.
                 */
                private String id;
                private String name;
                private String introduce;
                private String infor;
                private String statusOne;
                private String inforOne;
                private String isLock;
                private String type;
                private String status;
                private String icon;
                private String module;
                /**
                 * int reading 0 when unset; the enclosing RightPanel keeps its list in insertion
                 * order and does not sort by this value.
                 */
                private int sort;
                private String isFree;
                private String isUse;
                private String isPrimary;
                private String isPrimaryOne;
                private String isPrimaryTwo;
                private String isPrimarySix;
                private String isPrimaryFour;
                private String isPrimaryFive;
                /**
                 * int, whereas sortPrimaryOne through sortPrimarySix are Strings; unset, this
                 * reads 0 and those read null.
                 */
                private int sortPrimary;
                private String sortPrimaryOne;
                private String sortPrimaryTwo;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryFour;
                private String sortPrimaryFive;
                private String statusTwo;
                private String inforTwo;
                private String statusThree;
                private String inforThree;
                private String inforFour;
                private String inforFive;
                private String inforSix;
                private String statusFour;
                private String statusFive;
                private String isPrimaryThree;

                /**
                 * Each setter below assigns one field and returns void, so unlike
                 * RightPanel.setShow they do not chain.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                /**
                 * Each getter below returns its stored field, null for unset Strings and 0 for the
                 * unset ints sort and sortPrimary.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public String getInfor() {
                    return infor;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getIsLock() {
                    return isLock;
                }

                public String getType() {
                    return type;
                }

                public String getStatus() {
                    return status;
                }

                public String getIcon() {
                    return icon;
                }

                public String getModule() {
                    return module;
                }

                public int getSort() {
                    return sort;
                }

                public String getIsFree() {
                    return isFree;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                public int getSortPrimary() {
                    return sortPrimary;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getInforTwo() {
                    return inforTwo;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

            }
        }
    }


}
