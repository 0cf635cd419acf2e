/*
 * One observer class serves four LiveData streams of a ResultsFragment, and which stream is fixed
 * at construction by the constructor overload. The unused array argument only selects the kind.
 * onChanged casts the value to that stream's type and updates the fragment: its adapter list,
 * collaborator list, link-loading timer or the project itself.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class ProjectCallback implements Callback3 {
  private final int kind;
  private final ResultsFragment fragment;

  @Override
  public final void onChanged(Object obj) {
    switch (this.kind) {
      case 0:
        ResultsFragment resultsFragment = this.fragment;
        abi loadState = (abi) obj;
        resultsFragment.adapter.submitList(loadState, () -> {
          resultsFragment.updateVisibility();
        });
        return;
      case 1:
        ResultsFragment resultsFragment2 = this.fragment;
        List list = (List) obj;
        resultsFragment2.showItems(new ArrayList<>(Iterables.transform(list, item -> ((Collaborator) item).proto)));
        return;
      case 2:
        ResultsFragment linksFragment = this.fragment;
        Resource2 resource = (Resource2) obj;
        Tag tag = TraceSections.DETAILS_LOADING;
        // Status 1 stops the DETAILS_LOADING timer and updates visibility, and status 2 stops it
        // and logs the error. Any other value, for example 3 (which gives 2 here), starts the
        // timer.
        switch (resource.status - 1) {
          case 0:
            linksFragment.stopTimer(tag);
            linksFragment.updateVisibility();
            return;
          case 1:
            linksFragment.stopTimer(tag);
            Log.e(ResultsFragment.TAG, "Error loading links", resource.error);
            return;
          default:
            linksFragment.startTimer(tag);
            return;
        }
      default:
        ResultsFragment resultsFragment3 = this.fragment;
        Project project = (Project) obj;
        // A null value or a project equal to the current one does nothing. Otherwise the new
        // project is stored, and collaborators are shown again only when isAccessAllowed flips
        // canEdit.
        if (project != null) {
          ProjectWrapper wrapper = resultsFragment3.project;
          Project2 p = project.project;
          if (!ObjectUtils.equal(p, wrapper.project)) {
            String.valueOf(String.valueOf(project)).length();
            wrapper.setProject(p);
            boolean linked = ResultsFragment.isAccessAllowed(p);
            if (linked != resultsFragment3.canEdit) {
              resultsFragment3.canEdit = linked;
              resultsFragment3.showItems(wrapper.collaborators);
            }
            resultsFragment3.updateVisibility();
            resultsFragment3.adapter.notifyDataSetChanged();
            return;
          }
        }
        return;
    }
  }

  /**
   * The array type alone picks the kind: byte[] gives 1, no array gives 0, char[] gives 2 and
   * short[] gives 3.
   */
  public ProjectCallback(ResultsFragment resultsFragment, byte[] bArr) {
    this.kind = 1;
    this.fragment = resultsFragment;
  }

  public ProjectCallback(ResultsFragment resultsFragment) {
    this.kind = 0;
    this.fragment = resultsFragment;
  }

  public ProjectCallback(ResultsFragment resultsFragment, char[] cArr) {
    this.kind = 2;
    this.fragment = resultsFragment;
  }

  public ProjectCallback(ResultsFragment resultsFragment, short[] sArr) {
    this.kind = 3;
    this.fragment = resultsFragment;
  }
}
