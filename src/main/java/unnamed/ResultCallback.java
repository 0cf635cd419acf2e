/*
 * Receives an array of built records together with their result status.
 */
package unnamed;

public interface ResultCallback {
   void deliver(ParcelableRecord[] records, ResultStatus status);
}
