/*
 * Reads the outcome of a pending lookup request and hands it to the owning loader. run takes the
 * response from the request and maps it to profiles with owner.mapProfiles, using the key, the
 * context and the owner's options. It then passes the response's results and those profiles to
 * owner.deliverResults, along with the items, token, callback, pending counter, range, retry count
 * and timer captured at construction. This class forwards those batch values unchanged and never
 * reads or updates them itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncResultTask implements Runnable {
   private final ContactBatchLoader owner;
   private final PendingResponse request;
   private final ContactKey key;
   private final ContactContext context;
   private final List items;
   private final Object token;
   private final BatchCallback callback;
   private final AtomicInteger pending;
   private final int startIndex;
   private final int batchSize;
   private final int retries;
   private final ElapsedTimer progress;

   @Override
   public final void run() {
      // Every field is final, so copying them into locals only shortens the references that
      // follow.
      ContactBatchLoader owner = this.owner;
      PendingResponse request = this.request;
      ContactKey key = this.key;
      ContactContext context = this.context;
      List items = this.items;
      Object token = this.token;
      BatchCallback callback = this.callback;
      AtomicInteger pending = this.pending;
      int startIndex = this.startIndex;
      int batchSize = this.batchSize;
      int retries = this.retries;
      ElapsedTimer progress = this.progress;

      ListPeopleByKnownIdResponse response;
      try {
         response = (ListPeopleByKnownIdResponse)ImmediateFutures.getResult(request);
      } catch (Throwable error) {
         ListPeopleByKnownIdResponseBuilder builder = ListPeopleByKnownIdResponse.builder();
         builder.status = ErrorCodeMapper.fromThrowable(error);
         response = builder.build();
      }

      Map<ContactKind, BaseProfile> profiles = owner.mapProfiles(response, key, context, owner.options);
      owner.deliverResults(items, token, callback, pending, startIndex, batchSize, retries, progress, response.results, profiles, 6);
   }

   public AsyncResultTask(ContactBatchLoader owner, PendingResponse request, ContactKey key, ContactContext context, List items, Object token, BatchCallback callback, AtomicInteger pending, int startIndex, int batchSize, int retries, ElapsedTimer progress) {
      this.owner = owner;
      this.request = request;
      this.key = key;
      this.context = context;
      this.items = items;
      this.token = token;
      this.callback = callback;
      this.pending = pending;
      this.startIndex = startIndex;
      this.batchSize = batchSize;
      this.retries = retries;
      this.progress = progress;
   }
}
