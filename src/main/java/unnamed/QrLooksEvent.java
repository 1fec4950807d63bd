/*
 * Wraps a ScanRequest as an event payload with an experiments list; describe resolves a
 * LocalizedString and flush does nothing. toString reports only whether the scan result counts as
 * valid and prints no experiments.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class QrLooksEvent implements EventPayload {
  public final List experiments;
  public final ScanRequest data;

  public QrLooksEvent(ScanRequest scanRequest) {
    this.experiments = new ArrayList<>();
    this.data = scanRequest;
  }

  @Override // unnamed.EventPayload
  public final String describe(Context context, LocalizedString msgId) {
    return msgId.getString(context);
  }

  @Override // unnamed.EventPayload
  public final void flush() {
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SnapseedQRLooksEvent");
    builder.append(" scan_result=");
    // Scan result values 0 and 1 print as VALID code; every other value prints as invalid code.
    switch (EventEnums.scanResultValue(data.scanResult)) {
      case 0:
      case 1:
        builder.append("VALID code");
        break;
      default:
        builder.append("invalid code");
        break;
    }
    return builder.toString();
  }
}
