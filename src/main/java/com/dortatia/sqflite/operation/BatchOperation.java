/*
 * Runs one operation of a batch. Its arguments come from a map, and its outcome is recorded in an
 * inner BatchOperationResult rather than sent. Once the operation has run, the caller picks a
 * handle method: handleSuccess or handleErrorContinue appends a response map to a shared list, and
 * handleError sends the recorded error to a channel result. The noResult flag given at
 * construction overrides the argument-based flag of BaseOperation and suppresses the list entries.
 */
package com.dortatia.sqflite.operation;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one operation's arguments in a map and keeps its outcome in the inner recorder, not in a
 * channel, so the caller can collect results afterwards.
 */
public class BatchOperation extends BaseOperation {
    final Map<String, Object> map;
    final boolean noResult;
    /**
     * Created together with the operation and returned by getOperationResult, so the inherited
     * success() and error() land here.
     */
    final BatchOperationResult operationResult = new BatchOperationResult();

    public BatchOperation(Map<String, Object> map, boolean noResult) {
      this.map = map;
      this.noResult = noResult;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getArgument(String key) {
      // Unchecked cast. A key holding another type fails with ClassCastException where the caller
      // uses the value, not here. A missing key gives null.
      return (T) map.get(key);
    }

    @Override
    public boolean getNoResult() {
      return noResult;
    }

    @Override
    public OperationResult getOperationResult() {
      return operationResult;
    }

    // Name of the method stored in the arguments
    public String getMethod() {
      // The cast fails with ClassCastException if the stored method is not a String; a missing
      // entry gives null.
      return (String)map.get("method");
    }

    // Wraps the recorded error as {"error": {"code", "message", "data"}}
    public Map<String, Object> getOperationError() {
      Map<String, Object> response = new HashMap<>();
      Map<String, Object> error = new HashMap<>();
      // Fields that error() never set stay null, so asking for an error that was never recorded
      // yields null entries.
      error.put("code", operationResult.errorCode);
      error.put("message", operationResult.errorMessage);
      error.put("data", operationResult.errorData);
      response.put("error", error);
      return response;
    }

    // Wraps the recorded value as {"result": value}
    public Map<String, Object> getOperationSuccessResult() {
      Map<String, Object> response = new HashMap<>();
      // A success with null and no success at all both give {"result": null}.
      response.put("result", operationResult.result);
      return response;
    }

    // Forwards the recorded error to the channel result
    public void handleError(MethodChannel.Result channelResult) {
      // Sends even when no error was recorded; all three values are then null.
      channelResult.error(operationResult.errorCode, operationResult.errorMessage, operationResult.errorData);
    }

    // Adds the error response unless the flag is set
    public void handleErrorContinue(List<Map<String, Object>> list) {
      if (!getNoResult()) {
        list.add(getOperationError());
      }
    }

    // Adds the success response unless the flag is set
    public void handleSuccess(List<Map<String, Object>> list) {
      if (!getNoResult()) {
        list.add(getOperationSuccessResult());
      }
    }

    // Records the outcome instead of sending it
    public class BatchOperationResult implements OperationResult {
      /**
       * Stays null until success() is called; a later success overwrites it.
       */
      Object result;

      String errorCode;
      String errorMessage;
      Object errorData;

      @Override
      public void success(Object value) {
        this.result = value;
      }

      @Override
      public void error(String errorCode, String errorMessage, Object errorData) {
        // A later call overwrites the earlier error. Nothing clears the value set by success(), so
        // a value and an error can both be present.
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorData = errorData;
      }
    }
  }
