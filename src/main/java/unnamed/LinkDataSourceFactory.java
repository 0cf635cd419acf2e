/*
 * Returns a fresh LinkListQuery over the Links table on each create call, all running the one
 * bound query held here.
 */
package unnamed;

final class LinkDataSourceFactory extends DataSourceFactory<Integer, Link> {
    final LinkDaoImpl dao;
    final SqlQuery query;

    @Override
    public final DataSource create() {
        return new LinkListQuery(dao.database, query, "Links");
    }

    public LinkDataSourceFactory(LinkDaoImpl dao, SqlQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }
}
