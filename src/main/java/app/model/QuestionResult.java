/*
 * Server reply for an exam as a list of Item entries. A second shape, Question, is declared
 * alongside but no field here refers to it.
 */
package app.model;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class QuestionResult {
    /**
     * Holds Item, not Question; the question text arrives in Item.question.
     */
    private List< Item > list;

    @Getter
    @Setter
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class Question {
        private String answer;
        private String id;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        /**
         * Lombok makes no accessors for que_state, and FieldDefaults leaves explicitly public
         * fields public, so callers read and write it directly; it starts at 0.
         */
        @Getter(AccessLevel.NONE)
        @Setter(AccessLevel.NONE)
        public int que_state;
        /**
         * Where Item uses question, this class uses title for the question text.
         */
        private String title;
    }

    /**
     * One exam question as the server sends it: the stem, the right option's letter and the four
     * option texts.
     */
    @Getter
    @Setter
    @FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
    public static class Item {
        private String answer;
        private String id;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String question;
    }
}
