/*
 * Observer for VersionsDiffFragment whose constructor, chosen by the type of its marker parameter,
 * fixes which update it performs. Kind 1 receives the version list, fills both version numbers and
 * dates, and attaches four more VersionsObserver instances. Kinds 0 and 3 show the load state of
 * the first and second side. Kinds 2 and 4 submit file lists to the first and second carousel.
 */
package unnamed;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

final class VersionsObserver implements y {
  // Selects which of the fragment's views this observer updates.
  private final int kind;
  private final VersionsDiffFragment fragment;

  public VersionsObserver(VersionsDiffFragment fragment) {
    this.kind = 0;
    this.fragment = fragment;
  }
  
  public VersionsObserver(VersionsDiffFragment fragment, byte[] flag) {
    this.kind = 1;
    this.fragment = fragment;
  }
  
  public VersionsObserver(VersionsDiffFragment fragment, char[] flag) {
    this.kind = 2;
    this.fragment = fragment;
  }
  
  public VersionsObserver(VersionsDiffFragment fragment, short[] flag) {
    this.kind = 3;
    this.fragment = fragment;
  }
  
  public VersionsObserver(VersionsDiffFragment fragment, int[] flag) {
    this.kind = 4;
    this.fragment = fragment;
  }
  
  @Override
  public final void c(Object param) {
    switch(this.kind) {
      case 0:
        VersionsDiffFragment outer0 = this.fragment;
        VersionsDiffFragment.updateLoadState((Resource2<EntryListMessage>) param, outer0.firstProgress, outer0.firstEmptyText);
        break;
      case 1:
        VersionsDiffFragment outer1 = this.fragment;
        abi versions = (abi) param;
        // With fewer than two versions the screen is left unchanged.
        if (versions == null || versions.size() < 2) {
          return;
        }
        // Index 1 fills the first side and index 0 the second. For a list with version numbers 5
        // then 4, the first side shows 4 and the second shows 5.
        VersionEntity version1 = (VersionEntity) versions.get(1);
        VersionEntity version2 = (VersionEntity) versions.get(0);
        // A null at either index empties the view model's cache and reports missing data, and no
        // labels are set.
        if (version1 == null || version2 == null) {
          ItemCacheViewModel viewModel = outer1.viewModel;
          n owner = outer1.getViewLifecycleOwner();
          for (ResourceSplitter splitter : viewModel.cache.values()) {
            splitter.data.f(owner);
            splitter.status.f(owner);
          }
          viewModel.cache.clear();

          outer1.showSnackbar(R.string.versions_load_missing_data, -1);
          return;
        }
        
        TextView textView = outer1.firstSizeText;
        textView.setText(String.valueOf(version1.versionNumber));
        outer1.secondSizeText.setText(String.valueOf(version2.versionNumber));
        TextView textView2 = outer1.firstDateText;

        // A file with no style uses StyleMessage.DEFAULT_INSTANCE, whose seconds field supplies
        // the date.
        StyleMessage styleForDate = version1.file.style;
        if (styleForDate == null) {
          styleForDate = StyleMessage.DEFAULT_INSTANCE;
        }
        textView2.setText(TimeFormatter.formatTimestampByYear(styleForDate.seconds, TimeUnit.SECONDS, TimeFormatter.CURRENT_YEAR, ProjectHomeFragment.shortDateFormat, ProjectHomeFragment.fullDateFormat));
        TextView textView3 = outer1.secondDateText;

        StyleMessage styleForDate2 = version2.file.style;
        if (styleForDate2 == null) {
          styleForDate2 = StyleMessage.DEFAULT_INSTANCE;
        }
        textView3.setText(TimeFormatter.formatTimestampByYear(styleForDate2.seconds, TimeUnit.SECONDS, TimeFormatter.CURRENT_YEAR, ProjectHomeFragment.shortDateFormat, ProjectHomeFragment.fullDateFormat));

        // Registers the per-version observers: kinds 0 and 2 for the first version, 3 and 4 for
        // the second. Each emission with two non-null versions replaces the previous set.
        for (ResourceSplitter splitter : outer1.viewModel.cache.values()) {
          splitter.data.f(outer1.getViewLifecycleOwner());
          splitter.status.f(outer1.getViewLifecycleOwner());
        }
        // Each call passes the view lifecycle owner together with a fresh VersionsObserver; the
        // marker type picks the kind.
        outer1.viewModel.getStatus(version1.file).c(outer1.getViewLifecycleOwner(), new VersionsObserver(outer1));
        outer1.viewModel.getFileData(version1.file).c(outer1.getViewLifecycleOwner(), new VersionsObserver(outer1, (char[]) null));
        outer1.viewModel.getStatus(version2.file).c(outer1.getViewLifecycleOwner(), new VersionsObserver(outer1, (short[]) null));
        outer1.viewModel.getFileData(version2.file).c(outer1.getViewLifecycleOwner(), new VersionsObserver(outer1, (int[]) null));
        break;
      case 2:
        VersionsDiffFragment outer2 = this.fragment;
        // The first side's records go to the first carousel, which also schedules a compare-button
        // update.
        outer2.submitVersions((abi<FileRecord>) param, outer2.firstAdapter, outer2.firstCarousel);
        break;
      case 3:
        VersionsDiffFragment outer3 = this.fragment;
        // Same load-state handling as kind 0, applied to the second side's views.
        VersionsDiffFragment.updateLoadState((Resource2<EntryListMessage>) param, outer3.secondProgress, outer3.secondEmptyText);
        break;
      // Only kind 4 reaches here, since the constructors set 0 to 4 and the other four are handled
      // above.
      default:
        VersionsDiffFragment outer5 = this.fragment;
        outer5.submitVersions((abi<FileRecord>) param, outer5.secondAdapter, outer5.secondCarousel);
        break;
    }
  }
}
