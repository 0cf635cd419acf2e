/*
 * Hands out a new ProjectListQueryB over the Projects table on each create call; every one runs
 * the same bound query held here.
 */
package unnamed;

final class ProjectDataSourceFactoryB extends DataSourceFactory<Integer, Project> {
    final ProjectDaoImpl dao;
    final SqlQuery query;

    @Override
    public final DataSource create() {
        return new ProjectListQueryB(dao.database, query, "Projects");
    }

    public ProjectDataSourceFactoryB(ProjectDaoImpl dao, SqlQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }
}
