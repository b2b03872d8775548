package t3.utils;

/**
 * Base addresses of the MongoDB manual's reference pages. Each ends in "/", so a page name can be
 * appended.
 */
public enum DocBase {
    METHOD_REFERENCE("https://www.mongodb.com/docs/manual/reference/method/"),
    STAGE_REFERENCE("https://www.mongodb.com/docs/manual/reference/operator/aggregation/");

    private final String url;

    private DocBase(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
