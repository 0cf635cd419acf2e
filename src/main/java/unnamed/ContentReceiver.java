/*
 * Callback contract: onReceiveContent takes a ContentInfo payload and returns a ContentInfo.
 */
package unnamed;

public interface ContentReceiver {
  ContentInfo onReceiveContent(ContentInfo payload);
}
