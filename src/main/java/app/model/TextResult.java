/*
 * Holds two TextContent objects, one in content and one in text, and uses the same class for both
 * slots. Each TextContent in turn has content and text strings plus an id, so names repeat one
 * level down: getContent().getContent() and getText().getText() read different objects.
 */
package app.model;

public final class TextResult {

    private TextContent content;
    private TextContent text;

    public TextContent getContent() {
        return content;
    }

    public TextContent getText() {
        return text;
    }

    public void setContent(TextContent content) {
        this.content = content;
    }

    public void setText(TextContent text) {
        this.text = text;
    }

    /**
     * Only setId returns this. setText and setContent return void, so setId can begin a chain but
     * nothing can follow setText or setContent.
     */
    public static class TextContent {

        private String content;
        private String id;
        private String text;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The one chainable setter here, as in new TextContent().setId(a).setText(b).
         */
        public TextContent setId(String id) {
            this.id = id;
            return this;
        }

    }

}
