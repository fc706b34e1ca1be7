package app.model;

public final class TextResult {

    private TextContent text;

    public TextContent getText() {
        return text;
    }

    public void setText(TextContent text) {
        this.text = text;
    }

    public static class TextContent {

        private String content;
        private String id;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Only setId returns this, so in a chain setContent must be the last call.
         */
        public TextContent setId(String id) {
            this.id = id;
            return this;
        }

    }

}
