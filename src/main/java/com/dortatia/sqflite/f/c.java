package com.dortatia.sqflite.f;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one operation's arguments in a map and keeps its outcome in the inner recorder, not in a
 * channel, so the caller can collect results afterwards.
 */
public class c extends com.dortatia.sqflite.f.a {
    final Map<String, Object> a;
    final boolean c;
    final a b = new a();

    public c(Map<String, Object> arguments, boolean continueOnError) {
      this.a = arguments;
      this.c = continueOnError;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T c(String key) {
      // Unchecked cast. A key holding another type fails with ClassCastException where the caller
      // uses the value, not here. A missing key gives null.
      return (T) a.get(key);
    }

    @Override
    public boolean e() {
      return c;
    }

    @Override
    public g_2 k() {
      return b;
    }

    // Name of the method stored in the arguments
    public String l() {
      return (String)a.get("method");
    }

    // Wraps the recorded error as {"error": {"code", "message", "data"}}
    public Map<String, Object> m() {
      Map<String, Object> response = new HashMap<>();
      Map<String, Object> error = new HashMap<>();
      // Fields that b() never set stay null, so asking for an error that was never recorded yields
      // null entries.
      error.put("code", b.b);
      error.put("message", b.c);
      error.put("data", b.d);
      response.put("error", error);
      return response;
    }

    // Wraps the recorded value as {"result": value}
    public Map<String, Object> n() {
      Map<String, Object> response = new HashMap<>();
      response.put("result", b.a);
      return response;
    }

    // Forwards the recorded error to the channel result
    public void o(MethodChannel.Result channelResult) {
      channelResult.error(b.b, b.c, b.d);
    }

    // Adds the error response unless the flag is set
    public void p(List<Map<String, Object>> list) {
      if (!e()) {
        list.add(m());
      }
    }

    // Adds the success response unless the flag is set
    public void q(List<Map<String, Object>> list) {
      if (!e()) {
        list.add(n());
      }
    }

    // Records the outcome instead of sending it
    public class a implements g_2 {
      Object a;

      String b;
      String c;
      Object d;

      @Override
      public void a(Object value) {
        this.a = value;
      }

      @Override
      public void b(String errorCode, String errorMessage, Object errorData) {
        // A later call overwrites the earlier error. Nothing clears the value set by a(), so a
        // value and an error can both be present.
        this.b = errorCode;
        this.c = errorMessage;
        this.d = errorData;
      }
    }
  }
