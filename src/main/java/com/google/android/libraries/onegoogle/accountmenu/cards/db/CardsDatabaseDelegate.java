/*
 * Creates, drops, opens and checks the cards database's schema, with 1 handed to the superclass.
 * createAllTables writes the StorageCardDecorationState table and a master row holding
 * IDENTITY_HASH. onValidateSchema rebuilds the expected table description and compares it with the
 * one read from the open database. dropAllTables and f each walk the database's callback list,
 * when it is set, calling one method on every callback.
 */
package com.google.android.libraries.onegoogle.accountmenu.cards.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import unnamed.Column;
import unnamed.Delegate;
import unnamed.SqliteStatement;
import unnamed.TableInfo;
import unnamed.ValidationResult;
import unnamed.ady;
import unnamed.gq;

/**
 * Schema of the cards database: one StorageCardDecorationState row per account, holding the
 * card's decoration state as stored bytes. The DDL and the expected TableInfo must agree.
 */
final class CardsDatabaseDelegate extends Delegate {
  private static final String IDENTITY_HASH = "229ed7836e051f4817f0dd6a6955ff87";

  private final CardsDatabase_Impl database;

  CardsDatabaseDelegate(CardsDatabase_Impl database) {
    super(1);
    this.database = database;
  }

  @Override
  public void createAllTables(ady db) {
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS `StorageCardDecorationState` (`accountName` TEXT NOT NULL,"
            + " `state` BLOB NOT NULL, PRIMARY KEY(`accountName`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    SqliteStatement master =
        db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
    // The single placeholder is bound at index 1. The row always has id 42 and uses INSERT OR
    // REPLACE, so a second run replaces that one row instead of adding another.
    master.bindString(1, IDENTITY_HASH);
    master.executeInsert();
    master.close();
  }

  @Override
  public void dropAllTables(ady db) {
    db.execSQL("DROP TABLE IF EXISTS `StorageCardDecorationState`");
    // The callback list may be null, and then no callback is called.
    if (database.g != null) {
      for (gq callback : database.g) {
        callback.o();
      }
    }
  }

  @Override
  public void f() {
    if (database.g != null) {
      for (gq callback : database.g) {
        callback.n();
      }
    }
  }

  @Override
  public void onOpen(ady db) {
    // The open handle is stored on the database before it is passed on to o.
    database.a = db;
    database.o(db);
  }

  @Override
  public void onPreMigrate(ady db) {
    gq.j(db);
  }

  @Override
  public ValidationResult onValidateSchema(ady db) {
    Map<String, Column> columns = new HashMap<>(2);
    // accountName, the only PRIMARY KEY column in the DDL, gets 1 as its fourth argument; state
    // gets 0.
    columns.put("accountName", new Column("accountName", "TEXT", true, 1, null, 1));
    columns.put("state", new Column("state", "BLOB", true, 0, null, 1));
    TableInfo expected =
        new TableInfo("StorageCardDecorationState", columns, new HashSet<>(0), new HashSet<>(0));
    TableInfo existing = TableInfo.read(db, "StorageCardDecorationState");
    // Any difference fails the check: if state were found as TEXT rather than BLOB, the result
    // would be false, with a message printing both descriptions.
    if (!expected.equals(existing)) {
      return new ValidationResult(
          false, "StorageCardDecorationState.\n Expected:\n" + expected + "\n Found:\n" + existing);
    }
    return new ValidationResult(true, null);
  }
}
