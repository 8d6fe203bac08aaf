/*
 * Abstract operation that is its own result holder and also reports a database and an
 * in-transaction flag, which is a Boolean and so can be null.
 */
package com.dortatia.sqflite.operation;

import com.dortatia.sqflite.Database;

/** An operation: its arguments, the database it runs on, whether in a transaction, and its outcome. */
public abstract class Operation implements OperationResult {
    public abstract <T> T getArgument(String key);

    public abstract Database getDatabase();

    public abstract Boolean getInTransaction();
}
