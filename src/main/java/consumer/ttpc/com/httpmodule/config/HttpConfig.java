/*
 * Static holder of module settings: the host lookup, the rewriting of fixed server addresses onto
 * that host, the two user ids (never null, since null setters store an empty string), and a
 * timeout fixed at 15.
 */
package consumer.ttpc.com.httpmodule.config;

/**
 * Settings of the HTTP module. Every server the app talks to is reached through getHost(): the
 * system property consumerspeed.host, by default the stub server on this machine.
 */
public class HttpConfig {
    public static final String IS_PLAINTEXT = "IS_PLAINTEXT";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8731/";
    private static String uuUserId = "";
    private static String ttpUid = "";
    private static int timeOut = 15;

    public static String getHost() {
        String host = System.getProperty("consumerspeed.host", DEFAULT_HOST);
        // Ensures exactly one trailing slash is present, so resolve can append a path directly.
        return host.endsWith("/") ? host : host + "/";
    }

    /** A fixed server address of the code, pointed at getHost() with its path kept. */
    public static String resolve(String url) {
        // Strips a lowercase scheme, the authority and one following slash. A URL with an
        // uppercase scheme or no scheme is kept whole and appended to the host as it is.
        String path = url.replaceFirst("^[a-z]+://[^/]*/?", "");
        return getHost() + path;
    }

    public static String getUuUserId() { return uuUserId; }
    public static void setUuUserId(String id) { uuUserId = id == null ? "" : id; }
    public static String getTtpUid() { return ttpUid; }
    public static void setTtpUid(String id) { ttpUid = id == null ? "" : id; }
    public static int getTimeOut() { return timeOut; }
}
