package app.model;

import java.util.List;

/**
 * 考卷。OnlineExamActivity builds each question as JSON and lets Gson fill {@link Question}, so
 * the field names below are the JSON keys it writes (Ques_Id, Answer_Code, chle ...).
 */
public class ExamPaper {

    public static class Question {
        /** 题型，如 "单选题" */
        private String Ques_Type;
        private String Ques_Code;
        /** 题干 */
        private String Ques_Name;
        /** 正确选项的字母 */
        private String Answer;
        private int Ques_Id;
        /** 选项 */
        private List<Answer> chle;
        /**
         * 作答状态：0 未作答，1 已作答。A public field with no accessors; it starts at 0.
         */
        public int que_state;

        public String getQuesType() {
            return Ques_Type;
        }

        public String getQuesCode() {
            return Ques_Code;
        }

        public String getQuesName() {
            return Ques_Name;
        }

        public String getAnswer() {
            return Answer;
        }

        public int getQuesId() {
            return Ques_Id;
        }

        public List<Answer> getAnswers() {
            return chle;
        }

        /**
         * One option as the option list shows it: label, text, optional image.
         */
        public static class AnswerItem {
            /**
             * 选中状态：0 未选，1 已选。A public field with no accessors; it starts at 0.
             */
            public int ans_state;
            private String label;
            private String content;
            private String image;
            /** contains "1" when the option is shown as an image */
            private String optionFlag;

            public String getLabel() {
                return label;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getOptionFlag() {
                return optionFlag;
            }
        }

        /**
         * One option of a question as OnlineExamActivity writes it; its letter is the label and its
         * text the content.
         */
        public static class Answer extends AnswerItem {
            private int Ques_Id;
            private int Answer_Id;
            /** 选项字母 A-D */
            private String Answer_Code;
            private String Answer_Content;

            public String getAnswerCode() {
                return Answer_Code;
            }

            @Override
            public String getLabel() {
                return Answer_Code;
            }

            @Override
            public String getContent() {
                return Answer_Content;
            }
        }
    }
}
