/*
 * Supplies the retryWhen function for RxJava 1 requests. Each upstream error is paired with its
 * attempt number. Connection errors, socket timeouts and timeouts are retried after a fixed delay
 * until count retries have been used. Any other error, or an error past the limit, is passed
 * downstream.
 */
package consumer.ttpc.com.httpmodule.httpcore.exception;

import consumer.ttpc.com.httpmodule.config.BlueLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {
  /**
   * These defaults apply to the no-argument constructor: 5 retries, 5000 ms apart.
   */
  private int count = 5;
  private long delay = 5000;
  private class Wrapper{
    private int index;
    private Throwable throwable;

    public Wrapper(Throwable throwable, int index) {
      this.index = index;
      this.throwable = throwable;
    }
  }

  public RetryWhenNetworkException(int count,long delay){
    this.count=count;
    this.delay=delay;
  }

  public RetryWhenNetworkException(){

  }

  @Override public Observable<?> call(Observable<? extends Throwable> attempts) {
    // Pair each error with its attempt number; retry network errors after a delay until the limit is reached
    return attempts.zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, Wrapper>() {
      @Override public Wrapper call(Throwable throwable, Integer integer) {
        return new Wrapper(throwable, integer);
      }
    }).flatMap(new Func1<Wrapper, Observable<?>>() {
      @Override public Observable<?> call(Wrapper wrapper) {
        if ((wrapper.throwable instanceof ConnectException
            || wrapper.throwable instanceof SocketTimeoutException
            || wrapper.throwable instanceof TimeoutException)&& wrapper.index<count+1 ) {
          BlueLog.e("tag","retry---->" + wrapper.index);
          BlueLog.e("tag","retry---->" + wrapper.throwable.getMessage());
          // The timer's single emission is what tells retryWhen to resubscribe to the source.
          return Observable.timer(delay, TimeUnit.MILLISECONDS);
        }
        // Emitting the error ends the retry sequence, and the original throwable reaches the
        // subscriber.
        return Observable.error(wrapper.throwable);
      }
    });
  }
}
