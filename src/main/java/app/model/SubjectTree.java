/*
 * Declares a two-level subject tree: SubjectNode holds a childList of SubjectChild, which repeats
 * its text fields without a child list, so nesting stops at depth two. No accessors are declared,
 * so fields are reachable only by reflection.
 */
package app.model;

import java.util.List;

public final class SubjectTree {

    private List<SubjectNode> list;

    public static class SubjectNode {

        private List<SubjectChild> childList;
        private String content;
        private String fatherId;
        private String id;
        private String img;
        private String introduction;
        private String name;
        private String sort;
        private String subjectList;
        private String type;

        public static class SubjectChild {

            private String content;
            private String fatherId;
            private String id;
            private String img;
            private String introduction;
            private String name;
            private String sort;
            private String subjectList;
            private String type;

        }

    }

}
