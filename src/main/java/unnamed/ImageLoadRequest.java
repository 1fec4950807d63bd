/*
 * Records when an image load began, carries its inputs, and offers a cache budget scaled to the
 * heap. Each constructor stamps the start time, and elapsedMillis measures from it on the wall
 * clock.
 */
package unnamed;

import android.content.Context;

public final class ImageLoadRequest {
  public final long startTimeMillis;
  public final Object request;
  public final Object context;
  public final Object protoRequest;

  public ImageLoadRequest(ImageHandle context, ImageHandle request, ImageRequestInfo protoRequest) {
    this.startTimeMillis = System.currentTimeMillis();
    this.context = context;
    this.request = request;
    this.protoRequest = protoRequest;
  }

  /** Returns a memory cache budget in bytes, scaled to the app's heap limit. */
  public static int maxCacheBytes() {
    long appHeap = Runtime.getRuntime().maxMemory();

    // Heap thresholds are in binary megabytes and budgets in decimal bytes: a 192 MiB heap gets
    // 8,000,000 bytes, and a heap of exactly 128 MiB gets 4,000,000.
    if (appHeap >= (256 * 1024 * 1024)) {
      return 25 * 1000 * 1000;
    } else if (appHeap > (128 * 1024 * 1024)) {
      return 8 * 1000 * 1000;
    }
    return 4 * 1000 * 1000;
  }

  public final long elapsedMillis() {
    return System.currentTimeMillis() - startTimeMillis;
  }

  /**
   * This constructor puts the app context in request, the export request in context, and the
   * export request's decoded edit list in protoRequest.
   */
  public ImageLoadRequest(Context appContext, ExportRequest exportRequest) {
    this.startTimeMillis = System.currentTimeMillis();
    this.request = appContext;
    this.context = exportRequest;
    this.protoRequest = exportRequest.toProto();
  }
}
