/*
 * Keeps the code and the message as separate fields so callers can read each one; HttpTask turns
 * the code into an int.
 */
package consumer.ttpc.com.httpmodule.exception;

/**
 * A failed request: the server's or the transport's code and message.
 */
public class BaseHttpException extends RuntimeException {
    private final String code;
    private final String errorMessage;

    public BaseHttpException(String code, String errorMessage) {
        // The exception message joins both parts: code "500" and message "busy" give "500: busy".
        super(code + ": " + errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
