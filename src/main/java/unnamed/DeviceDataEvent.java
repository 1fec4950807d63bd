/*
 * Wraps a DeviceData record and a list of experiments as an event payload. send fetches the
 * ScanResultHandler from ServiceLocator and passes this event to its log method; describe resolves
 * the given LocalizedString against the context; flush does nothing. toString writes the heap
 * size, physical memory and 16-bit OpenGL flag on one line, then one line per experiment.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DeviceData} event.
 *
 * <p>
 * Contains properties of the device.
 */
public final class DeviceDataEvent implements EventPayload {
  public final List experiments;
  public final DeviceData data;

  public DeviceDataEvent(DeviceData data) {
    // Starts empty and is filled by callers; toString casts every element to ExperimentInfo, so an
    // element of another type fails there.
    this.experiments = new ArrayList<>();
    this.data = data;
  }

  @Override // unnamed.EventPayload
  public final String describe(Context context, LocalizedString stringId) {
    return stringId.getString(context);
  }

  public final void send(Context context) {
    ScanResultHandler logger = (ScanResultHandler) ServiceLocator.get(context, ScanResultHandler.class);
    logger.log(context, this);
  }

  @Override // unnamed.EventPayload
  public final void flush() {
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("SnapseedDeviceData: max heap size=");
    builder.append(data.heapSizeMb);
    builder.append(", physical memory=");
    builder.append(data.physicalMemoryMb);
    builder.append(", opengl 16bit=");
    builder.append(data.hasOpenGl16Bit);
    builder.append('\n');

    for (ExperimentInfo info : (List<ExperimentInfo>) experiments) {
      builder.append("SnapseedExperimentInfo type=");
      int type = ProtoUtils.getEnumNumber(info.type);
      // An enum number of 0 is printed as type 1 before its name is looked up, so an unset type
      // reads the same as type 1.
      if (type == 0) {
        type = 1;
      }
      builder.append(EventEnums.experimentTypeName(type));
      builder.append(" cohort=");
      builder.append(info.cohort);
      builder.append('\n');
    }
    return builder.toString();
  }
}
