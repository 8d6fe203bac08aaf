package consumer.ttpc.com.httpmodule.httpcore.exception;

import consumer.ttpc.com.httpmodule.config.BlueLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k.d_2;
import k.n.f_2;
import k.n.g_2;

public class RetryWhenNetworkException implements f_2<d_2<? extends Throwable>, d_2<?>> {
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

  @Override public d_2<?> call(d_2<? extends Throwable> attempts) {
    // Pair each error with its attempt number; retry network errors after a delay until the limit is reached
    return attempts.J(d_2.p(1, count + 1), new g_2<Throwable, Integer, Wrapper>() {
      @Override public Wrapper call(Throwable throwable, Integer integer) {
        return new Wrapper(throwable, integer);
      }
    }).h(new f_2<Wrapper, d_2<?>>() {
      @Override public d_2<?> call(Wrapper wrapper) {
        if ((wrapper.throwable instanceof ConnectException
            || wrapper.throwable instanceof SocketTimeoutException
            || wrapper.throwable instanceof TimeoutException)&& wrapper.index<count+1 ) {
          BlueLog.e("tag","retry---->" + wrapper.index);
          BlueLog.e("tag","retry---->" + wrapper.throwable.getMessage());
          return d_2.C(delay, TimeUnit.MILLISECONDS);
        }
        return d_2.f(wrapper.throwable);
      }
    });
  }
}
