package com.dortatia.sqflite.f;

/** An operation: its arguments (c), the database it runs on (d), whether in a transaction (f), and its outcome. */
public abstract class b implements g_2 {
    public abstract <T> T c(String key);

    public abstract com.dortatia.sqflite.d_2 d();

    public abstract Boolean f();
}
