package unnamed;

/**
 * The contact search's DAO over the Contacts and Tokens tables. ContactDaoImpl is its
 * implementation; the search (ContactSearchFunction) builds its queries itself and runs them
 * through the implementation's database.
 */
public interface ContactDao {
}
