/*
 * Plain holder for the decoded envelope. BaseResponseConverter fills it with raw JSON elements,
 * treats a missing code as 200, and throws when the code is not 200.
 */
package consumer.ttpc.com.httpmodule.bean;

/**
 * The envelope of every answer: code 200 and the result, or another code with a message and an
 * optional error body.
 */
public class BaseResult<T, E> {
    private int code;
    private String message;
    private T result;
    private E error;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public T getResult() { return result; }
    public void setResult(T result) { this.result = result; }
    public E getError() { return error; }
    public void setError(E error) { this.error = error; }
}
