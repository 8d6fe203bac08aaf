/*
 * Fixes the error type to Object; HttpCallAdapterFactory builds it for methods that return
 * HttpSuccessTask.
 */
package consumer.ttpc.com.httpmodule.httpcore;

import retrofit2.Call;

/** A call whose error carries no body. */
public class HttpSuccessTask<T> extends HttpTask<T, Object> {
    public HttpSuccessTask(Call<T> call) {
        super(call);
    }
}
