/*
 * Mapping step that takes the project just produced earlier in the chain and makes it the
 * fragment's current project, wrapped. It also stores it in slot 0 of the shared array, where
 * ItemMapper later reads its name. The project is saved twice, as OWNED and as RECENT, before the
 * step asks for the file list under the default collection name.
 */
package unnamed;

final class CollectionSetupMapper implements ResultMapper {
    private final Project2[] collections;
    private final ProjectSelectionFragment fragment;

    @Override
    public final Object apply(Object obj) {
        DeferredResult fileList;
        ProjectSelectionFragment aProjectSelectionFragment = this.fragment;
        Project2[] collArr = this.collections;
        Project2 proj = (Project2) obj;
        ProjectBuilder builder = ProjectWrapper.newBuilder();
        builder.setProject(proj);
        aProjectSelectionFragment.project = builder.build();
        collArr[0] = proj;
        aProjectSelectionFragment.projectStoreProvider.get().insertProjectAsync(new Project(proj, ProjectType.OWNED));
        aProjectSelectionFragment.projectStoreProvider.get().insertProjectAsync(new Project(proj, ProjectType.RECENT));
        fileList = aProjectSelectionFragment.appConfig.getFileList(proj, aProjectSelectionFragment.getString(R.string.default_collection_name));
        return fileList;
    }

    public CollectionSetupMapper(ProjectSelectionFragment aProjectSelectionFragment, Project2[] projArr) {
        this.fragment = aProjectSelectionFragment;
        this.collections = projArr;
    }
}
