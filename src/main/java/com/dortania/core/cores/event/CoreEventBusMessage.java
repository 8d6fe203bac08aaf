/*
 * Holds a code and text fixed at construction, plus a method name and request code attached later
 * through setRequest.
 */
package com.dortania.core.cores.event;

/**
 * A message on the core event bus: a code, its text and the request it belongs to.
 */
public class CoreEventBusMessage {
    private final String messageCode;
    private final String message;
    private String methodName;
    private int requestCode;

    public CoreEventBusMessage(String messageCode, String message) {
        this.messageCode = messageCode;
        this.message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Until this is called, getMethodName returns null and getRequestCode returns 0.
     * CoreEventCenter calls it only when the response carries a token object.
     */
    public void setRequest(String methodName, int requestCode) {
        this.methodName = methodName;
        this.requestCode = requestCode;
    }
}
