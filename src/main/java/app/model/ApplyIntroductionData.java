/*
 * Wraps a single ApplyIntroductionItem under applyIntroduction. The item carries three strings,
 * both levels are null until set, and the setters at both levels return void.
 */
package app.model;

public final class ApplyIntroductionData {

    private ApplyIntroductionItem applyIntroduction;

    public ApplyIntroductionItem getApplyIntroduction() {
        return applyIntroduction;
    }

    public void setApplyIntroduction(ApplyIntroductionItem applyIntroduction) {
        this.applyIntroduction = applyIntroduction;
    }

    /**
     * Static nested class, so items can be created without an outer instance.
     */
    public static class ApplyIntroductionItem {
        /**
         * 申请说明
         */
        private String applyIntroduction;
        /**
         * 价格
         */
        private String price;
        private String content;

        public String getApplyIntroduction() {
            return applyIntroduction;
        }

        /**
         * price is text, so a caller doing arithmetic must parse it and handle a failed parse.
         */
        public String getPrice() {
            return price;
        }

        public void setApplyIntroduction(String applyIntroduction) {
            this.applyIntroduction = applyIntroduction;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
