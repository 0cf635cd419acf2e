/*
 * Builds and runs SQL that joins Contacts to Tokens, keeps rows whose token field type is in the
 * configured set, and optionally narrows by a MATCH on token values and by contact type. apply
 * picks one of eight statement shapes from three switches: whether type groups exist, whether the
 * query text is empty, and whether the ranking mode is 2. Grouped runs start one query future per
 * group and hand all of them to GroupResultsMerger. The ungrouped run reads the Room cursor inline
 * into CandidateRow objects and wraps the converted list in a completed future. Either future then
 * passes through CandidateResultFunction and SearchResultFunction.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Turns a ResultState into search results by loading contact candidates from the Contacts and
 * Tokens tables. When the request config has type groups, one query per group runs asynchronously
 * and the group results are merged. Otherwise a single query runs synchronously on the calling
 * thread. Both paths end in the same two result stages.
 */
final class ContactSearchFunction implements AsyncFunction {
    /**
     * Supplies the event sink that times the search and the app handle each ContactDaoImpl is
     * built from. It is also passed on to the merger and to both result stages, so they all see
     * the same service.
     */
    private final SyncService context;
    /**
     * Fixed at construction and read on every apply call: its config gives the type groups, field
     * types and result cap, its params give the ranking mode, and its query decides whether a
     * MATCH clause is added.
     */
    private final LookupSession request;

    /**
     * Only the cast of obj to ResultState depends on the argument; the SQL, bindings and limits
     * all come from the captured request. In the grouped case no database work happens on this
     * thread beyond starting the group futures. In the ungrouped case the query has already run
     * and been decoded when the returned future is built.
     */
    @Override
    public final AsyncResult apply(Object obj) {
        AsyncResult groupFuture;
        AsyncResult future;
        // Assigned only on the ungrouped branch, where the synchronous query fills it before it is
        // wrapped in an immediate future.
        ImmutableList2 candidates;
        SyncService contactSearchContext = this.context;
        LookupSession request = this.request;
        // Not used by the queries; it is carried through to SearchResultFunction in the last stage
        // of the returned chain.
        ResultState searchInput = (ResultState) obj;
        // Presence of type groups is the only thing that selects the asynchronous per-group path
        // over the single synchronous query.
        if (request.config.typeGroups.isPresent()) {
            TypeGroupList groups = (TypeGroupList) request.config.typeGroups.get();
            // Started before any group query is built and handed to GroupResultsMerger, so the
            // timed span covers all the group queries together rather than each one.
            Duration timer = contactSearchContext.eventSink.startTimer();
            ContactDao dao = new ContactDaoImpl(contactSearchContext.app);
            // Ranking mode 2 orders by token affinity before contact affinity.
            int rankingMode = request.params.mode;
            // Computed once and reused by every group, so every group query filters on the same
            // token field types.
            Set<String> fieldTypes = TokenQueries.fieldTypeNames(request.config.fieldTypes);
            // Computed once before the loop even when the query is empty; only the two MATCH
            // branches below read it.
            ImmutableList2 tokens = TokenQueries.queryTokens(request);
            // Futures are appended in the same order the groups are iterated, which is the order
            // they reach the merger.
            ArrayList futures = new ArrayList();
            for (TypeGroup group : groups) {
                // The group's own cap passes through TokenQueries.resultLimit with the request, so
                // two groups can end with different LIMIT values in one search.
                int limit = TokenQueries.resultLimit(request, group.limit);
                // Collected into an ImmutableSet, so a contact type listed twice in a group binds
                // one placeholder, and typeCount below counts distinct names.
                ImmutableSet.Builder typeNames = ImmutableSet.builder();
                Iterator it = group.contactTypes.iterator();
                while (it.hasNext()) {
                    typeNames.add(((ContactType) it.next()).name());
                }
                Set<String> contactTypes = typeNames.build();
                // An empty query leaves out the MATCH clause entirely, so every token whose field
                // type and contact type fit the filters is a candidate.
                if (request.query.isEmpty()) {
                    if (rankingMode == 2) {
                        StringBuilder sql = RoomHelpers.newStringBuilder();
                        // With GROUP BY c.id and a single MAX aggregate, SQLite takes the other
                        // token columns from the row that holds the highest token affinity, so
                        // each contact yields one row carrying its best-scoring token.
                        sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   c.type IN (");
                        int typeCount = contactTypes.size();
                        RoomHelpers.appendPlaceholders(sql, typeCount);
                        sql.append(")   AND   t.field_type IN (");
                        int fieldCount = fieldTypes.size();
                        RoomHelpers.appendPlaceholders(sql, fieldCount);
                        // Token affinity sorts first here; contact affinity only breaks ties
                        // between contacts whose best tokens score the same.
                        sql.append(") GROUP BY   c.id ORDER BY   token_affinity DESC,   contact_affinity DESC LIMIT   ?");
                        // Placeholders are numbered from 1 in the order they appear in the SQL.
                        // With 2 contact types and 3 field types, types take 1 and 2, fields take
                        // 3 to 5, and the limit takes 6.
                        int firstFieldIndex = typeCount + 1;
                        int limitIndex = fieldCount + firstFieldIndex;
                        // limitIndex is also the total number of arguments, since the limit is the
                        // last placeholder in the statement.
                        BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                        Iterator<String> typeIterator = contactTypes.iterator();
                        int typeIndex = 1;
                        while (typeIterator.hasNext()) {
                            String typeName = typeIterator.next();
                            // A null name is bound as SQL NULL rather than skipped, so the
                            // placeholder count still matches the count appended to the SQL.
                            if (typeName == null) {
                                statement.bindNull(typeIndex);
                            } else {
                                statement.bindString(typeIndex, typeName);
                            }
                            typeIndex++;
                        }
                        Iterator<String> fieldIterator = fieldTypes.iterator();
                        int fieldIndex = firstFieldIndex;
                        while (fieldIterator.hasNext()) {
                            String fieldName = fieldIterator.next();
                            if (fieldName == null) {
                                statement.bindNull(fieldIndex);
                            } else {
                                statement.bindString(fieldIndex, fieldName);
                            }
                            fieldIndex++;
                        }
                        // Bound last because its position comes after all the type and field
                        // placeholders.
                        statement.bindLong(limitIndex, limit);
                        // The same signal goes both into the callable and into
                        // QueryFutures.create, tying the running query to the future that wraps
                        // it.
                        CancellationSignal signal = RoomHelpers.createCancellationSignal();
                        ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                        // The query runs inside the future made by QueryFutures.create, which also
                        // receives the statement and signal; toCandidatesAsync converts its rows.
                        // The cast null only selects a CandidateQueryCallable constructor and
                        // passes no array data.
                        groupFuture = ContactDaoImpl.toCandidatesAsync(QueryFutures.create(daoImpl.db, new CandidateQueryCallable(daoImpl, statement, signal, (float[]) null), statement, signal));
                    } else {
                        // Same statement and bindings as the mode 2 branch above; only the ORDER
                        // BY differs.
                        StringBuilder sql = RoomHelpers.newStringBuilder();
                        sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   c.type IN (");
                        int typeCount = contactTypes.size();
                        RoomHelpers.appendPlaceholders(sql, typeCount);
                        sql.append(")   AND   t.field_type IN (");
                        int fieldCount = fieldTypes.size();
                        RoomHelpers.appendPlaceholders(sql, fieldCount);
                        // Contact affinity sorts first, so a high-affinity contact ranks above
                        // others even when its best token scores lower.
                        sql.append(") GROUP BY   c.id ORDER BY   contact_affinity DESC,   token_affinity DESC LIMIT   ?");
                        int firstFieldIndex = typeCount + 1;
                        int limitIndex = fieldCount + firstFieldIndex;
                        BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                        Iterator<String> typeIterator = contactTypes.iterator();
                        int typeIndex = 1;
                        while (typeIterator.hasNext()) {
                            String typeName = typeIterator.next();
                            if (typeName == null) {
                                statement.bindNull(typeIndex);
                            } else {
                                statement.bindString(typeIndex, typeName);
                            }
                            typeIndex++;
                        }
                        Iterator<String> fieldIterator = fieldTypes.iterator();
                        int fieldIndex = firstFieldIndex;
                        while (fieldIterator.hasNext()) {
                            String fieldName = fieldIterator.next();
                            if (fieldName == null) {
                                statement.bindNull(fieldIndex);
                            } else {
                                statement.bindString(fieldIndex, fieldName);
                            }
                            fieldIndex++;
                        }
                        statement.bindLong(limitIndex, limit);
                        CancellationSignal signal = RoomHelpers.createCancellationSignal();
                        ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                        // The byte[] cast null picks a different CandidateQueryCallable
                        // constructor from the other three branches; the bound statement is built
                        // the same way.
                        groupFuture = ContactDaoImpl.toCandidatesAsync(QueryFutures.create(daoImpl.db, new CandidateQueryCallable(daoImpl, statement, signal, (byte[]) null), statement, signal));
                    }
                } else if (rankingMode == 2) {
                    // Built from the tokens computed before the loop, so every group matches
                    // against the same expression.
                    String match = TokenQueries.matchExpression(tokens);
                    StringBuilder sql = RoomHelpers.newStringBuilder();
                    // The MATCH placeholder comes before the IN lists, which is why every later
                    // index below moves up by one.
                    sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   t.value MATCH ?   AND   c.type IN (");
                    int typeCount = contactTypes.size();
                    RoomHelpers.appendPlaceholders(sql, typeCount);
                    sql.append(")   AND   t.field_type IN (");
                    int fieldCount = fieldTypes.size();
                    RoomHelpers.appendPlaceholders(sql, fieldCount);
                    sql.append(") GROUP BY   c.id ORDER BY   token_affinity DESC,   contact_affinity DESC LIMIT   ?");
                    // Position 1 belongs to the match string. With 2 contact types and 3 field
                    // types, types take 2 and 3, fields take 4 to 6, and the limit takes 7.
                    int firstFieldIndex = typeCount + 2;
                    int limitIndex = fieldCount + firstFieldIndex;
                    BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                    // A null expression is still bound at position 1, keeping the placeholder
                    // positions that follow unchanged.
                    if (match == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, match);
                    }
                    Iterator<String> typeIterator = contactTypes.iterator();
                    // Starts at 2, one past the match string.
                    int typeIndex = 2;
                    while (typeIterator.hasNext()) {
                        String typeName = typeIterator.next();
                        if (typeName == null) {
                            statement.bindNull(typeIndex);
                        } else {
                            statement.bindString(typeIndex, typeName);
                        }
                        typeIndex++;
                    }
                    Iterator<String> fieldIterator = fieldTypes.iterator();
                    int fieldIndex = firstFieldIndex;
                    while (fieldIterator.hasNext()) {
                        String fieldName = fieldIterator.next();
                        if (fieldName == null) {
                            statement.bindNull(fieldIndex);
                        } else {
                            statement.bindString(fieldIndex, fieldName);
                        }
                        fieldIndex++;
                    }
                    statement.bindLong(limitIndex, limit);
                    CancellationSignal signal = RoomHelpers.createCancellationSignal();
                    ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                    // Started like the empty-query branches; the char[] cast null only chooses the
                    // constructor.
                    groupFuture = ContactDaoImpl.toCandidatesAsync(QueryFutures.create(daoImpl.db, new CandidateQueryCallable(daoImpl, statement, signal, (char[]) null), statement, signal));
                } else {
                    // Same statement shape as the branch above except for the ORDER BY, which puts
                    // contact affinity first.
                    String match = TokenQueries.matchExpression(tokens);
                    StringBuilder sql = RoomHelpers.newStringBuilder();
                    sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   t.value MATCH ?   AND   c.type IN (");
                    int typeCount = contactTypes.size();
                    RoomHelpers.appendPlaceholders(sql, typeCount);
                    sql.append(")   AND   t.field_type IN (");
                    int fieldCount = fieldTypes.size();
                    RoomHelpers.appendPlaceholders(sql, fieldCount);
                    sql.append(") GROUP BY   c.id ORDER BY   contact_affinity DESC,   token_affinity DESC LIMIT   ?");
                    // Same layout as the mode 2 MATCH branch: match at 1, contact types next, then
                    // field types, then the limit.
                    int firstFieldIndex = typeCount + 2;
                    int limitIndex = fieldCount + firstFieldIndex;
                    BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                    if (match == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, match);
                    }
                    Iterator<String> typeIterator = contactTypes.iterator();
                    int typeIndex = 2;
                    while (typeIterator.hasNext()) {
                        String typeName = typeIterator.next();
                        if (typeName == null) {
                            statement.bindNull(typeIndex);
                        } else {
                            statement.bindString(typeIndex, typeName);
                        }
                        typeIndex++;
                    }
                    Iterator<String> fieldIterator = fieldTypes.iterator();
                    int fieldIndex = firstFieldIndex;
                    while (fieldIterator.hasNext()) {
                        String fieldName = fieldIterator.next();
                        if (fieldName == null) {
                            statement.bindNull(fieldIndex);
                        } else {
                            statement.bindString(fieldIndex, fieldName);
                        }
                        fieldIndex++;
                    }
                    statement.bindLong(limitIndex, limit);
                    CancellationSignal signal = RoomHelpers.createCancellationSignal();
                    ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                    // Started the same way; the int[] cast null only chooses the constructor.
                    groupFuture = ContactDaoImpl.toCandidatesAsync(QueryFutures.create(daoImpl.db, new CandidateQueryCallable(daoImpl, statement, signal, (int[]) null), statement, signal));
                }
                // Every group adds exactly one future, so the merged list has one entry per group.
                futures.add(groupFuture);
            }
            // The merger gets every group's result together with the timer and the request, so
            // logging the span and combining the group lists both happen there.
            future = Futures.transformAsync(ImmediateFutures.allAsList(futures), new GroupResultsMerger(contactSearchContext, timer, request), DirectExecutor.INSTANCE);
        } else {
            // Without type groups there is no contact-type filter, and the single query runs and
            // is decoded here before apply returns.
            Duration timer = contactSearchContext.eventSink.startTimer();
            ContactDao dao = new ContactDaoImpl(contactSearchContext.app);
            Set<String> fieldTypes = TokenQueries.fieldTypeNames(request.config.fieldTypes);
            // The cap comes from the config's overall maximum instead of a per-group limit.
            int limit = TokenQueries.resultLimit(request, request.config.maxResults());
            // The same split as the grouped path: an empty query drops the MATCH clause, and mode
            // 2 puts token affinity first.
            if (request.query.isEmpty()) {
                if (request.params.mode == 2) {
                    StringBuilder sql = RoomHelpers.newStringBuilder();
                    sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   t.field_type IN (");
                    int fieldCount = fieldTypes.size();
                    RoomHelpers.appendPlaceholders(sql, fieldCount);
                    sql.append(") GROUP BY   c.id ORDER BY   token_affinity DESC,   contact_affinity DESC LIMIT   ?");
                    // Only field-type placeholders come before the limit here. With 3 field types
                    // they take 1 to 3 and the limit takes 4.
                    int limitIndex = fieldCount + 1;
                    BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                    Iterator<String> fieldIterator = fieldTypes.iterator();
                    int fieldIndex = 1;
                    while (fieldIterator.hasNext()) {
                        String fieldName = fieldIterator.next();
                        if (fieldName == null) {
                            statement.bindNull(fieldIndex);
                        } else {
                            statement.bindString(fieldIndex, fieldName);
                        }
                        fieldIndex++;
                    }
                    statement.bindLong(limitIndex, limit);
                    ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                    // Checked before the query because this read blocks the calling thread.
                    daoImpl.db.assertNotSuspendingTransaction();
                    Cursor cursor = RoomHelpers.query(daoImpl.db, statement, false, null);
                    ArrayList rows;
                    // Cursor closing and statement release sit in finally, so they happen even
                    // when a column lookup or row decode throws.
                    try {
                        // Each alias must match an AS name in the SQL above; renaming one side
                        // only makes this lookup throw.
                        int contactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_id");
                        int contactAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_affinity");
                        int contactTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_type");
                        int protoBytesIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_proto_bytes");
                        int tokenContactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_contact_id");
                        int tokenValueIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_value");
                        int tokenAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_affinity");
                        int fieldTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_field_type");
                        // Sized to the cursor's row count, so the list holds one CandidateRow per
                        // result row.
                        rows = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ScoredCandidate candidate = null;
                            // The candidate stays null only when all four contact columns are
                            // NULL; one non-null column is enough to build it.
                            if (!(cursor.isNull(contactIdIndex) && cursor.isNull(contactAffinityIndex) && cursor.isNull(contactTypeIndex) && cursor.isNull(protoBytesIndex))) {
                                long contactId = cursor.getLong(contactIdIndex);
                                double contactAffinity = cursor.getDouble(contactAffinityIndex);
                                String contactType = cursor.isNull(contactTypeIndex) ? null : cursor.getString(contactTypeIndex);
                                // A NULL proto_bytes column passes null into ByteData.copyOf
                                // rather than an empty array.
                                candidate = new ScoredCandidate(contactId, contactAffinity, ContactType.fromName(contactType), ByteData.copyOf(cursor.isNull(protoBytesIndex) ? null : cursor.getBlob(protoBytesIndex)));
                            }
                            AffinityEntry token = null;
                            // Declared outside the check so that toSourceType receives null when
                            // token_field_type is NULL.
                            String fieldType = null;
                            // Like the contact half, the token stays null only when all four token
                            // columns are NULL.
                            if (!(cursor.isNull(tokenContactIdIndex) && cursor.isNull(tokenValueIndex) && cursor.isNull(tokenAffinityIndex) && cursor.isNull(fieldTypeIndex))) {
                                long tokenContactId = cursor.getLong(tokenContactIdIndex);
                                String tokenValue = cursor.isNull(tokenValueIndex) ? null : cursor.getString(tokenValueIndex);
                                double tokenAffinity = cursor.getDouble(tokenAffinityIndex);
                                if (!cursor.isNull(fieldTypeIndex)) {
                                    fieldType = cursor.getString(fieldTypeIndex);
                                }
                                token = new AffinityEntry(tokenContactId, tokenValue, tokenAffinity, AffinityEntry.toSourceType(fieldType));
                            }
                            // The row is added even when token or candidate is null, so
                            // ContactDaoImpl.toCandidates receives every row the cursor returned.
                            rows.add(new CandidateRow(token, candidate));
                        }
                    } finally {
                        // Closed before the statement is released, in the same finally block.
                        cursor.close();
                        statement.release();
                    }
                    // Runs after the cursor has been closed, working only on the rows already
                    // copied out.
                    candidates = ContactDaoImpl.toCandidates(rows);
                } else {
                    // Same as the mode 2 branch above except for the ORDER BY.
                    StringBuilder sql = RoomHelpers.newStringBuilder();
                    sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   t.field_type IN (");
                    int fieldCount = fieldTypes.size();
                    RoomHelpers.appendPlaceholders(sql, fieldCount);
                    sql.append(") GROUP BY   c.id ORDER BY   contact_affinity DESC,   token_affinity DESC LIMIT   ?");
                    // Same numbering as the other empty-query branch: field types from 1, the
                    // limit right after.
                    int limitIndex = fieldCount + 1;
                    BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                    Iterator<String> fieldIterator = fieldTypes.iterator();
                    int fieldIndex = 1;
                    while (fieldIterator.hasNext()) {
                        String fieldName = fieldIterator.next();
                        if (fieldName == null) {
                            statement.bindNull(fieldIndex);
                        } else {
                            statement.bindString(fieldIndex, fieldName);
                        }
                        fieldIndex++;
                    }
                    statement.bindLong(limitIndex, limit);
                    ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                    // Checked for the same reason as the other synchronous reads.
                    daoImpl.db.assertNotSuspendingTransaction();
                    Cursor cursor = RoomHelpers.query(daoImpl.db, statement, false, null);
                    ArrayList rows;
                    try {
                        int contactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_id");
                        int contactAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_affinity");
                        int contactTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_type");
                        int protoBytesIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_proto_bytes");
                        int tokenContactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_contact_id");
                        int tokenValueIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_value");
                        int tokenAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_affinity");
                        int fieldTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_field_type");
                        rows = new ArrayList(cursor.getCount());
                        // Decoded exactly as in the other synchronous branches.
                        while (cursor.moveToNext()) {
                            ScoredCandidate candidate = null;
                            if (!(cursor.isNull(contactIdIndex) && cursor.isNull(contactAffinityIndex) && cursor.isNull(contactTypeIndex) && cursor.isNull(protoBytesIndex))) {
                                long contactId = cursor.getLong(contactIdIndex);
                                double contactAffinity = cursor.getDouble(contactAffinityIndex);
                                String contactType = cursor.isNull(contactTypeIndex) ? null : cursor.getString(contactTypeIndex);
                                candidate = new ScoredCandidate(contactId, contactAffinity, ContactType.fromName(contactType), ByteData.copyOf(cursor.isNull(protoBytesIndex) ? null : cursor.getBlob(protoBytesIndex)));
                            }
                            AffinityEntry token = null;
                            String fieldType = null;
                            if (!(cursor.isNull(tokenContactIdIndex) && cursor.isNull(tokenValueIndex) && cursor.isNull(tokenAffinityIndex) && cursor.isNull(fieldTypeIndex))) {
                                long tokenContactId = cursor.getLong(tokenContactIdIndex);
                                String tokenValue = cursor.isNull(tokenValueIndex) ? null : cursor.getString(tokenValueIndex);
                                double tokenAffinity = cursor.getDouble(tokenAffinityIndex);
                                if (!cursor.isNull(fieldTypeIndex)) {
                                    fieldType = cursor.getString(fieldTypeIndex);
                                }
                                token = new AffinityEntry(tokenContactId, tokenValue, tokenAffinity, AffinityEntry.toSourceType(fieldType));
                            }
                            rows.add(new CandidateRow(token, candidate));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    // Converted after the cursor is closed, as in the other synchronous branches.
                    candidates = ContactDaoImpl.toCandidates(rows);
                }
            } else {
                // Computed only once the query is known to be non-empty, unlike the grouped path.
                ImmutableList2 tokens = TokenQueries.queryTokens(request);
                if (request.params.mode == 2) {
                    String match = TokenQueries.matchExpression(tokens);
                    StringBuilder sql = RoomHelpers.newStringBuilder();
                    sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   t.value MATCH ?   AND   t.field_type IN (");
                    int fieldCount = fieldTypes.size();
                    RoomHelpers.appendPlaceholders(sql, fieldCount);
                    sql.append(") GROUP BY   c.id ORDER BY   token_affinity DESC,   contact_affinity DESC LIMIT   ?");
                    // The match string takes position 1, so with 3 field types they take 2 to 4
                    // and the limit takes 5.
                    int limitIndex = fieldCount + 2;
                    BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                    // A null expression is still bound so the field and limit positions stay where
                    // the SQL expects them.
                    if (match == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, match);
                    }
                    Iterator<String> fieldIterator = fieldTypes.iterator();
                    int fieldIndex = 2;
                    while (fieldIterator.hasNext()) {
                        String fieldName = fieldIterator.next();
                        if (fieldName == null) {
                            statement.bindNull(fieldIndex);
                        } else {
                            statement.bindString(fieldIndex, fieldName);
                        }
                        fieldIndex++;
                    }
                    statement.bindLong(limitIndex, limit);
                    ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                    // Checked before the blocking read, as in the empty-query branches.
                    daoImpl.db.assertNotSuspendingTransaction();
                    Cursor cursor = RoomHelpers.query(daoImpl.db, statement, false, null);
                    ArrayList rows;
                    try {
                        int contactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_id");
                        int contactAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_affinity");
                        int contactTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_type");
                        int protoBytesIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_proto_bytes");
                        int tokenContactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_contact_id");
                        int tokenValueIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_value");
                        int tokenAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_affinity");
                        int fieldTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_field_type");
                        rows = new ArrayList(cursor.getCount());
                        // Decoded exactly as in the empty-query branches.
                        while (cursor.moveToNext()) {
                            ScoredCandidate candidate = null;
                            if (!(cursor.isNull(contactIdIndex) && cursor.isNull(contactAffinityIndex) && cursor.isNull(contactTypeIndex) && cursor.isNull(protoBytesIndex))) {
                                long contactId = cursor.getLong(contactIdIndex);
                                double contactAffinity = cursor.getDouble(contactAffinityIndex);
                                String contactType = cursor.isNull(contactTypeIndex) ? null : cursor.getString(contactTypeIndex);
                                candidate = new ScoredCandidate(contactId, contactAffinity, ContactType.fromName(contactType), ByteData.copyOf(cursor.isNull(protoBytesIndex) ? null : cursor.getBlob(protoBytesIndex)));
                            }
                            AffinityEntry token = null;
                            String fieldType = null;
                            if (!(cursor.isNull(tokenContactIdIndex) && cursor.isNull(tokenValueIndex) && cursor.isNull(tokenAffinityIndex) && cursor.isNull(fieldTypeIndex))) {
                                long tokenContactId = cursor.getLong(tokenContactIdIndex);
                                String tokenValue = cursor.isNull(tokenValueIndex) ? null : cursor.getString(tokenValueIndex);
                                double tokenAffinity = cursor.getDouble(tokenAffinityIndex);
                                if (!cursor.isNull(fieldTypeIndex)) {
                                    fieldType = cursor.getString(fieldTypeIndex);
                                }
                                token = new AffinityEntry(tokenContactId, tokenValue, tokenAffinity, AffinityEntry.toSourceType(fieldType));
                            }
                            rows.add(new CandidateRow(token, candidate));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    // Converted after the cursor is closed.
                    candidates = ContactDaoImpl.toCandidates(rows);
                } else {
                    // Same statement shape as the branch above except for the ORDER BY.
                    String match = TokenQueries.matchExpression(tokens);
                    StringBuilder sql = RoomHelpers.newStringBuilder();
                    sql.append("SELECT   c.id AS contact_id,   c.affinity AS contact_affinity,   c.type AS contact_type,   c.proto_bytes AS contact_proto_bytes,   t.contact_id AS token_contact_id,   t.value AS token_value,   MAX(t.affinity) AS token_affinity,   t.field_type AS token_field_type FROM   Contacts c   INNER JOIN   Tokens t ON t.contact_id = c.id WHERE   t.value MATCH ?   AND   t.field_type IN (");
                    int fieldCount = fieldTypes.size();
                    RoomHelpers.appendPlaceholders(sql, fieldCount);
                    sql.append(") GROUP BY   c.id ORDER BY   contact_affinity DESC,   token_affinity DESC LIMIT   ?");
                    // Same layout as the other MATCH branch: match at 1, field types from 2, the
                    // limit last.
                    int limitIndex = fieldCount + 2;
                    BoundQuery statement = BoundQuery.acquire(sql.toString(), limitIndex);
                    if (match == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, match);
                    }
                    Iterator<String> fieldIterator = fieldTypes.iterator();
                    int fieldIndex = 2;
                    while (fieldIterator.hasNext()) {
                        String fieldName = fieldIterator.next();
                        if (fieldName == null) {
                            statement.bindNull(fieldIndex);
                        } else {
                            statement.bindString(fieldIndex, fieldName);
                        }
                        fieldIndex++;
                    }
                    statement.bindLong(limitIndex, limit);
                    ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
                    // Checked before the blocking read, as in the other synchronous branches.
                    daoImpl.db.assertNotSuspendingTransaction();
                    Cursor cursor = RoomHelpers.query(daoImpl.db, statement, false, null);
                    ArrayList rows;
                    try {
                        int contactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_id");
                        int contactAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_affinity");
                        int contactTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_type");
                        int protoBytesIndex = RoomHelpers.columnIndexOrThrow(cursor, "contact_proto_bytes");
                        int tokenContactIdIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_contact_id");
                        int tokenValueIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_value");
                        int tokenAffinityIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_affinity");
                        int fieldTypeIndex = RoomHelpers.columnIndexOrThrow(cursor, "token_field_type");
                        rows = new ArrayList(cursor.getCount());
                        // Decoded exactly as in the other synchronous branches.
                        while (cursor.moveToNext()) {
                            ScoredCandidate candidate = null;
                            if (!(cursor.isNull(contactIdIndex) && cursor.isNull(contactAffinityIndex) && cursor.isNull(contactTypeIndex) && cursor.isNull(protoBytesIndex))) {
                                long contactId = cursor.getLong(contactIdIndex);
                                double contactAffinity = cursor.getDouble(contactAffinityIndex);
                                String contactType = cursor.isNull(contactTypeIndex) ? null : cursor.getString(contactTypeIndex);
                                candidate = new ScoredCandidate(contactId, contactAffinity, ContactType.fromName(contactType), ByteData.copyOf(cursor.isNull(protoBytesIndex) ? null : cursor.getBlob(protoBytesIndex)));
                            }
                            AffinityEntry token = null;
                            String fieldType = null;
                            if (!(cursor.isNull(tokenContactIdIndex) && cursor.isNull(tokenValueIndex) && cursor.isNull(tokenAffinityIndex) && cursor.isNull(fieldTypeIndex))) {
                                long tokenContactId = cursor.getLong(tokenContactIdIndex);
                                String tokenValue = cursor.isNull(tokenValueIndex) ? null : cursor.getString(tokenValueIndex);
                                double tokenAffinity = cursor.getDouble(tokenAffinityIndex);
                                if (!cursor.isNull(fieldTypeIndex)) {
                                    fieldType = cursor.getString(fieldTypeIndex);
                                }
                                token = new AffinityEntry(tokenContactId, tokenValue, tokenAffinity, AffinityEntry.toSourceType(fieldType));
                            }
                            rows.add(new CandidateRow(token, candidate));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    // Converted after the cursor is closed.
                    candidates = ContactDaoImpl.toCandidates(rows);
                }
            }
            // Logged only on the ungrouped path and only after the query and decoding have
            // finished, so the span covers the whole synchronous read.
            EventLogging.logDurationEvent(contactSearchContext.eventSink, 24, timer, request.options);
            // Wrapping the ready list in a future lets both paths share the same two-stage chain
            // below.
            future = ImmediateFutures.immediateFuture(candidates);
        }
        // CandidateResultFunction is applied to the candidates first, and its output feeds
        // SearchResultFunction together with the ResultState; both stages are chained with
        // DirectExecutor.INSTANCE.
        return Futures.transformAsync(Futures.transform(future, new CandidateResultFunction(contactSearchContext, request), DirectExecutor.INSTANCE), new SearchResultFunction(contactSearchContext, searchInput), DirectExecutor.INSTANCE);
    }

    public ContactSearchFunction(SyncService contactSearchContext, LookupSession request) {
        this.context = contactSearchContext;
        this.request = request;
    }
}
