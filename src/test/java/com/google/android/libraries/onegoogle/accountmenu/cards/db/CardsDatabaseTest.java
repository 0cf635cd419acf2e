/*
 * Writes a row through one database instance and reads it back through a second instance built on
 * the same cards.db file, so both the row and the schema must survive a reopen.
 */
package com.google.android.libraries.onegoogle.accountmenu.cards.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DatabaseBuilder;
import unnamed.SqlQuery;
import unnamed.SqliteStatement;

@RunWith(RobolectricTestRunner.class)
public final class CardsDatabaseTest {
  private static CardsDatabase open() {
    DatabaseBuilder builder =
        new DatabaseBuilder(RuntimeEnvironment.getApplication(), CardsDatabase.class, "cards.db");
    // The test runs on the main thread, so queries there have to be allowed.
    builder.mainThreadQueriesAllowed = true;
    return (CardsDatabase) builder.build();
  }

  /** Created on first open; on reopen the identity hash and the table must validate. */
  @Test
  public void createsThenReopensWithRowKept() {
    SqliteStatement insert =
        open().compileStatement("INSERT INTO StorageCardDecorationState (accountName, state) VALUES (?, ?)");
    insert.bindString(1, "a@example.com");
    insert.bindBlob(2, new byte[] {7});
    insert.executeInsert();

    SqlQuery query = SqlQuery.acquire("SELECT state FROM StorageCardDecorationState WHERE accountName = ?", 1);
    query.bindString(1, "a@example.com");
    // Each open() builds a new instance, so finding byte 7 here shows that the first instance's
    // insert reached the file.
    try (Cursor cursor = open().query(query, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals(7, cursor.getBlob(0)[0]);
    }
  }
}
