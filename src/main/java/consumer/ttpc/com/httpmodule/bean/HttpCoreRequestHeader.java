/*
 * Header whose code, time and user ids are fixed when it is created; the sign is set later through
 * its setter.
 */
package consumer.ttpc.com.httpmodule.bean;

import consumer.ttpc.com.httpmodule.config.HttpConfig;

/**
 * The signed header sent in the form field Ttp: service code, time, user ids and signature.
 */
public class HttpCoreRequestHeader {
    private final int code;
    private final long timestamp;
    private final String uuUserId;
    private final String ttpUid;
    private String sign;

    public HttpCoreRequestHeader(int code) {
        this.code = code;
        // Taken in milliseconds at construction, and the user ids are copied from HttpConfig now.
        // A header built long before sending therefore carries the older time and ids.
        this.timestamp = System.currentTimeMillis();
        this.uuUserId = HttpConfig.getUuUserId();
        this.ttpUid = HttpConfig.getTtpUid();
    }

    public int getCode() { return code; }
    public long getTimestamp() { return timestamp; }
    public String getUuUserId() { return uuUserId; }
    public String getTtpUid() { return ttpUid; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
