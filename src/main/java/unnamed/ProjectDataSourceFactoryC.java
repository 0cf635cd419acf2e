/*
 * Hands out a new ProjectListQueryC over the Projects table on each create call; every one runs
 * the same bound query held here.
 */
package unnamed;

final class ProjectDataSourceFactoryC extends DataSourceFactory<Integer, Project> {
    final ProjectDaoImpl dao;
    final SqlQuery query;

    @Override
    public final DataSource create() {
        return new ProjectListQueryC(dao.database, query, "Projects");
    }

    public ProjectDataSourceFactoryC(ProjectDaoImpl dao, SqlQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }
}
