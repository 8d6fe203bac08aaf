/*
 * Plain pair of an int service code and a generic body, with getters and setters and no checks.
 */
package consumer.ttpc.com.httpmodule.bean;

/**
 * A request that carries its own service code beside its body.
 */
public class HttpCoreBaseRequest<T> {
    private int code;
    private T requestBody;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public T getRequestBody() { return requestBody; }
    public void setRequestBody(T requestBody) { this.requestBody = requestBody; }
}
