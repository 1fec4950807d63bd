/*
 * Wraps a PhotoInfoProto describing a file operation, plus an experiments list, as an event
 * payload. send logs it through the ScanResultHandler from ServiceLocator, describe resolves a
 * LocalizedString, and flush does nothing. toString prints the operation, stack element count, age
 * in days, file type, megapixel class, camera class and first-use flag on one line, then one line
 * per experiment.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FileData} event.
 *
 * <p>
 * Contains information about the file operation such as type and size of operand.
 */
public final class FileDataEvent implements EventPayload {
  public final List experiments;
  public final PhotoInfoProto data;

  public FileDataEvent(PhotoInfoProto fileData) {
    this.experiments = new ArrayList<>();
    this.data = fileData;
  }

  @Override // unnamed.EventPayload
  public final String describe(Context context, LocalizedString resId) {
    return resId.getString(context);
  }

  public final void send(Context context) {
    ((ScanResultHandler) ServiceLocator.get(context, ScanResultHandler.class)).log(context, this);
  }

  @Override // unnamed.EventPayload
  public final void flush() {
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SnapseedFileData: operation=");
    int operation = EventEnums.enumValue(data.action);
    // A zero enum value is printed as 1, so operation 0 and operation 1 read the same; operation 3
    // prints 3.
    builder.append(Integer.toString(operation == 0 ? 1 : operation));
    builder.append(", stack element count=");
    builder.append(data.stackElementCount);
    builder.append(", age in days=");
    builder.append(data.ageDays);
    builder.append(", file type=");

    // For type numbers that forNumber does not recognise, it returns null, and TYPE_OTHER is
    // printed instead.
    ImageType type = ImageType.forNumber(data.type);
    if (type == null) {
      type = ImageType.TYPE_OTHER;
    }
    builder.append(type);
    builder.append(", mp class=");

    // An unrecognised megapixel number likewise prints as SIZE_00MP.
    MegapixelSize megapixelClass = MegapixelSize.forNumber(data.megapixelSize);
    if (megapixelClass == null) {
      megapixelClass = MegapixelSize.SIZE_00MP;
    }
    builder.append(megapixelClass);
    builder.append(", camera class=");
    int cameraClass = EventEnums.enumValue(data.cameraClass);
    // The camera class follows the same rule as the operation: 0 prints as 1.
    builder.append(Integer.toString(cameraClass == 0 ? 1 : cameraClass));
    builder.append(", first use=");
    builder.append(data.firstUse);
    builder.append('\n');

    for (ExperimentInfo experiment : (List<ExperimentInfo>) experiments) {
      builder.append("SnapseedExperimentInfo type=");
      // Experiment type 0 is looked up as type 1, the same rule as above.
      int experimentType = ProtoUtils.getEnumNumber(experiment.type);
      if (experimentType == 0) {
        experimentType = 1;
      }
      builder.append(EventEnums.experimentTypeName(experimentType));
      builder.append(" cohort=");
      builder.append(experiment.cohort);
      builder.append('\n');
    }
    return builder.toString();
  }
}
