/*
 * Defines, checks and maintains the schema of a nine-table SQLite database for the
 * GalleryDatabase_Impl it is built with. createAllTables issues the CREATE TABLE and CREATE INDEX
 * statements and writes an identity row into room_master_table. dropAllTables removes the same
 * nine tables and then notifies each entry in the database's g list. onValidateSchema rebuilds the
 * expected shape of every table and compares it with what TableInfo.read finds, stopping at the
 * first difference. onOpen stores the connection on the database and turns on foreign-key
 * enforcement, which the ON DELETE CASCADE clauses depend on. The schema is spelled out three
 * times (create, drop, validate), and the three must be changed together.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Every method reaches shared state only through the database field: its list g of gq entries, its
 * field a and its method o. The class holds no state of its own beyond that reference.
 */
public final class GalleryDatabaseDelegate extends Delegate {
    /**
     * Set once in the constructor and never reassigned; onOpen writes this object's field a, while
     * dropAllTables, onOpen and f all read its list g.
     */
    final GalleryDatabase_Impl database;

    /**
     * Passes the constant 17 up to Delegate and keeps the database so that the later callbacks can
     * reach its fields.
     */
    public GalleryDatabaseDelegate(GalleryDatabase_Impl database) {
        super(17);
        this.database = database;
    }

    /**
     * Drops all nine tables that createAllTables creates. IF EXISTS lets it run against a database
     * where some or none of them exist without raising an error. Indexes need no statements of
     * their own, because SQLite drops a table's indexes along with the table. After the drops, o()
     * is called on each gq in the database's g list, in list order.
     */
    @Override
    public final void dropAllTables(ady db) {
        // A table added to createAllTables and onValidateSchema also needs a DROP line here.
        // Otherwise it would survive a drop-and-recreate, and because creation uses IF NOT EXISTS
        // it would keep its old rows.
        db.h("DROP TABLE IF EXISTS `Projects`");
        db.h("DROP TABLE IF EXISTS `Versions`");
        db.h("DROP TABLE IF EXISTS `Files`");
        db.h("DROP TABLE IF EXISTS `Links`");
        db.h("DROP TABLE IF EXISTS `Collaborators`");
        db.h("DROP TABLE IF EXISTS `Flows`");
        db.h("DROP TABLE IF EXISTS `Comments`");
        db.h("DROP TABLE IF EXISTS `Replies`");
        db.h("DROP TABLE IF EXISTS `InspectLayers`");
        // A null list means nothing is notified. The size is read once before the loop, so entries
        // added during the loop are not visited, and removing entries during it would make get
        // throw IndexOutOfBoundsException.
        List callbacks = this.database.g;
        if (callbacks != null) {
            int i = 0;

            // Each element is cast to gq, so an element of any other type would raise
            // ClassCastException here.
            for (int size = callbacks.size(); i < size; ++i) {
                ((gq) this.database.g.get(i)).o();
            }
        }

    }

    /**
     * Creates every table and index with IF NOT EXISTS, so a repeated call leaves existing tables
     * and their rows untouched. Parent tables come first: Versions before Files and Flows, Files
     * before Comments and InspectLayers, Comments before Replies. The foreign keys form one
     * cascade chain. Deleting a Versions row removes its Files and Flows rows, each removed Files
     * row removes its Comments and InspectLayers rows, and each removed Comments row removes its
     * Replies. This happens only while foreign_keys is ON, as onOpen sets it.
     */
    @Override
    public final void createAllTables(ady db) {
        // Projects is keyed on the pair (projectName, type), so one projectName may appear once
        // per type. For example, rows ("p", "A") and ("p", "B") can coexist, while a second ("p",
        // "A") conflicts with the first. nextPageToken is the only nullable column in this table.
        db.h("CREATE TABLE IF NOT EXISTS `Projects` (`projectName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `project` BLOB NOT NULL, `type` TEXT NOT NULL, `nextPageToken` TEXT, `timestamp` INTEGER NOT NULL, `pendingDeletion` INTEGER NOT NULL, PRIMARY KEY(`projectName`, `type`))");
        db.h("CREATE INDEX IF NOT EXISTS `index_Projects_projectName` ON `Projects` (`projectName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Projects_type` ON `Projects` (`type`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Projects_timestamp` ON `Projects` (`timestamp`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Projects_pendingDeletion` ON `Projects` (`pendingDeletion`)");
        // Versions is keyed on versionName alone. Its projectName column is indexed but carries no
        // foreign key, so deleting a Projects row does not remove that project's versions.
        // description and nextPageToken may be NULL.
        db.h("CREATE TABLE IF NOT EXISTS `Versions` (`version` BLOB NOT NULL, `versionName` TEXT NOT NULL, `versionNumber` INTEGER NOT NULL, `projectName` TEXT NOT NULL, `collectionName` TEXT NOT NULL, `collectionPosition` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `description` TEXT, `nextPageToken` TEXT, `timestamp` INTEGER NOT NULL, `pendingDeletion` INTEGER NOT NULL, PRIMARY KEY(`versionName`))");
        db.h("CREATE INDEX IF NOT EXISTS `index_Versions_projectName` ON `Versions` (`projectName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Versions_collectionName` ON `Versions` (`collectionName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Versions_collectionPosition` ON `Versions` (`collectionPosition`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Versions_timestamp` ON `Versions` (`timestamp`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Versions_pendingDeletion` ON `Versions` (`pendingDeletion`)");
        // Files rows reference Versions through versionName with ON DELETE CASCADE, so removing a
        // version removes its files, and through them their Comments and InspectLayers rows. With
        // ON UPDATE NO ACTION and enforcement on, changing a versionName that files still point to
        // is rejected rather than propagated.
        db.h("CREATE TABLE IF NOT EXISTS `Files` (`fileName` TEXT NOT NULL, `versionName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `rank` INTEGER NOT NULL, `file` BLOB NOT NULL, `mimeType` TEXT NOT NULL, `nextPageToken` TEXT, `timestamp` INTEGER NOT NULL, `pendingDeletion` INTEGER NOT NULL, PRIMARY KEY(`fileName`), FOREIGN KEY(`versionName`) REFERENCES `Versions`(`versionName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.h("CREATE INDEX IF NOT EXISTS `index_Files_versionName` ON `Files` (`versionName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Files_timestamp` ON `Files` (`timestamp`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Files_pendingDeletion` ON `Files` (`pendingDeletion`)");
        // Links declares no foreign key, so rows whose parentName names a deleted row are not
        // removed automatically.
        db.h("CREATE TABLE IF NOT EXISTS `Links` (`link` BLOB NOT NULL, `linkName` TEXT NOT NULL, `parentName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`linkName`))");
        db.h("CREATE INDEX IF NOT EXISTS `index_Links_parentName` ON `Links` (`parentName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Links_timestamp` ON `Links` (`timestamp`)");
        // Collaborators likewise has no foreign key to Projects. Every column is NOT NULL, and
        // permissionLevel is stored as an INTEGER.
        db.h("CREATE TABLE IF NOT EXISTS `Collaborators` (`collaboratorName` TEXT NOT NULL, `projectName` TEXT NOT NULL, `permissionLevel` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `collaborator` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`collaboratorName`))");
        db.h("CREATE INDEX IF NOT EXISTS `index_Collaborators_projectName` ON `Collaborators` (`projectName`)");
        // Flows cascades from Versions the same way Files does, so deleting a version removes both
        // its files and its flows.
        db.h("CREATE TABLE IF NOT EXISTS `Flows` (`flowName` TEXT NOT NULL, `flow` BLOB NOT NULL, `versionName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`flowName`), FOREIGN KEY(`versionName`) REFERENCES `Versions`(`versionName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.h("CREATE INDEX IF NOT EXISTS `index_Flows_versionName` ON `Flows` (`versionName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Flows_timestamp` ON `Flows` (`timestamp`)");
        // Comments cascade from Files, so deleting a file removes its comments, and that in turn
        // removes their Replies. isResolved is stored as an INTEGER and has its own index.
        db.h("CREATE TABLE IF NOT EXISTS `Comments` (`creationTimeSeconds` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `commentName` TEXT NOT NULL, `fileName` TEXT NOT NULL, `comment` BLOB NOT NULL, `isResolved` INTEGER NOT NULL, PRIMARY KEY(`commentName`), FOREIGN KEY(`fileName`) REFERENCES `Files`(`fileName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.h("CREATE INDEX IF NOT EXISTS `index_Comments_commentName` ON `Comments` (`commentName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Comments_fileName` ON `Comments` (`fileName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Comments_creationTimeSeconds` ON `Comments` (`creationTimeSeconds`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Comments_isResolved` ON `Comments` (`isResolved`)");
        // Replies is the last link of the chain Versions, Files, Comments, Replies. Each reply
        // names one comment through its NOT NULL commentName column.
        db.h("CREATE TABLE IF NOT EXISTS `Replies` (`creationTimeSeconds` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `replyName` TEXT NOT NULL, `commentName` TEXT NOT NULL, `reply` BLOB NOT NULL, PRIMARY KEY(`replyName`), FOREIGN KEY(`commentName`) REFERENCES `Comments`(`commentName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.h("CREATE INDEX IF NOT EXISTS `index_Replies_replyName` ON `Replies` (`replyName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Replies_commentName` ON `Replies` (`commentName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_Replies_creationTimeSeconds` ON `Replies` (`creationTimeSeconds`)");
        // InspectLayers is keyed on (fileName, layerHash), so a given layerHash may appear once
        // per file, and the rows cascade away with their Files row. layerArea and layerScale are
        // the only REAL columns in the schema.
        db.h("CREATE TABLE IF NOT EXISTS `InspectLayers` (`fileName` TEXT NOT NULL, `layerHash` INTEGER NOT NULL, `layerArea` REAL NOT NULL, `layerScale` REAL NOT NULL, `layerDensity` INTEGER NOT NULL, `layerSourceId` TEXT NOT NULL, `layerParentId` TEXT NOT NULL, `layerType` INTEGER NOT NULL, `inspectLayer` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`fileName`, `layerHash`), FOREIGN KEY(`fileName`) REFERENCES `Files`(`fileName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.h("CREATE INDEX IF NOT EXISTS `index_InspectLayers_fileName` ON `InspectLayers` (`fileName`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_InspectLayers_layerArea` ON `InspectLayers` (`layerArea`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_InspectLayers_layerSourceId` ON `InspectLayers` (`layerSourceId`)");
        db.h("CREATE INDEX IF NOT EXISTS `index_InspectLayers_layerParentId` ON `InspectLayers` (`layerParentId`)");
        // The master table holds rows keyed by id. INSERT OR REPLACE overwrites the row on a
        // repeat call instead of failing on the primary key, so after this runs the stored hash
        // equals the literal given.
        db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b043e0e372f4c1070d872cb5e65fb19')");
    }

    @Override
    public final void onOpen(ady db) {
        // impl is the same object as this.database, so the assignment below is visible to every
        // later use of the database in this method.
        GalleryDatabase_Impl impl = this.database;
        impl.a = db;
        db.h("PRAGMA foreign_keys = ON");
        this.database.o(db);
        List callbacks = this.database.g;
        if (callbacks != null) {
            int i = 0;

            for (int size = callbacks.size(); i < size; ++i) {
                gq callback = (gq) this.database.g.get(i);
            }
        }

    }

    /**
     * Checks the nine tables in a fixed order: Projects, Versions, Files, Links, Collaborators,
     * Flows, Comments, Replies, InspectLayers. For each, it builds an expected TableInfo from
     * columns, foreign keys and indexes, reads the live one with TableInfo.read and compares the
     * two with equals. The first table that differs ends the check with a false result whose
     * message names the table and prints both descriptions; later tables are not read. A true
     * result with a null message comes back only when all nine match. The expected shapes mirror
     * createAllTables.
     */
    @Override
    public final ValidationResult onValidateSchema(ady db) {
        // Column arguments, matched against createAllTables: the third is true for the NOT NULL
        // columns, and the fourth is the column's 1-based position in the primary key, 0 when it
        // is not part of the key. Here projectName is 1 and type is 2 because the key is
        // (projectName, type). nextPageToken is the one column passed false. The map's initial
        // capacity equals the column count.
        HashMap columns = new HashMap(7);
        columns.put("projectName", new Column("projectName", "TEXT", true, 1, (String) null, 1));
        columns.put("displayName", new Column("displayName", "TEXT", true, 0, (String) null, 1));
        columns.put("project", new Column("project", "BLOB", true, 0, (String) null, 1));
        columns.put("type", new Column("type", "TEXT", true, 2, (String) null, 1));
        columns.put("nextPageToken", new Column("nextPageToken", "TEXT", false, 0, (String) null, 1));
        columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
        columns.put("pendingDeletion", new Column("pendingDeletion", "INTEGER", true, 0, (String) null, 1));
        // Projects declares no foreign keys in createAllTables, so the expected set stays empty.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(4);
        // Index arguments are the name, then false, matching the plain (non-UNIQUE) CREATE INDEX
        // statements, then the indexed column list. Every index in this schema covers a single
        // column.
        List indexColumns = Arrays.asList(new String[]{"projectName"});
        indices.add(new Index("index_Projects_projectName", false, indexColumns));
        indexColumns = Arrays.asList(new String[]{"type"});
        indices.add(new Index("index_Projects_type", false, indexColumns));
        indexColumns = Arrays.asList(new String[]{"timestamp"});
        indices.add(new Index("index_Projects_timestamp", false, indexColumns));
        indexColumns = Arrays.asList(new String[]{"pendingDeletion"});
        indices.add(new Index("index_Projects_pendingDeletion", false, indexColumns));
        TableInfo expected = new TableInfo("Projects", columns, foreignKeys, indices);
        // existing describes the Projects table as it is actually found through db, for comparison
        // with the expected shape built above.
        TableInfo existing = TableInfo.read(db, "Projects");
        String expectedText;
        StringBuilder message;
        if (!expected.equals(existing)) {
            expectedText = String.valueOf(expected);
            String foundText = String.valueOf(existing);
            // The added constant only sets the StringBuilder's initial capacity. If it is off, the
            // builder grows as needed and the message text is unchanged, so it need not be
            // recomputed when a message literal changes.
            message = new StringBuilder(expectedText.length() + 91 + foundText.length());
            message.append("Projects(com.google.android.apps.improv.roomdb.project.ProjectEntity).\n Expected:\n");
            message.append(expectedText);
            message.append("\n Found:\n");
            message.append(foundText);
            // Returning here skips every later table, so a result describes at most one
            // mismatching table.
            return new ValidationResult(false, message.toString());
        } else {
            // For Versions, versionName is the sole key column (position 1), and description and
            // nextPageToken are the nullable columns.
            columns = new HashMap(11);
            columns.put("version", new Column("version", "BLOB", true, 0, (String) null, 1));
            columns.put("versionName", new Column("versionName", "TEXT", true, 1, (String) null, 1));
            columns.put("versionNumber", new Column("versionNumber", "INTEGER", true, 0, (String) null, 1));
            columns.put("projectName", new Column("projectName", "TEXT", true, 0, (String) null, 1));
            columns.put("collectionName", new Column("collectionName", "TEXT", true, 0, (String) null, 1));
            columns.put("collectionPosition", new Column("collectionPosition", "INTEGER", true, 0, (String) null, 1));
            columns.put("displayName", new Column("displayName", "TEXT", true, 0, (String) null, 1));
            columns.put("description", new Column("description", "TEXT", false, 0, (String) null, 1));
            columns.put("nextPageToken", new Column("nextPageToken", "TEXT", false, 0, (String) null, 1));
            columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
            columns.put("pendingDeletion", new Column("pendingDeletion", "INTEGER", true, 0, (String) null, 1));
            // Versions has no foreign keys; its five single-column indexes mirror the five CREATE
            // INDEX statements for this table.
            foreignKeys = new HashSet(0);
            indices = new HashSet(5);
            indexColumns = Arrays.asList(new String[]{"projectName"});
            indices.add(new Index("index_Versions_projectName", false, indexColumns));
            indexColumns = Arrays.asList(new String[]{"collectionName"});
            indices.add(new Index("index_Versions_collectionName", false, indexColumns));
            indexColumns = Arrays.asList(new String[]{"collectionPosition"});
            indices.add(new Index("index_Versions_collectionPosition", false, indexColumns));
            indexColumns = Arrays.asList(new String[]{"timestamp"});
            indices.add(new Index("index_Versions_timestamp", false, indexColumns));
            indexColumns = Arrays.asList(new String[]{"pendingDeletion"});
            indices.add(new Index("index_Versions_pendingDeletion", false, indexColumns));
            expected = new TableInfo("Versions", columns, foreignKeys, indices);
            existing = TableInfo.read(db, "Versions");
            // Each table is checked only after every earlier table matched, which is why the
            // checks nest one level deeper per table.
            if (!expected.equals(existing)) {
                expectedText = String.valueOf(expected);
                String foundText = String.valueOf(existing);
                message = new StringBuilder(expectedText.length() + 91 + foundText.length());
                message.append("Versions(com.google.android.apps.improv.roomdb.version.VersionEntity).\n Expected:\n");
                message.append(expectedText);
                message.append("\n Found:\n");
                message.append(foundText);
                return new ValidationResult(false, message.toString());
            } else {
                // For Files, fileName is the sole primary key column, and nextPageToken is the
                // only nullable column.
                columns = new HashMap(9);
                columns.put("fileName", new Column("fileName", "TEXT", true, 1, (String) null, 1));
                columns.put("versionName", new Column("versionName", "TEXT", true, 0, (String) null, 1));
                columns.put("displayName", new Column("displayName", "TEXT", true, 0, (String) null, 1));
                columns.put("rank", new Column("rank", "INTEGER", true, 0, (String) null, 1));
                columns.put("file", new Column("file", "BLOB", true, 0, (String) null, 1));
                columns.put("mimeType", new Column("mimeType", "TEXT", true, 0, (String) null, 1));
                columns.put("nextPageToken", new Column("nextPageToken", "TEXT", false, 0, (String) null, 1));
                columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                columns.put("pendingDeletion", new Column("pendingDeletion", "INTEGER", true, 0, (String) null, 1));
                // ForeignKey arguments: the referenced table, then "CASCADE" matching ON DELETE
                // CASCADE, then "NO ACTION" matching ON UPDATE NO ACTION, then the local and
                // referenced column lists paired by position. Here versionName points to
                // Versions.versionName.
                foreignKeys = new HashSet(1);
                List fkColumns = Arrays.asList(new String[]{"versionName"});
                List referencedColumns = Arrays.asList(new String[]{"versionName"});
                foreignKeys.add(new ForeignKey("Versions", "CASCADE", "NO ACTION", fkColumns, referencedColumns));
                indices = new HashSet(3);
                indexColumns = Arrays.asList(new String[]{"versionName"});
                indices.add(new Index("index_Files_versionName", false, indexColumns));
                indexColumns = Arrays.asList(new String[]{"timestamp"});
                indices.add(new Index("index_Files_timestamp", false, indexColumns));
                indexColumns = Arrays.asList(new String[]{"pendingDeletion"});
                indices.add(new Index("index_Files_pendingDeletion", false, indexColumns));
                expected = new TableInfo("Files", columns, foreignKeys, indices);
                existing = TableInfo.read(db, "Files");
                if (!expected.equals(existing)) {
                    expectedText = String.valueOf(expected);
                    String foundText = String.valueOf(existing);
                    message = new StringBuilder(expectedText.length() + 82 + foundText.length());
                    message.append("Files(com.google.android.apps.improv.roomdb.file.FileEntity).\n Expected:\n");
                    message.append(expectedText);
                    message.append("\n Found:\n");
                    message.append(foundText);
                    return new ValidationResult(false, message.toString());
                } else {
                    // Links has four NOT NULL columns with linkName as the key, no foreign keys
                    // and two indexes.
                    columns = new HashMap(4);
                    columns.put("link", new Column("link", "BLOB", true, 0, (String) null, 1));
                    columns.put("linkName", new Column("linkName", "TEXT", true, 1, (String) null, 1));
                    columns.put("parentName", new Column("parentName", "TEXT", true, 0, (String) null, 1));
                    columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                    foreignKeys = new HashSet(0);
                    indices = new HashSet(2);
                    indexColumns = Arrays.asList(new String[]{"parentName"});
                    indices.add(new Index("index_Links_parentName", false, indexColumns));
                    indexColumns = Arrays.asList(new String[]{"timestamp"});
                    indices.add(new Index("index_Links_timestamp", false, indexColumns));
                    expected = new TableInfo("Links", columns, foreignKeys, indices);
                    existing = TableInfo.read(db, "Links");
                    if (!expected.equals(existing)) {
                        expectedText = String.valueOf(expected);
                        String foundText = String.valueOf(existing);
                        message = new StringBuilder(expectedText.length() + 82 + foundText.length());
                        message.append("Links(com.google.android.apps.improv.roomdb.link.LinkEntity).\n Expected:\n");
                        message.append(expectedText);
                        message.append("\n Found:\n");
                        message.append(foundText);
                        return new ValidationResult(false, message.toString());
                    } else {
                        // For Collaborators, collaboratorName is the key, the only index is on
                        // projectName, and no foreign key is expected.
                        columns = new HashMap(6);
                        columns.put("collaboratorName", new Column("collaboratorName", "TEXT", true, 1, (String) null, 1));
                        columns.put("projectName", new Column("projectName", "TEXT", true, 0, (String) null, 1));
                        columns.put("permissionLevel", new Column("permissionLevel", "INTEGER", true, 0, (String) null, 1));
                        columns.put("displayName", new Column("displayName", "TEXT", true, 0, (String) null, 1));
                        columns.put("collaborator", new Column("collaborator", "BLOB", true, 0, (String) null, 1));
                        columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                        foreignKeys = new HashSet(0);
                        indices = new HashSet(1);
                        indexColumns = Arrays.asList(new String[]{"projectName"});
                        indices.add(new Index("index_Collaborators_projectName", false, indexColumns));
                        expected = new TableInfo("Collaborators", columns, foreignKeys, indices);
                        existing = TableInfo.read(db, "Collaborators");
                        if (!expected.equals(existing)) {
                            expectedText = String.valueOf(expected);
                            String foundText = String.valueOf(existing);
                            message = new StringBuilder(expectedText.length() + 106 + foundText.length());
                            message.append("Collaborators(com.google.android.apps.improv.roomdb.collaborator.CollaboratorEntity).\n Expected:\n");
                            message.append(expectedText);
                            message.append("\n Found:\n");
                            message.append(foundText);
                            return new ValidationResult(false, message.toString());
                        } else {
                            // Flows expects the same single foreign key to Versions.versionName
                            // that Files has.
                            columns = new HashMap(4);
                            columns.put("flowName", new Column("flowName", "TEXT", true, 1, (String) null, 1));
                            columns.put("flow", new Column("flow", "BLOB", true, 0, (String) null, 1));
                            columns.put("versionName", new Column("versionName", "TEXT", true, 0, (String) null, 1));
                            columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                            foreignKeys = new HashSet(1);
                            fkColumns = Arrays.asList(new String[]{"versionName"});
                            referencedColumns = Arrays.asList(new String[]{"versionName"});
                            foreignKeys.add(new ForeignKey("Versions", "CASCADE", "NO ACTION", fkColumns, referencedColumns));
                            indices = new HashSet(2);
                            indexColumns = Arrays.asList(new String[]{"versionName"});
                            indices.add(new Index("index_Flows_versionName", false, indexColumns));
                            indexColumns = Arrays.asList(new String[]{"timestamp"});
                            indices.add(new Index("index_Flows_timestamp", false, indexColumns));
                            expected = new TableInfo("Flows", columns, foreignKeys, indices);
                            existing = TableInfo.read(db, "Flows");
                            if (!expected.equals(existing)) {
                                expectedText = String.valueOf(expected);
                                String foundText = String.valueOf(existing);
                                message = new StringBuilder(expectedText.length() + 87 + foundText.length());
                                message.append("Flows(com.google.android.apps.improv.roomdb.prototype.FlowEntity).\n Expected:\n");
                                message.append(expectedText);
                                message.append("\n Found:\n");
                                message.append(foundText);
                                return new ValidationResult(false, message.toString());
                            } else {
                                // Comments expects a foreign key to Files.fileName and four
                                // indexes. One of them is on the key column commentName, which
                                // createAllTables also creates explicitly.
                                columns = new HashMap(6);
                                columns.put("creationTimeSeconds", new Column("creationTimeSeconds", "INTEGER", true, 0, (String) null, 1));
                                columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                                columns.put("commentName", new Column("commentName", "TEXT", true, 1, (String) null, 1));
                                columns.put("fileName", new Column("fileName", "TEXT", true, 0, (String) null, 1));
                                columns.put("comment", new Column("comment", "BLOB", true, 0, (String) null, 1));
                                columns.put("isResolved", new Column("isResolved", "INTEGER", true, 0, (String) null, 1));
                                foreignKeys = new HashSet(1);
                                fkColumns = Arrays.asList(new String[]{"fileName"});
                                referencedColumns = Arrays.asList(new String[]{"fileName"});
                                foreignKeys.add(new ForeignKey("Files", "CASCADE", "NO ACTION", fkColumns, referencedColumns));
                                indices = new HashSet(4);
                                indexColumns = Arrays.asList(new String[]{"commentName"});
                                indices.add(new Index("index_Comments_commentName", false, indexColumns));
                                indexColumns = Arrays.asList(new String[]{"fileName"});
                                indices.add(new Index("index_Comments_fileName", false, indexColumns));
                                indexColumns = Arrays.asList(new String[]{"creationTimeSeconds"});
                                indices.add(new Index("index_Comments_creationTimeSeconds", false, indexColumns));
                                indexColumns = Arrays.asList(new String[]{"isResolved"});
                                indices.add(new Index("index_Comments_isResolved", false, indexColumns));
                                expected = new TableInfo("Comments", columns, foreignKeys, indices);
                                existing = TableInfo.read(db, "Comments");
                                if (!expected.equals(existing)) {
                                    expectedText = String.valueOf(expected);
                                    String foundText = String.valueOf(existing);
                                    message = new StringBuilder(expectedText.length() + 91 + foundText.length());
                                    message.append("Comments(com.google.android.apps.improv.roomdb.comment.CommentEntity).\n Expected:\n");
                                    message.append(expectedText);
                                    message.append("\n Found:\n");
                                    message.append(foundText);
                                    return new ValidationResult(false, message.toString());
                                } else {
                                    // Replies expects a foreign key to Comments.commentName, and
                                    // its key column replyName also has an explicit index.
                                    columns = new HashMap(5);
                                    columns.put("creationTimeSeconds", new Column("creationTimeSeconds", "INTEGER", true, 0, (String) null, 1));
                                    columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                                    columns.put("replyName", new Column("replyName", "TEXT", true, 1, (String) null, 1));
                                    columns.put("commentName", new Column("commentName", "TEXT", true, 0, (String) null, 1));
                                    columns.put("reply", new Column("reply", "BLOB", true, 0, (String) null, 1));
                                    foreignKeys = new HashSet(1);
                                    fkColumns = Arrays.asList(new String[]{"commentName"});
                                    referencedColumns = Arrays.asList(new String[]{"commentName"});
                                    foreignKeys.add(new ForeignKey("Comments", "CASCADE", "NO ACTION", fkColumns, referencedColumns));
                                    indices = new HashSet(3);
                                    indexColumns = Arrays.asList(new String[]{"replyName"});
                                    indices.add(new Index("index_Replies_replyName", false, indexColumns));
                                    indexColumns = Arrays.asList(new String[]{"commentName"});
                                    indices.add(new Index("index_Replies_commentName", false, indexColumns));
                                    indexColumns = Arrays.asList(new String[]{"creationTimeSeconds"});
                                    indices.add(new Index("index_Replies_creationTimeSeconds", false, indexColumns));
                                    expected = new TableInfo("Replies", columns, foreignKeys, indices);
                                    existing = TableInfo.read(db, "Replies");
                                    if (!expected.equals(existing)) {
                                        expectedText = String.valueOf(expected);
                                        String foundText = String.valueOf(existing);
                                        message = new StringBuilder(expectedText.length() + 88 + foundText.length());
                                        message.append("Replies(com.google.android.apps.improv.roomdb.comment.ReplyEntity).\n Expected:\n");
                                        message.append(expectedText);
                                        message.append("\n Found:\n");
                                        message.append(foundText);
                                        return new ValidationResult(false, message.toString());
                                    } else {
                                        // InspectLayers has a two-column key, so fileName carries
                                        // position 1 and layerHash position 2, matching PRIMARY
                                        // KEY(fileName, layerHash).
                                        columns = new HashMap(10);
                                        columns.put("fileName", new Column("fileName", "TEXT", true, 1, (String) null, 1));
                                        columns.put("layerHash", new Column("layerHash", "INTEGER", true, 2, (String) null, 1));
                                        columns.put("layerArea", new Column("layerArea", "REAL", true, 0, (String) null, 1));
                                        columns.put("layerScale", new Column("layerScale", "REAL", true, 0, (String) null, 1));
                                        columns.put("layerDensity", new Column("layerDensity", "INTEGER", true, 0, (String) null, 1));
                                        columns.put("layerSourceId", new Column("layerSourceId", "TEXT", true, 0, (String) null, 1));
                                        columns.put("layerParentId", new Column("layerParentId", "TEXT", true, 0, (String) null, 1));
                                        columns.put("layerType", new Column("layerType", "INTEGER", true, 0, (String) null, 1));
                                        columns.put("inspectLayer", new Column("inspectLayer", "BLOB", true, 0, (String) null, 1));
                                        columns.put("timestamp", new Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                                        foreignKeys = new HashSet(1);
                                        fkColumns = Arrays.asList(new String[]{"fileName"});
                                        referencedColumns = Arrays.asList(new String[]{"fileName"});
                                        foreignKeys.add(new ForeignKey("Files", "CASCADE", "NO ACTION", fkColumns, referencedColumns));
                                        indices = new HashSet(4);
                                        indexColumns = Arrays.asList(new String[]{"fileName"});
                                        indices.add(new Index("index_InspectLayers_fileName", false, indexColumns));
                                        indexColumns = Arrays.asList(new String[]{"layerArea"});
                                        indices.add(new Index("index_InspectLayers_layerArea", false, indexColumns));
                                        indexColumns = Arrays.asList(new String[]{"layerSourceId"});
                                        indices.add(new Index("index_InspectLayers_layerSourceId", false, indexColumns));
                                        indexColumns = Arrays.asList(new String[]{"layerParentId"});
                                        indices.add(new Index("index_InspectLayers_layerParentId", false, indexColumns));
                                        expected = new TableInfo("InspectLayers", columns, foreignKeys, indices);
                                        existing = TableInfo.read(db, "InspectLayers");
                                        if (!expected.equals(existing)) {
                                            expectedText = String.valueOf(expected);
                                            String foundText = String.valueOf(existing);
                                            message = new StringBuilder(expectedText.length() + 105 + foundText.length());
                                            message.append("InspectLayers(com.google.android.apps.improv.roomdb.inspectinfo.InspectLayerEntity).\n Expected:\n");
                                            message.append(expectedText);
                                            message.append("\n Found:\n");
                                            message.append(foundText);
                                            return new ValidationResult(false, message.toString());
                                        } else {
                                            // Reached only after all nine tables matched; a
                                            // passing result carries no message.
                                            return new ValidationResult(true, (String) null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the handle to the static gq.j and does nothing else.
     */
    @Override
    public final void onPreMigrate(ady db) {
        gq.j(db);
    }

    /**
     * Walks the database's g list the same way dropAllTables does, but calls n() instead of o() on
     * each gq, in list order. A null list makes this a no-op.
     */
    @Override
    public final void f() {
        // As in dropAllTables, the size is captured once, so the list must not change length while
        // the loop runs.
        List callbacks = this.database.g;
        if (callbacks != null) {
            int i = 0;

            for (int size = callbacks.size(); i < size; ++i) {
                ((gq) this.database.g.get(i)).n();
            }
        }
    }
}
