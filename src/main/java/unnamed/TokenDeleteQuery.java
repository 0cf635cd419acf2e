/*
 * Holds a SQL statement that deletes every row of the Tokens table, with no filter.
 */
package unnamed;

final class TokenDeleteQuery extends LeasedValueHolder {
    public TokenDeleteQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Tokens";
    }
}
