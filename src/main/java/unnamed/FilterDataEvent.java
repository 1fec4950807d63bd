/*
 * Wraps a FilterData record and an experiments list as an event payload. describe resolves a
 * LocalizedString and flush does nothing; this class has no send method. toString prints the
 * filter id, any changed parameter ids, and the optional fields whose presence bits are set, then
 * one line per experiment.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FilterData} event.
 *
 * <p>
 * Contains information about the filter.
 */
public final class FilterDataEvent implements EventPayload {
  public final List experiments;
  public final FilterData data;

  public FilterDataEvent(FilterData filterData) {
    this.experiments = new ArrayList<>();
    this.data = filterData;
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
    builder.append("SnapseedFilterDataEvent");
    builder.append(" filter_type=");
    builder.append(data.filterId);

    List changedParams = data.selectedIdList;
    // The changed section is left out when the list is empty; otherwise each id is followed by a
    // space, e.g. [3, 7] gives " changed=3 7 ".
    if (!changedParams.isEmpty()) {
      builder.append(" changed=");
      for (Integer param : (List<Integer>) changedParams) {
        builder.append(param.intValue());
        builder.append(' ');
      }
    }

    // presentFields is a bitmask of which optional fields were set: 0x4 healer success, 0x8
    // failed, 0x20 auto rotate, 0x2 style position. Output follows this order, not bit order, so
    // presentFields 0x26 prints healer_success, then auto_rotate, then style_selected_position.
    if ((data.presentFields & 0x4) != 0) {
      builder.append(" healer_success=");
      builder.append(data.healerSuccess);
    }

    if ((data.presentFields & 0x8) != 0) {
      builder.append(" failed=");
      builder.append(data.failed);
    }

    if ((data.presentFields & 0x20) != 0) {
      builder.append(" auto_rotate=");
      builder.append(data.autoRotate);
    }

    if ((data.presentFields & 0x2) != 0) {
      builder.append(" style_selected_position=");
      builder.append(data.userSelectedStyle);
    }

    builder.append('\n');

    for (ExperimentInfo rangeCheck : (List<ExperimentInfo>) experiments) {
      builder.append("SnapseedExperimentInfo type=");
      int type = ProtoUtils.getEnumNumber(rangeCheck.type);
      if (type == 0) {
        type = 1;
      }
      builder.append(EventEnums.experimentTypeName(type));
      builder.append(" cohort=");
      builder.append(rangeCheck.cohort);
      builder.append('\n');
    }
    return builder.toString();
  }
}
