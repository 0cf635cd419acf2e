package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The mapping depends on kind, which is fixed by the constructor overload that ran. The marker
 * argument is never read.
 */
public final class RequestMapper implements Function2 {
  // Selects which mapping apply() performs; set by the constructor overload.
  private final int kind;
  private final DesignsService service;

  @Override
  public final Object apply(Object obj) {
    int i = this.kind;
    if (i == 0) {
      return this.service.lookupFolder((RawIteration) obj);
    }
    if (i == 1) {
      return this.service.lookupRecord((Node) obj);
    }
    // kind 3, or any value other than 0 to 2, builds a DeleteFile call for FileRecord.fileName.
    if (i != 2) {
      DesignsService designsService = this.service;
      FileRecord fileRecord = (FileRecord) obj;
      String fileName = fileRecord.fileName;
      // There is a 10 s timeout after retries. A success clears the record's flag (CLEAR_FILE_FLAG
      // takes the record); errors are replaced by a DeleteErrorHandler result, which flags it
      // again, so this stream does not end in an error.
      return DeferredResult.create(
              new GalleryApiCall(designsService, fileName, (boolean[][]) null), BackpressureMode.MISSING)
          .retryWhen(designsService.createRetryHandler(designsService.apiClient))
          .timeout(10000L, TimeUnit.MILLISECONDS)
          .map(new DeleteErrorHandler(fileRecord, null))
          .doOnSuccess(SignOutConsumer.CLEAR_FILE_FLAG)
          .recover(new DeleteErrorHandler(fileRecord));
    }
    return this.service.lookupFile((Document) obj);
  }

  public RequestMapper(DesignsService service) {
    this.kind = 0;
    this.service = service;
  }

  public RequestMapper(DesignsService service, byte[] marker) {
    this.kind = 1;
    this.service = service;
  }

  public RequestMapper(DesignsService service, char[] marker) {
    this.kind = 2;
    this.service = service;
  }

  public RequestMapper(DesignsService service, short[] marker) {
    this.kind = 3;
    this.service = service;
  }
}
