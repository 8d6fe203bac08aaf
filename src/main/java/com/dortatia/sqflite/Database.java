package com.dortatia.sqflite;

/** The database an operation runs on; operations only hand it on. */
public class Database {
}
