/*
 * Caches string response bodies on disk in a DiskLruCache, keyed by an MD5 hash of the request URL
 * plus two form fields, with an optional expiry age. Each entry holds two files: the write time as
 * an 8-byte long and the body as UTF-8 text. put records the current time alongside the body. get
 * reads both back, checks the age against expirTime through checkExpirTime, and hands the body to
 * an ObjectConverter. A single shared instance lives in internalCache and is replaced each time
 * one of the initInternalCache overloads runs.
 */
package consumer.ttpc.com.httpmodule.httpcore.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

public final class Cache implements Closeable, Flushable {

  /**
   * Stays null until an initInternalCache overload runs; every later call replaces it without
   * closing the previous cache.
   */
  public static Cache internalCache;

  public static Cache InternalCache(){
    return internalCache;
  }

  /**
   * Uses -1 as the expiry, which checkExpirTime treats as "never expires".
   */
  public static Cache initInternalCache(File dir, long maxSize){
    return internalCache = new Cache(dir,maxSize,-1);
  }

  /**
   * The timeout is converted to milliseconds, so TimeUnit.MINUTES with 10 gives an expirTime of
   * 600000.
   */
  public static Cache initInternalCache(File dir, long maxSize, TimeUnit timeUnit ,int timeout){
    return internalCache = new Cache(dir,maxSize,timeUnit.toMillis(timeout));
  }
  //版本号
  private static final int VERSION = 2;
  /**
   * Index of the file holding the write timestamp; ENTRY_BODY is the index of the body file, and
   * ENTRY_COUNT tells DiskLruCache that each entry has two files.
   */
  private static final int ENTRY_METADATA = 0;
  private static final int ENTRY_BODY = 1;
  private static final int ENTRY_COUNT = 2;
  //过期时间
  private long expirTime;

  final DiskLruCache cache;

  /** Create a cache of at most {@code maxSize} bytes in {@code directory}. */
  Cache(File directory, long maxSize, long expirTime) {
    // DiskLruCache discards existing entries when the stored app version differs from VERSION.
    cache = DiskLruCache.create(FileSystem.SYSTEM, directory, VERSION, ENTRY_COUNT, maxSize);
    this.expirTime=expirTime;
  }

  /**
   * A key exists only for a FormBody with at least four fields; the MD5 hex covers the URL,
   * encoded field 3 and encoded field 0. Any other body, including none, yields null, and get, put
   * and remove then do nothing.
   */
  public static String key(Request request) {
    String md5Str = null;
    String mUrl = request.url().toString();
    RequestBody body = request.body();
    if (body instanceof FormBody) {
      FormBody formBody = (FormBody) body;
      int size = formBody.size();
      if (size>3){
        String charset = formBody.encodedValue(0);
        String code = formBody.encodedValue(3);
        md5Str = ByteString.encodeUtf8(String.format("%s?code=%s&body=%s",mUrl,code,charset)).md5().hex();
        return md5Str;
      }else{
        return null;
      }
    }
    return md5Str;
  }

  @Nullable
  public  <T> T get(Request request,ObjectConverter<T> objectConverter) {
    DiskLruCache.Snapshot snapshot = null;
    try {
      String key = key(request);
      if (key==null){
        return null;
      }
      snapshot = cache.get(key);
      if (snapshot == null) {
        return null;
      }
      Entry entry = new Entry(snapshot);
      // Despite its name, this holds the entry's age in milliseconds, not the clock time.
      long currentTimeMillis = System.currentTimeMillis() - entry.time;
      if (checkExpirTime(currentTimeMillis)){
        return objectConverter.stringToObj(entry.body);
      }else{
        return null;
      }
    } catch (Exception e) {
      return null;
    }finally {
      // The snapshot is closed on every path, including the early returns where it is still null.
      Util.closeQuietly(snapshot);
    }
  }

  /**
   * Takes an age in milliseconds. With expirTime 60000, an age of 59999 is still fresh, while
   * 60000 is expired. An expirTime of -1 accepts any age.
   */
  public boolean checkExpirTime(long time){
    if(expirTime==-1){
      return true;
    }else{
      if (time>=expirTime){
        return false;
      }else {
        return true;
      }
    }
  }

  public boolean isClosed(){
    return cache.isClosed();
  }

  /**
   * Aborting discards the half-written files of an edit, so a failed put leaves any earlier entry
   * for the key unchanged.
   */
  private void abortQuietly( @Nullable DiskLruCache.Editor editor) {
    try {
      if (editor != null) editor.abort();
    } catch (IOException ignored) {
    }
  }

  @Nullable
  public boolean put(Request request, String body) {
    if (request == null||TextUtils.isEmpty(body)) return false;

    DiskLruCache.Editor editor = null;
    try {
      String key = key(request);
      if (key==null){
        return false;
      }
      editor = cache.edit(key);
      if (editor == null) {
        return false;
      }
      BufferedSink sink = Okio.buffer(editor.newSink(ENTRY_METADATA));
      // This long is read back with readLong in Entry, so both sides must keep the same 8-byte
      // format.
      sink.writeLong(System.currentTimeMillis());
      Util.closeQuietly(sink);

      BufferedSink bodySink = Okio.buffer(editor.newSink(ENTRY_BODY));
      bodySink.writeUtf8(body);
      Util.closeQuietly(bodySink);
      // Neither file becomes visible to get until the commit succeeds.
      editor.commit();
      return  true;
    } catch (IOException e) {
      abortQuietly(editor);
        return false;
    }
  }

  public void remove(Request request) throws IOException {
    String key = key(request);
    if (key != null) {
      cache.remove(key);
    }
  }

  public void evictAll() throws IOException {
    cache.evictAll();
  }

  public void initialize() throws IOException {
    cache.initialize();
  }

  public void delete() throws IOException {
    cache.delete();
  }

  @Override public void flush() throws IOException {
    cache.flush();
  }

  @Override public void close() throws IOException {
    cache.close();
  }

  public File directory() {
    return cache.getDirectory();
  }

  public long maxSize() {
    return cache.getMaxSize();
  }

  public long size() throws IOException {
    return cache.size();
  }

  public long getExpirTime() {
    return expirTime;
  }

  /**
   * Reads one committed entry fully into memory: the timestamp from the metadata file and the
   * whole body as a UTF-8 string.
   */
  private static final class Entry {
    String body;
    long time;

    public Entry(DiskLruCache.Snapshot snapshot) throws IOException{
      //metadata storage
      Source source = snapshot.getSource(ENTRY_METADATA);
      time = Okio.buffer(source).readLong();
      //Body storage
      Source bodySource = snapshot.getSource(ENTRY_BODY);
      body = Okio.buffer(bodySource).readUtf8();
      // These close only the individual sources; the snapshot itself is closed by get.
      Util.closeQuietly(source);
      Util.closeQuietly(bodySource);
    }
  }
}
