package headers;

public final class HeaderNames {
    private static final String[] KNOWN = {
        "Accept", "Authorization", "Content-Length", "Content-Type", "CSeq", "Public", "Range",
        "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"
    };

    private HeaderNames() {
    }

    /**
     * A known header name in its standard spelling, matched ignoring case ("cseq" gives "CSeq");
     * any other name comes back as it is.
     */
    public static String normalize(String name) {
        for (String known : KNOWN) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
