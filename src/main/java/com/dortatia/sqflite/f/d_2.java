package com.dortatia.sqflite.f;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the channel result directly. d() and f() return the database and transaction flag given
 * at construction, and f() may return null.
 */
public class d_2 extends b {
    private final io.flutter.plugin.common.MethodChannel.Result b;
    private final com.dortatia.sqflite.d_2 a;
    private final Boolean c;

    public d_2(MethodChannel.Result result, com.dortatia.sqflite.d_2 database, Boolean inTransaction) {
        this.b = result;
        this.a = database;
        this.c = inTransaction;
    }

    @Override
    public void a(Object result) {
        this.b.success(result);
    }

    @Override
    public void b(String errorCode, String errorMessage, Object errorData) {
        b.error(errorCode, errorMessage, errorData);
    }

    @Override
    public com.dortatia.sqflite.d_2 d() {
        return a;
    }

    @Override
    public <T> T c(String key) {
        // Always null, because this variant carries no arguments.
        return null;
    }

    @Override
    public Boolean f() {
        return c;
    }
}
