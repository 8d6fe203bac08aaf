package com.dortatia.sqflite.f;

/** Where an operation's outcome goes: a success value (a) or an error (b). */
public interface g_2 {
    void a(Object result);

    void b(String errorCode, String errorMessage, Object errorData);
}
