/*
 * Writes the file name of an EntryListMessage into holder[0] as a side effect and returns its
 * entries one by one as a DeferredResult. Later steps reading the same array therefore see that
 * name.
 */
package unnamed;

final class ProjectNameMapper implements knh {

  private final String[] holder;

  @Override
  public final Object a(Object obj) {
    String[] holder = this.holder;
    EntryListMessage response = (EntryListMessage)obj;

    String tag = SyncContext.TAG;
    holder[0] = response.fileName;

    DeferredResult result = DeferredResult.fromIterable(response.entries);
    return result;
  }

  public ProjectNameMapper(String[] holder) {
    this.holder = holder;
  }
}
