package unnamed;

/**
 * The cards database's DAO for the StorageCardDecorationState table; CardsDatabase_Impl lists it
 * among its DAOs and the app calls none of its queries.
 */
public interface StorageCardDecorationStateDao {}
