/*
 * Outcome sink implemented by operations and by their result holders, which forward or record the
 * calls.
 */
package com.dortatia.sqflite.operation;

/** Where an operation's outcome goes: a success value or an error. */
public interface OperationResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorData);
}
