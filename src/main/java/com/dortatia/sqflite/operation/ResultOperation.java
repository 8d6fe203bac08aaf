/*
 * Operation built from a channel result, a database and a transaction flag. Success and error go
 * straight to the channel result, and the two getters hand back the constructor values unchanged.
 */
package com.dortatia.sqflite.operation;

import com.dortatia.sqflite.Database;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the channel result directly. getDatabase() and getInTransaction() return the database
 * and transaction flag given at construction, and getInTransaction() may return null.
 */
public class ResultOperation extends Operation {
    private final MethodChannel.Result result;
    private final Database database;
    /**
     * Boxed, so null is kept apart from false.
     */
    private final Boolean inTransaction;

    public ResultOperation(MethodChannel.Result result, Database database, Boolean inTransaction) {
        this.result = result;
        this.database = database;
        this.inTransaction = inTransaction;
    }

    @Override
    public void success(Object result) {
        // this.result is the channel result field; result is the value passed in.
        this.result.success(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorData) {
        result.error(errorCode, errorMessage, errorData);
    }

    @Override
    public Database getDatabase() {
        return database;
    }

    @Override
    public <T> T getArgument(String key) {
        // Always null, because this variant carries no arguments.
        return null;
    }

    @Override
    public Boolean getInTransaction() {
        return inTransaction;
    }
}
