/*
 * Reads and writes rows of the InspectLayers table for the database it was built with. queryLayers
 * builds a query with one argument per layer kind and returns a result that the database's
 * invalidation tracker ties to that table. insert, update and delete each hand their list to an
 * adapter made in the constructor, inside one transaction.
 */
package unnamed;

import java.util.List;

public final class InspectLayerDaoImpl extends InspectLayerDao {
    public static final int VERSION = 0;
    public final AppDatabase database;
    private final InsertionAdapter<InspectLayer> insertAdapter;
    private final DeletionOrUpdateAdapter<InspectLayer> deleteAdapter;
    private final DeletionOrUpdateAdapter<InspectLayer> updateAdapter;

    @Override
    public final ObservableResult<List<InspectLayer>> queryLayers(String fileName, List<LayerKind> layerTypes) {
        StringBuilder builder = QueryUtil.createStringBuilder();
        builder.append("SELECT * FROM InspectLayers WHERE fileName=? AND layerType IN (");
        int size = layerTypes.size();
        QueryUtil.appendPlaceholders(builder, size);
        builder.append(") ORDER BY layerArea ASC");
        // The query takes size + 1 arguments: the file name at 1 and the kinds from 2 on, so two
        // kinds bind at 2 and 3.
        SqlQuery query = SqlQuery.acquire(builder.toString(), size + 1);
        if (fileName == null) {
            // A null file name binds SQL NULL, and fileName = NULL is never true, so no row
            // matches.
            query.bindNull(1);
        } else {
            query.bindString(1, fileName);
        }
        int n = 2;
        for (LayerKind layerType : layerTypes) {
            // Kinds are matched by their numbers, not their names.
            query.bindLong(n, ProtoConverter2.kindToNumber(layerType));
            ++n;
        }
        // The result is tied to the InspectLayers table, so changes there can rerun the query.
        return database.invalidationTracker.createLiveData(new String[]{"InspectLayers"}, false, new InspectLayerQuery(this, query));
    }

    @Override
    public final List<Long> insert(List<InspectLayer> layers) {
        // Insert, update and delete each run as one transaction. If the adapter throws, the
        // success mark is skipped before endTransaction runs.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One row id per layer, in the order of the list.
            List<Long> list = insertAdapter.insertAndReturnIds(layers);
            database.setTransactionSuccessful();
            return list;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int update(List<InspectLayer> layers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = updateAdapter.handle(layers);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int delete(List<InspectLayer> layers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = deleteAdapter.handle(layers);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    public InspectLayerDaoImpl(AppDatabase database) {
        this.database = database;
        // The three adapters are built on the same database whose transactions the write methods
        // open.
        insertAdapter = new InspectLayerInsertAdapter(database);
        deleteAdapter = new InspectLayerDeleteAdapter(database);
        updateAdapter = new InspectLayerUpdateAdapter(database);
        new InspectLayerDeleteQuery(database);
    }
}
