/*
 * Holds a two-tier response about member rights in plain getter/setter objects; the code has no
 * parsing, validation or logic of its own. The outer object keeps one senior and one super tier,
 * and each tier has the same shape: a count string, a list of "all" groups and a list of "main"
 * groups, where every group has a name and a list of right entries. The senior and super tiers
 * each declare their own copies of these nested classes, so the copies are separate types even
 * though their fields match one for one. The only non-field state is a per-group show flag that
 * starts true, and no method needs to be called in any particular order.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * Root object with exactly two independent tier slots; nothing links them, so code may fill one
 * tier and leave the other null.
 */
public class GetMemberRightsInfor {
    
    /**
     * Starts as null and stays null until setRightsSenior is called, so callers must null-check
     * before reading its lists.
     */
    private RightsSeniorDTO rightsSenior;
    /**
     * Has the same null-until-set rule as rightsSenior; a response that carries only one tier
     * leaves this field empty without any error.
     */
    private RightsSuperDTO rightsSuper;

    /**
     * Returns the stored reference itself, so changes made to the returned tier object show up in
     * this root object too.
     */
    public RightsSeniorDTO getRightsSenior() {
        return rightsSenior;
    }

    /**
     * Like getRightsSenior, this hands out the live object rather than a copy, and may return
     * null.
     */
    public RightsSuperDTO getRightsSuper() {
        return rightsSuper;
    }

    /**
     * Replaces the senior slot outright; passing null clears it, and the object passed in is
     * stored without being copied.
     */
    public void setRightsSenior(RightsSeniorDTO rightsSenior) {
        this.rightsSenior = rightsSenior;
    }

    /**
     * Stores the given super tier by reference, so later changes to that object by the caller also
     * appear here.
     */
    public void setRightsSuper(RightsSuperDTO rightsSuper) {
        this.rightsSuper = rightsSuper;
    }

     /**
      * Super-tier holder; its nested group and entry classes are distinct from the senior ones, so
      * a RightsSuperDTO.AllRightListDTO can never be assigned to a RightsSeniorDTO list.
      */
     public static class  RightsSuperDTO{
         /**
          * Has no initializer, so it is null rather than empty until set; iterating it without a
          * check throws NullPointerException.
          */
         private List<AllRightListDTO>  allRightList;
         /**
          * Holds groups of type MainRightListDTO, which have no show flag, unlike the groups in
          * allRightList.
          */
         private List<MainRightListDTO> mainRightList;
         /**
          * Kept as text, not a number, so arithmetic or comparison needs parsing first; for
          * example "12" must go through Integer.parseInt before it can be compared with 9.
          */
         private String num;

        /**
         * One named group of rights in the full list; besides name and entries it carries a
         * display flag that the main-list groups do not have.
         */
        public  static  class  AllRightListDTO{
            private String   name;

            // Display state of this group, shown by default
            private boolean   isShow = true;

            /**
             * Returns this instead of void so calls can chain, e.g. new
             * AllRightListDTO().setShow(false).setName(...) is not possible because setName
             * returns void, but group.setShow(false).isShow() yields false. A non-void return also
             * means java.beans introspection does not treat this method as a property setter.
             */
            public AllRightListDTO setShow(boolean show) {
                isShow = show;
                return this;
            }

            /**
             * Reads the flag, which is true for any group built through the constructor and only
             * becomes false after setShow(false).
             */
            public boolean isShow() {
                return isShow;
            }

            /**
             * Entries belong to this class's own nested RightsListDTO, which is not the same type
             * as MainRightListDTO.RightsListDTO, so entries cannot move between the two lists
             * without copying field by field.
             */
            private List<RightsListDTO> rightsList;

            /**
             * Returns null if no name was ever set; no default name is supplied.
             */
            public String getName() {
                return name;
            }

            /**
             * Returns the live list, so adding to or removing from the result changes this group's
             * contents directly.
             */
            public List<RightsListDTO> getRightsList() {
                return rightsList;
            }

            /**
             * Accepts any string, including null or empty, with no check.
             */
            public void setName(String name) {
                this.name = name;
            }

            /**
             * Keeps the caller's list instance; a later clear() on that list by the caller empties
             * this group as well.
             */
            public void setRightsList(List<RightsListDTO> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Flat record for one right; all fields are Strings except sort and sortPrimary, which
             * are int and so read as 0 when never set.
             */
            public static class RightsListDTO {
                private String icon;
                private String id;
                private String infor;
                private String inforFive;
                private String inforFour;
                private String inforOne;
                private String inforSix;
                private String inforThree;
                private String inforTwo;
                private String introduce;
                /**
                 * Flags such as isFree, isLock and isUse are stored as Strings, not booleans, so
                 * tests must use equals on the text and must allow for null.
                 */
                private String isFree;
                private String isLock;
                /**
                 * The base isPrimary sits beside numbered copies One through Six; each is an
                 * independent field and setting one does not affect the others.
                 */
                private String isPrimary;
                private String isPrimaryFive;
                private String isPrimaryFour;
                private String isPrimaryOne;
                private String isPrimarySix;
                private String isPrimaryThree;
                private String isPrimaryTwo;
                private String isUse;
                private String module;
                private String name;
                /**
                 * Being a primitive int, an unset sort reads as 0, which cannot be told apart from
                 * an explicit 0.
                 */
                private int sort;
                /**
                 * Typed int while its numbered siblings sortPrimaryOne to sortPrimarySix are
                 * Strings, so code that handles all of them together needs two paths.
                 */
                private int sortPrimary;
                /**
                 * Stored as a String, so sorting on it directly is lexicographic: "10" comes
                 * before "9" because '1' sorts before '9'; parse to int first for numeric order.
                 */
                private String sortPrimaryFive;
                private String sortPrimaryFour;
                private String sortPrimaryOne;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryTwo;
                /**
                 * The status family has a base field plus One through Five, with no Six, so code
                 * stepping through suffixes for status must stop at Five while infor and isPrimary
                 * go to Six.
                 */
                private String status;
                private String statusFive;
                private String statusFour;
                private String statusOne;
                private String statusThree;
                private String statusTwo;
                /**
                 * Free-form text; nothing here limits which values it may hold.
                 */
                private String type;

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public String getInfor() {
                    return infor;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforTwo() {
                    return inforTwo;
                }

                public String getIntroduce() {
                    return introduce;
                }

                /**
                 * Returns the raw flag text or null; a caller wanting a boolean must decide how
                 * null maps.
                 */
                public String getIsFree() {
                    return isFree;
                }

                public String getIsLock() {
                    return isLock;
                }

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getModule() {
                    return module;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns 0 both when the value was 0 and when it was never set, since the field
                 * is an int with default 0.
                 */
                public int getSort() {
                    return sort;
                }

                /**
                 * Numeric value, unlike getSortPrimaryOne and the other numbered variants, which
                 * return text.
                 */
                public int getSortPrimary() {
                    return sortPrimary;
                }

                /**
                 * Returns text that may be null or non-numeric, so Integer.parseInt on it can
                 * throw NumberFormatException.
                 */
                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getStatus() {
                    return status;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getType() {
                    return type;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Takes any int, including negatives; nothing here enforces a range.
                 */
                public void setSort(int sort) {
                    this.sort = sort;
                }

                /**
                 * Sets the only numeric member of the sortPrimary family; the numbered variants go
                 * through String setters.
                 */
                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                /**
                 * Stores the string unchanged, with no check that it is a number.
                 */
                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                /**
                 * Writes only the base status; statusOne to statusFive are left untouched.
                 */
                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Main-list group: same name and rightsList pair as AllRightListDTO but with no show flag,
         * so code written against one group type won't compile against the other.
         */
        public static  class  MainRightListDTO{
            private String name;
            /**
             * Typed against MainRightListDTO.RightsListDTO, the nested class just below, not
             * against the AllRightListDTO entry class of the same simple name.
             */
            private List<RightsListDTO> rightsList;

            /**
             * Null when no name has been assigned.
             */
            public String getName() {
                return name;
            }

            /**
             * Gives back the stored list without copying, and returns null if setRightsList was
             * never called.
             */
            public List<RightsListDTO> getRightsList() {
                return rightsList;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Replaces the whole list reference; earlier entries are not merged in.
             */
            public void setRightsList(List<RightsListDTO> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Second copy of the entry layout, scoped to main-list groups; code written against
             * the other copy must import or qualify this one separately, because the simple name
             * RightsListDTO is shared.
             */
            public static class RightsListDTO {
                private String icon;
                private String id;
                private String infor;
                private String inforFive;
                private String inforFour;
                private String inforOne;
                private String inforSix;
                private String inforThree;
                private String inforTwo;
                private String introduce;
                private String isFree;
                private String isLock;
                private String isPrimary;
                private String isPrimaryFive;
                private String isPrimaryFour;
                private String isPrimaryOne;
                private String isPrimarySix;
                private String isPrimaryThree;
                private String isPrimaryTwo;
                private String isUse;
                private String module;
                private String name;
                /**
                 * Primitive int, so a missing value reads as 0 here too.
                 */
                private int sort;
                /**
                 * The one int in its family; sortPrimaryOne to sortPrimarySix remain Strings.
                 */
                private int sortPrimary;
                /**
                 * Text field, so ordering by it needs numeric parsing to avoid "10" sorting before
                 * "2".
                 */
                private String sortPrimaryFive;
                private String sortPrimaryFour;
                private String sortPrimaryOne;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryTwo;
                /**
                 * Base status of a main-list entry; like its numbered forms it is an unchecked
                 * String.
                 */
                private String status;
                private String statusFive;
                private String statusFour;
                private String statusOne;
                private String statusThree;
                private String statusTwo;
                private String type;

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public String getInfor() {
                    return infor;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforTwo() {
                    return inforTwo;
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

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getModule() {
                    return module;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Cannot signal absence, because the int field defaults to 0.
                 */
                public int getSort() {
                    return sort;
                }

                public int getSortPrimary() {
                    return sortPrimary;
                }

                /**
                 * Returns the raw string, which may be null.
                 */
                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getStatus() {
                    return status;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getType() {
                    return type;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Plain assignment with no range check.
                 */
                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                /**
                 * Accepts non-numeric text without complaint.
                 */
                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Returns the live list, or null if never set, for the super tier.
         */
        public List<AllRightListDTO> getAllRightList() {
            return allRightList;
        }

        /**
         * Same live-reference behaviour as getAllRightList; the main list is a separate list
         * object.
         */
        public List<MainRightListDTO> getMainRightList() {
            return mainRightList;
        }

        /**
         * Returns the count as text or null; turning it into a number is up to the caller.
         */
        public String getNum() {
            return num;
        }

        /**
         * The stored list holds super-tier group objects only; senior-tier groups are a different
         * type and won't compile here.
         */
        public void setAllRightList(List<AllRightListDTO> allRightList) {
            this.allRightList = allRightList;
        }

        /**
         * Stores the reference as given, so the caller and this object then share one list.
         */
        public void setMainRightList(List<MainRightListDTO> mainRightList) {
            this.mainRightList = mainRightList;
        }

        /**
         * Any string is accepted, including one that does not parse as a number.
         */
        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Senior-tier holder with the same layout as RightsSuperDTO; because each declares its own
     * nested classes, moving data between tiers means copying field by field.
     */
    public static class  RightsSeniorDTO{
        /**
         * Null until set; it holds senior-tier AllRightListDTO groups.
         */
        private List<AllRightListDTO>  allRightList;
        /**
         * Holds senior-tier main groups, which have no show flag.
         */
        private List<MainRightListDTO> mainRightList;
        /**
         * A count held as text, like the super tier's num; compare it after parsing, not as a
         * string.
         */
        private String num;

        /**
         * Senior copy of the full-list group, with its own show flag that also starts true for
         * each new instance.
         */
        public  static  class  AllRightListDTO{
            private String   name;

            // Display state of this group, shown by default
            private boolean   isShow = true;

            /**
             * Chainable like the super-tier version, and for the same reason it is not seen as a
             * bean setter by java.beans introspection.
             */
            public AllRightListDTO setShow(boolean show) {
                isShow = show;
                return this;
            }

            /**
             * True unless setShow(false) was called on this particular group; each group has its
             * own flag.
             */
            public boolean isShow() {
                return isShow;
            }

            /**
             * Entries of the nested RightsListDTO declared in this senior group class.
             */
            private List<RightsListDTO> rightsList;

            public String getName() {
                return name;
            }

            /**
             * Returns the stored list itself, so edits are shared with this group.
             */
            public List<RightsListDTO> getRightsList() {
                return rightsList;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Keeps the list instance it is given, so later changes by the caller are visible
             * here.
             */
            public void setRightsList(List<RightsListDTO> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Senior full-list entry; its fields match the other three entry classes, but it is a
             * type of its own.
             */
            public static class RightsListDTO {
                private String icon;
                private String id;
                private String infor;
                private String inforFive;
                private String inforFour;
                private String inforOne;
                private String inforSix;
                private String inforThree;
                private String inforTwo;
                private String introduce;
                /**
                 * Flag stored as text, so equals is needed to test it, and null must be handled.
                 */
                private String isFree;
                private String isLock;
                private String isPrimary;
                private String isPrimaryFive;
                private String isPrimaryFour;
                private String isPrimaryOne;
                private String isPrimarySix;
                private String isPrimaryThree;
                private String isPrimaryTwo;
                private String isUse;
                private String module;
                private String name;
                /**
                 * int, so an unset value reads as 0.
                 */
                private int sort;
                private int sortPrimary;
                /**
                 * String-typed sort key; parse it before any numeric ordering.
                 */
                private String sortPrimaryFive;
                private String sortPrimaryFour;
                private String sortPrimaryOne;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryTwo;
                /**
                 * Base status; the numbered status fields run One to Five.
                 */
                private String status;
                private String statusFive;
                private String statusFour;
                private String statusOne;
                private String statusThree;
                private String statusTwo;
                private String type;

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public String getInfor() {
                    return infor;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforTwo() {
                    return inforTwo;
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

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getModule() {
                    return module;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns 0 for both an explicit zero and a missing value.
                 */
                public int getSort() {
                    return sort;
                }

                public int getSortPrimary() {
                    return sortPrimary;
                }

                /**
                 * Raw text, possibly null or not a number.
                 */
                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getStatus() {
                    return status;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getType() {
                    return type;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * No bounds are applied to the value.
                 */
                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Senior main-list group; it has no show flag, unlike the senior AllRightListDTO.
         */
        public static  class  MainRightListDTO{
            private String name;
            /**
             * Typed against the senior MainRightListDTO's own nested entry class.
             */
            private List<RightsListDTO> rightsList;

            public String getName() {
                return name;
            }

            /**
             * Live list reference, or null if it was never set.
             */
            public List<RightsListDTO> getRightsList() {
                return rightsList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRightsList(List<RightsListDTO> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Fourth and last copy of the entry layout, used only by senior main-list groups.
             */
            public static class RightsListDTO {
                private String icon;
                private String id;
                private String infor;
                private String inforFive;
                private String inforFour;
                private String inforOne;
                private String inforSix;
                private String inforThree;
                private String inforTwo;
                private String introduce;
                private String isFree;
                private String isLock;
                private String isPrimary;
                private String isPrimaryFive;
                private String isPrimaryFour;
                private String isPrimaryOne;
                private String isPrimarySix;
                private String isPrimaryThree;
                private String isPrimaryTwo;
                private String isUse;
                private String module;
                private String name;
                /**
                 * Defaults to 0 when never set, because it is a primitive int.
                 */
                private int sort;
                private int sortPrimary;
                /**
                 * Stored as a String, so "10" sorts before "9" unless it is parsed first.
                 */
                private String sortPrimaryFive;
                private String sortPrimaryFour;
                private String sortPrimaryOne;
                private String sortPrimarySix;
                private String sortPrimaryThree;
                private String sortPrimaryTwo;
                private String status;
                private String statusFive;
                private String statusFour;
                private String statusOne;
                private String statusThree;
                private String statusTwo;
                private String type;

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public String getInfor() {
                    return infor;
                }

                public String getInforFive() {
                    return inforFive;
                }

                public String getInforFour() {
                    return inforFour;
                }

                public String getInforOne() {
                    return inforOne;
                }

                public String getInforSix() {
                    return inforSix;
                }

                public String getInforThree() {
                    return inforThree;
                }

                public String getInforTwo() {
                    return inforTwo;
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

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getIsPrimaryFive() {
                    return isPrimaryFive;
                }

                public String getIsPrimaryFour() {
                    return isPrimaryFour;
                }

                public String getIsPrimaryOne() {
                    return isPrimaryOne;
                }

                public String getIsPrimarySix() {
                    return isPrimarySix;
                }

                public String getIsPrimaryThree() {
                    return isPrimaryThree;
                }

                public String getIsPrimaryTwo() {
                    return isPrimaryTwo;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getModule() {
                    return module;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Gives 0 when the value is missing.
                 */
                public int getSort() {
                    return sort;
                }

                public int getSortPrimary() {
                    return sortPrimary;
                }

                public String getSortPrimaryFive() {
                    return sortPrimaryFive;
                }

                public String getSortPrimaryFour() {
                    return sortPrimaryFour;
                }

                public String getSortPrimaryOne() {
                    return sortPrimaryOne;
                }

                public String getSortPrimarySix() {
                    return sortPrimarySix;
                }

                public String getSortPrimaryThree() {
                    return sortPrimaryThree;
                }

                public String getSortPrimaryTwo() {
                    return sortPrimaryTwo;
                }

                public String getStatus() {
                    return status;
                }

                public String getStatusFive() {
                    return statusFive;
                }

                public String getStatusFour() {
                    return statusFour;
                }

                public String getStatusOne() {
                    return statusOne;
                }

                public String getStatusThree() {
                    return statusThree;
                }

                public String getStatusTwo() {
                    return statusTwo;
                }

                public String getType() {
                    return type;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public void setInforFive(String inforFive) {
                    this.inforFive = inforFive;
                }

                public void setInforFour(String inforFour) {
                    this.inforFour = inforFour;
                }

                public void setInforOne(String inforOne) {
                    this.inforOne = inforOne;
                }

                public void setInforSix(String inforSix) {
                    this.inforSix = inforSix;
                }

                public void setInforThree(String inforThree) {
                    this.inforThree = inforThree;
                }

                public void setInforTwo(String inforTwo) {
                    this.inforTwo = inforTwo;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public void setIsLock(String isLock) {
                    this.isLock = isLock;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setIsPrimaryFive(String isPrimaryFive) {
                    this.isPrimaryFive = isPrimaryFive;
                }

                public void setIsPrimaryFour(String isPrimaryFour) {
                    this.isPrimaryFour = isPrimaryFour;
                }

                public void setIsPrimaryOne(String isPrimaryOne) {
                    this.isPrimaryOne = isPrimaryOne;
                }

                public void setIsPrimarySix(String isPrimarySix) {
                    this.isPrimarySix = isPrimarySix;
                }

                public void setIsPrimaryThree(String isPrimaryThree) {
                    this.isPrimaryThree = isPrimaryThree;
                }

                public void setIsPrimaryTwo(String isPrimaryTwo) {
                    this.isPrimaryTwo = isPrimaryTwo;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Plain store of any int.
                 */
                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setSortPrimary(int sortPrimary) {
                    this.sortPrimary = sortPrimary;
                }

                public void setSortPrimaryFive(String sortPrimaryFive) {
                    this.sortPrimaryFive = sortPrimaryFive;
                }

                public void setSortPrimaryFour(String sortPrimaryFour) {
                    this.sortPrimaryFour = sortPrimaryFour;
                }

                public void setSortPrimaryOne(String sortPrimaryOne) {
                    this.sortPrimaryOne = sortPrimaryOne;
                }

                public void setSortPrimarySix(String sortPrimarySix) {
                    this.sortPrimarySix = sortPrimarySix;
                }

                public void setSortPrimaryThree(String sortPrimaryThree) {
                    this.sortPrimaryThree = sortPrimaryThree;
                }

                public void setSortPrimaryTwo(String sortPrimaryTwo) {
                    this.sortPrimaryTwo = sortPrimaryTwo;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStatusFive(String statusFive) {
                    this.statusFive = statusFive;
                }

                public void setStatusFour(String statusFour) {
                    this.statusFour = statusFour;
                }

                public void setStatusOne(String statusOne) {
                    this.statusOne = statusOne;
                }

                public void setStatusThree(String statusThree) {
                    this.statusThree = statusThree;
                }

                public void setStatusTwo(String statusTwo) {
                    this.statusTwo = statusTwo;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Returns the senior full list as stored, or null.
         */
        public List<AllRightListDTO> getAllRightList() {
            return allRightList;
        }

        /**
         * Returns the senior main list as stored, or null.
         */
        public List<MainRightListDTO> getMainRightList() {
            return mainRightList;
        }

        /**
         * Text count; it may be null or non-numeric.
         */
        public String getNum() {
            return num;
        }

        /**
         * The caller's list is kept by reference and is not copied.
         */
        public void setAllRightList(List<AllRightListDTO> allRightList) {
            this.allRightList = allRightList;
        }

        /**
         * Replaces the senior main list with the caller's list object.
         */
        public void setMainRightList(List<MainRightListDTO> mainRightList) {
            this.mainRightList = mainRightList;
        }

        /**
         * Stores any string as the senior count, with no numeric check.
         */
        public void setNum(String num) {
            this.num = num;
        }
    }


}
