/*
 * Reads arguments through getArgument and forwards success and error to whatever holder
 * getOperationResult returns. Subclasses therefore only choose where arguments come from and where
 * outcomes go.
 */
package com.dortatia.sqflite.operation;

/** An operation read from its arguments, whose outcome goes to its result holder. */
public abstract class BaseOperation implements OperationResult {
    public abstract <T> T getArgument(String key);

    public abstract OperationResult getOperationResult();

    /** Whether the caller asked for no result. */
    public boolean getNoResult() {
        // Boolean.TRUE.equals gives false for a missing argument instead of failing on null.
        return Boolean.TRUE.equals(getArgument("noResult"));
    }

    @Override
    public void success(Object result) {
        getOperationResult().success(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorData) {
        getOperationResult().error(errorCode, errorMessage, errorData);
    }
}
