package com.dortatia.sqflite.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A batch operation records its outcome in its map forms; a method-call operation answers its channel. */
public class OperationTest {
    @Test
    public void batchOperationRecordsSuccessAndErrorUnlessItContinuesOnError() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("method", "insert");
        c operation = new c(arguments, false);
        assertEquals("insert", operation.l());
        List<Map<String, Object>> results = new ArrayList<>();
        operation.a(3);
        operation.q(results);
        operation.b("sqlite_error", "no such table", "INSERT");
        operation.p(results);
        assertEquals(Collections.singletonMap("result", 3), results.get(0));
        Map<?, ?> error = (Map<?, ?>) results.get(1).get("error");
        assertEquals("sqlite_error", error.get("code"));
        assertEquals("no such table", error.get("message"));
        assertEquals("INSERT", error.get("data"));

        c continuing = new c(arguments, true);
        continuing.a(4);
        continuing.q(results);
        assertEquals(2, results.size());
    }

    @Test
    public void methodCallOperationReadsItsArgumentsAndAnswersTheChannel() {
        List<Object> answers = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                answers.add(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add(errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
            }
        };
        e_2 operation = new e_2(new MethodCall("query", Collections.singletonMap("sql", "SELECT 1")), result);
        assertEquals("SELECT 1", operation.c("sql"));
        assertFalse(operation.e());
        operation.a(1);
        operation.b("sqlite_error", "closed", null);
        assertEquals(2, answers.size());
        assertEquals(1, answers.get(0));
        assertEquals("sqlite_error closed", answers.get(1));
    }
}
