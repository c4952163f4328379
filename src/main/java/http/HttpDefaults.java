package http;

public final class HttpDefaults {
    public static final String DEFAULT = "";

    private HttpDefaults() {
    }
}
