/*
 * HttpTask passes as code the HTTP status or a parsed error code, or -1 when neither is numeric,
 * and passes null as data.
 */
package consumer.ttpc.com.httpmodule.httpcore;

/**
 * The answer of one request, on the main thread: onSuccess or onError, then onFinal.
 */
public interface HttpListener<T, E> {
    void onSuccess(T data);

    void onError(int code, E data, String message);

    void onFinal();
}
