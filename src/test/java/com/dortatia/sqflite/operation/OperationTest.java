/*
 * Checks both operation kinds without a database. A BatchOperation holds a success or an error and
 * writes it into a caller's list of maps, unless its no-result flag is set. A MethodCallOperation
 * reads arguments from a MethodCall and forwards success and error to its MethodChannel.Result.
 */
package com.dortatia.sqflite.operation;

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
    public void batchOperationRecordsSuccessAndErrorUnlessItAsksForNoResult() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("method", "insert");
        // false is the no-result flag. With it off, handleSuccess appends {result: 3} and
        // handleErrorContinue appends a map whose "error" entry holds code, message and data.
        BatchOperation operation = new BatchOperation(arguments, false);
        assertEquals("insert", operation.getMethod());
        List<Map<String, Object>> results = new ArrayList<>();
        operation.success(3);
        operation.handleSuccess(results);
        operation.error("sqlite_error", "no such table", "INSERT");
        operation.handleErrorContinue(results);
        assertEquals(Collections.singletonMap("result", 3), results.get(0));
        Map<?, ?> error = (Map<?, ?>) results.get(1).get("error");
        assertEquals("sqlite_error", error.get("code"));
        assertEquals("no such table", error.get("message"));
        assertEquals("INSERT", error.get("data"));

        // Same arguments with the flag on: handleSuccess adds nothing, so the list keeps its two
        // earlier entries.
        BatchOperation silent = new BatchOperation(arguments, true);
        silent.success(4);
        silent.handleSuccess(results);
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
                // Joins code and message so that one list entry shows both. notImplemented adds
                // nothing.
                answers.add(errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
            }
        };
        MethodCallOperation operation = new MethodCallOperation(new MethodCall("query", Collections.singletonMap("sql", "SELECT 1")), result);
        assertEquals("SELECT 1", operation.getArgument("sql"));
        // The call's arguments hold only "sql", and getNoResult is false for them.
        assertFalse(operation.getNoResult());
        operation.success(1);
        operation.error("sqlite_error", "closed", null);
        // Both success and error reach the channel, in call order.
        assertEquals(2, answers.size());
        assertEquals(1, answers.get(0));
        assertEquals("sqlite_error closed", answers.get(1));
    }
}
