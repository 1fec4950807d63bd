/*
 * Wraps a StackData record of filter-stack interactions, with an experiments list, as an event
 * payload. describe resolves a LocalizedString and flush does nothing. toString writes a header
 * with total and unselected element counts, one tab-indented line per interaction, a blank line,
 * then one line per experiment.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * {@link StackData} event.
 *
 * <p>
 * Contains information on how the user interacted with the filter stack.
 */
public final class StackDataEvent implements EventPayload {
  public final List experiments;
  public final StackData data;

  public StackDataEvent(StackData stackData) {
    this.experiments = new ArrayList<>();
    this.data = stackData;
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
    // Locale.US keeps the digits ASCII whatever the device locale is.
    builder.append(String.format(Locale.US, "SnapseedStackDataEvent-stackInteractions total_elements=%d unselected_elements=%d\n",
            data.totalElements, data.unselectedElements));

    if (data.interactions.size() > 0) {
      for (StackItemInteraction interaction : (Iterable<StackItemInteraction>) data.interactions) {
        Locale locale = Locale.US;
        int filterTypeId = interaction.filterType;
        int position = interaction.filterPosition;
        // An action of 0 is printed as 1; type and position are printed as raw numbers.
        int filterAction = EventEnums.enumValue(interaction.filterAction);
        if (filterAction == 0) {
          filterAction = 1;
        }

        String actionStr = Integer.toString(filterAction);
        builder.append(String.format(locale, "\tSnapseedStackItemInteraction filter_Type=%d filter_position=%d  filter_action=%s\n",
                filterTypeId, position, actionStr));
      }
    }

    // The preceding line already ends in a newline, so this adds a blank line before the
    // experiment lines.
    builder.append('\n');

    for (ExperimentInfo exp : (List<ExperimentInfo>) experiments) {
      builder.append("SnapseedExperimentInfo type=");
      // Experiment type 0 is looked up as type 1.
      int type = ProtoUtils.getEnumNumber(exp.type);
      if (type == 0) {
        type = 1;
      }
      builder.append(EventEnums.experimentTypeName(type));
      builder.append(" cohort=");
      builder.append(exp.cohort);
      builder.append('\n');
    }
    return builder.toString();
  }
}
