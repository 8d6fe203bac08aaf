package com.dortatia.sqflite.f;

/** An operation read from its arguments, whose outcome goes to its result holder (k). */
public abstract class a implements g_2 {
    public abstract <T> T c(String key);

    public abstract g_2 k();

    /** Whether the caller asked for no result. */
    public boolean e() {
        return Boolean.TRUE.equals(c("noResult"));
    }

    @Override
    public void a(Object result) {
        k().a(result);
    }

    @Override
    public void b(String errorCode, String errorMessage, Object errorData) {
        k().b(errorCode, errorMessage, errorData);
    }
}
