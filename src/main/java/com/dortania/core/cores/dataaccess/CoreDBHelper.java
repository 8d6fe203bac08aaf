/*
 * Process-wide singleton that gives each thread its own SQLiteOpenHelper for reading and another
 * for writing, kept in ThreadLocals. Taking a write connection also takes a static ReentrantLock,
 * so writers on different threads run one at a time until close(false) releases the lock. Both
 * helpers' onUpgrade set databaseUpdated when the stored version is lower than the requested one,
 * and CoreDBAccess reads and clears that flag. onCreate is empty, so a newly created file gets no
 * tables from this class.
 */
package com.dortania.core.cores.dataaccess;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantLock;

public class CoreDBHelper {
    private static ReentrantLock mLock = new ReentrantLock();
    private ThreadLocal<SQLiteOpenHelper> readHelper = new ThreadLocal<>();
    private ThreadLocal<SQLiteOpenHelper> writeHelper = new ThreadLocal<>();
    //单例模式的对象
    private static CoreDBHelper coreDbHelper;
    private Context appContext = null;
    private String databaseName = null;
    private int databaseVersion = 0;
    /**
     * Public and shared by all threads; written by onUpgrade here and cleared by callers.
     */
    public boolean databaseUpdated = false;

    public CoreDBHelper(Context context, String name, int version) {
        this.appContext = context;
        this.databaseName = name;
        this.databaseVersion = version;
    }

    /**
     * Arguments count only on the first call: after a first call with version 2, a later call with
     * version 3 still returns the helper built for 2.
     */
    public static synchronized CoreDBHelper shareInstance(Context context, String name, int version) {
        if (coreDbHelper == null) {
            coreDbHelper = new CoreDBHelper(context, name, version);
        }
        return coreDbHelper;
    }

    /**
     * Closes only the calling thread's read or write helper, as read says. Unlocking happens only
     * when the write helper is closed.
     */
    public void close(boolean read) {
        final SQLiteOpenHelper mWriteHelper = read ? null : writeHelper.get();
        final SQLiteOpenHelper mReadHelper = read ? readHelper.get() : null;
        if (mWriteHelper != null) {
            mWriteHelper.close();
            // isLocked is true whichever thread holds the lock, and unlock from a thread that does
            // not hold it throws, which the catch absorbs.
            if (mLock.isLocked()) {
                try {
                    mLock.unlock();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (mReadHelper != null) {
            mReadHelper.close();
        }
    }

    public SQLiteDatabase getReadConnection() {
        SQLiteOpenHelper mReadHelper = readHelper.get();
        try {
            if (mReadHelper == null) {
                mReadHelper = new SQLiteOpenHelper(this.appContext, this.databaseName, null,
                        this.databaseVersion) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        if (newVersion > oldVersion)
                            CoreDBHelper.this.databaseUpdated = true;
                        else
                            CoreDBHelper.this.databaseUpdated = false;
                    }
                };
                readHelper.set(mReadHelper);
            }
            // Opening the file is what triggers onUpgrade; any failure is printed and turns into a
            // null connection.
            return mReadHelper.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public SQLiteDatabase getWriteConnection() {
        // The lock stays held after this method returns, even if opening fails, until the same
        // thread calls close(false).
        mLock.lock();
        SQLiteOpenHelper mWriteHelper = writeHelper.get();
        SQLiteDatabase writeDb = null;
        try {
            if (mWriteHelper == null) {
                mWriteHelper = new SQLiteOpenHelper(this.appContext, this.databaseName, null,
                        this.databaseVersion) {

                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        if (newVersion > oldVersion)
                            CoreDBHelper.this.databaseUpdated = true;
                        else
                            CoreDBHelper.this.databaseUpdated = false;
                    }

                };
                writeHelper.set(mWriteHelper);
            }
            writeDb = mWriteHelper.getWritableDatabase();
            // Write-ahead logging lets readers on other connections keep reading while a write is
            // in progress.
            writeDb.enableWriteAheadLogging();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return writeDb;
    }
}
