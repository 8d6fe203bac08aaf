/*
 * Exercises CoreDBAccess through a minimal subclass. initDB names the database file and its
 * version, and each new instance opens it for reading or for writing. The tests create a table and
 * count tables and rows. They check that a failing statement throws and leaves no transaction
 * open, that closing a reader leaves a writer usable, and that a failed copy leaves no empty
 * database file.
 */
package com.dortania.core.cores.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteException;

import com.dortania.core.cores.utils.CoreFileUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A data-access class as the framework's callers write one: opened through initDB and the helper. */
@RunWith(RobolectricTestRunner.class)
public class CoreDBAccessTest {
    /**
     * Adds only a no-op updateDatabaseFile. The constructor flag is passed through: true for the
     * reader, false for the writer.
     */
    static class CityAccess extends CoreDBAccess {
        CityAccess(boolean read) {
            super(read);
        }

        @Override
        public void updateDatabaseFile() {
        }
    }

    @Test
    public void createsTheDatabaseRunsStatementsAndCounts() {
        CoreDBAccess.initDB(RuntimeEnvironment.getApplication(), "core_test.db", 1);
        CityAccess access = new CityAccess(false);
        // Counted before the create, so the assertion does not depend on tables the helper made
        // itself.
        int tables = access.queryTableNumbers();
        assertTrue(access.executeSQL("create table city (name text)"));
        // A separate reader instance sees one more table than before.
        assertEquals(tables + 1, new CityAccess(true).queryTableNumbers());
        access.executeSQL("insert into city values ('上海')");
        access.executeSQL("insert into city values ('北京')");
        assertEquals(2, access.queryRowsInTable("city"));
        access.closeDataBase();
    }

    @Test
    public void aFailedStatementEndsItsTransactionAndClosingAReaderKeepsTheWriterOpen() {
        CoreDBAccess.initDB(RuntimeEnvironment.getApplication(), "core_test.db", 1);
        CityAccess writer = new CityAccess(false);
        writer.executeSQL("create table if not exists town (name text)");
        // executeSQL lets the SQLiteException through to the caller instead of returning false.
        assertThrows(SQLiteException.class, () -> writer.executeSQL("insert into missing values ('杭州')"));
        // The failed statement left no transaction open on the writer's connection.
        assertFalse(writer.connection.inTransaction());
        new CityAccess(true).closeDataBase();
        // The writer still runs statements after the reader was closed.
        assertTrue(writer.executeSQL("insert into town values ('杭州')"));
        writer.closeDataBase();
    }

    @Test
    public void aCopyThatFailsLeavesNoEmptyDatabase() {
        CoreDBAccess.initDB(RuntimeEnvironment.getApplication(), "copied.db", 1);
        // This copy fails, and the check below is that no database file was left behind.
        CoreDBAccess.copyDatabaseFile(0);
        assertFalse(new File(CoreFileUtil.getDataBasePath(RuntimeEnvironment.getApplication()), "copied.db").exists());
    }
}
