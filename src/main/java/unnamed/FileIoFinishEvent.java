/*
 * Wraps an EnableUserReportsEvent record describing a finished file operation, with an experiments
 * list, as an event payload; this class has no send method. describe resolves a LocalizedString
 * and flush does nothing. toString prints the file action, result and duration in milliseconds,
 * then one line per experiment, with a comma between type and cohort.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link EnableUserReportsEvent} event.
 *
 * <p>
 * Contains information on the event of a finished file operation.
 */
public final class FileIoFinishEvent implements EventPayload {
  public final List experiments;
  public final EnableUserReportsEvent data;

  public FileIoFinishEvent(EnableUserReportsEvent fileIoFinishData) {
    this.experiments = new ArrayList<>();
    this.data = fileIoFinishData;
  }

  @Override // unnamed.EventPayload
  public final String describe(Context context, LocalizedString localizedString) {
    return localizedString.getString(context);
  }

  @Override // unnamed.EventPayload
  public final void flush() {
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SnapseedFileIOFinishEvent");
    builder.append("file action=");
    // The action is read from exportMode; 0 is printed as 1.
    int action = EventEnums.fileActionValue(data.exportMode);
    builder.append(Integer.toString(action == 0 ? 1 : action));
    builder.append(", success=");

    // The result enum follows the same rule: 0 prints as 1, so 0 and 1 cannot be told apart in
    // this text.
    int success = EventEnums.enumValue(data.result);
    if (success == 0) {
      success = 1;
    }
    builder.append(Integer.toString(success));
    builder.append(", duration ms=");
    builder.append(data.operationDuration);
    builder.append('\n');

    for (ExperimentInfo experimentInfo : (List<ExperimentInfo>) experiments) {
      builder.append("SnapseedExperimentInfo type=");
      int type = ProtoUtils.getEnumNumber(experimentInfo.type);
      if (type == 0) {
        type = 1;
      }
      builder.append(EventEnums.experimentTypeName(type));
      builder.append(", cohort=");
      builder.append(experimentInfo.cohort);
      builder.append('\n');
    }
    return builder.toString();
  }
}
