/*
 * Two projects count as the same item when their project names are equal, and as unchanged when
 * their whole project values are equal.
 */
package unnamed;

final class ItemCardComparator extends DiffCallback2<Project> {

  @Override
  public boolean areItemsTheSame(Project oldItem, Project newItem) {
    return oldItem.project.name.equals(newItem.project.name);
  }

  @Override
  public boolean areContentsTheSame(Project oldItem, Project newItem) {
    return oldItem.project.equals(newItem.project);
  }
}
