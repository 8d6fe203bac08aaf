/*
 * Wraps one Retrofit Call. launch registers the task with HttpTaskManager under its target and
 * enqueues the call. Either callback posts to the main thread, unregisters the task and, unless it
 * was canceled, hands the answer to the optional Processor and then to the listener. cancel acts
 * on the same Call, so an answer that has arrived but not yet run is dropped.
 */
package consumer.ttpc.com.httpmodule.httpcore;

import android.os.Handler;
import android.os.Looper;

import consumer.ttpc.com.httpmodule.exception.BaseHttpException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One call of an API interface. launch sends it and answers the listener on the main thread; the
 * target is the screen or view model it belongs to, whose end cancels it (HttpTaskManager).
 */
public class HttpTask<T, E> {
    /**
     * Shared by all tasks, so every listener call runs as a message on the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Call<T> call;
    /**
     * Optional; set by process before launch and read when a success answer runs.
     */
    private Processor<T> processor;

    /** Receives each successful answer before the listener does. */
    public interface Processor<T> {
        void process(Answer<T> response);
    }

    /** A successful answer as the call received it. */
    public static class Answer<T> {
        private final T origResp;

        Answer(T origResp) {
            this.origResp = origResp;
        }

        public T getOrigResp() {
            return origResp;
        }
    }

    public HttpTask(Call<T> call) {
        this.call = call;
    }

    public HttpTask<T, E> process(Processor<T> processor) {
        this.processor = processor;
        return this;
    }

    public void launch(final Object target, final HttpListener<T, E> listener) {
        // Registered before enqueue, so a target that ends while the call is in flight can cancel
        // it; a null target is not tracked. Retrofit allows one enqueue per Call, so a task can be
        // launched only once.
        HttpTaskManager.getInstance().add(target, this);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        HttpTaskManager.getInstance().remove(target, HttpTask.this);
                        // The task is unregistered above in every case; a task canceled before
                        // this message runs gets no callback, not even onFinal.
                        if (call.isCanceled() || listener == null) return;
                        if (response.isSuccessful()) {
                            if (processor != null) processor.process(new Answer<>(response.body()));
                            listener.onSuccess(response.body());
                        } else {
                            // A non-2xx status, e.g. 404, reaches onError as code 404 with null
                            // data and the status message; no body is read.
                            listener.onError(response.code(), null, response.message());
                        }
                        listener.onFinal();
                    }
                });
            }

            @Override
            public void onFailure(Call<T> c, final Throwable t) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        HttpTaskManager.getInstance().remove(target, HttpTask.this);
                        if (call.isCanceled() || listener == null) return;
                        if (t instanceof BaseHttpException) {
                            BaseHttpException e = (BaseHttpException) t;
                            int code;
                            try {
                                // A numeric code passes through, e.g. "1001" gives 1001; other
                                // text such as "E01" gives -1, the same code as any other
                                // throwable.
                                code = Integer.parseInt(e.getCode());
                            } catch (NumberFormatException nfe) {
                                code = -1;
                            }
                            listener.onError(code, null, e.getErrorMessage());
                        } else {
                            listener.onError(-1, null, t.getMessage());
                        }
                        listener.onFinal();
                    }
                });
            }
        });
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
