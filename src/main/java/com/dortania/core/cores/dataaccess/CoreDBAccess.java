/*
 * Base for database access objects that share one CoreDBHelper. initDB must run before the first
 * instance is built, because the constructor hands the statically stored context, name and version
 * to the helper's singleton factory. Each instance takes a read or write connection for the
 * current thread. If opening it upgraded the database, the instance that sees the flag first
 * clears it and runs the subclass's updateDatabaseFile. closeDataBase releases the same kind of
 * connection, and for a write connection this also frees the helper's lock.
 */
package com.dortania.core.cores.dataaccess;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortania.core.cores.utils.CoreFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

abstract class CoreDBAccess {
    private CoreDBHelper helper = null;
    protected SQLiteDatabase connection = null;
    private static Context appContext;
    private static String name;
    private static int version;
    private boolean read;

    public CoreDBAccess(boolean read) {
        //使用单粒模式的helper管理器
        helper = CoreDBHelper.shareInstance(appContext, name, version);
        this.read = read;
        if (read) {
            connection = helper.getReadConnection();
            // The flag is set inside the open call above, so it must be checked afterwards;
            // clearing it before updateDatabaseFile keeps later instances from running the update
            // again.
            if (helper.databaseUpdated) {
                helper.databaseUpdated = false;
                this.updateDatabaseFile();
            }
        } else {
            connection = helper.getWriteConnection();
            if (helper.databaseUpdated) {
                helper.databaseUpdated = false;
                this.updateDatabaseFile();
            }
        }
    }

    public abstract void updateDatabaseFile();

    public static void initDB(Context context, String dbName, int version) {
        appContext = context;
        name = dbName;
        CoreDBAccess.version = version;

    }

    public void closeDataBase() {
        helper.close(read);
    }

    private static final String ERROR = "dbError";
    private static final String LOG = "dbLog";

    /**
     * Seeds the database file from a raw resource, writing it only when no file with that name
     * exists yet.
     */
    public static void copyDatabaseFile(int rawId) {
        String databasePath = CoreFileUtil.getDataBasePath(appContext);
        File path = new File(databasePath);

        if (!path.exists()) {
            try {
                path.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File dbPath = new File(path, name);
        try {
            if (dbPath.exists()) {
                return;
            }
            dbPath.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        try {
            InputStream inputStream = appContext.getResources().openRawResource(rawId);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);//将rawId的数据放入buffer中
            inputStream.close();
            FileOutputStream fos = new FileOutputStream(dbPath);
            fos.write(buffer);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the half-written file lets a later call try the copy again instead of
            // stopping at the exists check.
            dbPath.delete();
        }
    }

    /**
     * Returns false only when there is no connection; a failing statement throws after
     * endTransaction rolls it back.
     */
    public boolean executeSQL(String sql) {
        if (this.connection != null) {
            this.connection.beginTransaction();
            try {
                this.connection.execSQL(sql);
                this.connection.setTransactionSuccessful();
            } finally {
                this.connection.endTransaction();
            }
            return true;
        }
        return false;
    }

    public int queryTableNumbers() {
        int numbers = 0;
        if (this.connection != null) {
            Cursor cursor =
                    this.connection.rawQuery("select count(*) from sqlite_master where type='table'", null);
            while (cursor.moveToNext()) {
                numbers = cursor.getInt(0);// 获取第一列的值,第一列的索引从0开始
            }
            cursor.close();
        }
        return numbers;
    }

    public int queryRowsInTable(String tableName) {
        int numbers = 0;
        Cursor cursor =
                this.connection.rawQuery("select * from " + tableName, null);
        while (cursor.moveToNext()) {
            numbers++;
        }
        cursor.close();
        return numbers;
    }

}
