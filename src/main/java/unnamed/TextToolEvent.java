/*
 * Wraps a TextToolData record describing text-tool usage, with an experiments list, as an event
 * payload. describe resolves a LocalizedString and flush does nothing. toString prints each count
 * as an ItemSizeBucket rather than a raw number, two per line, then the per-button tap buckets on
 * one tab-separated line, the text rectangle, and one line per experiment. Each bucket lookup
 * falls back to SIZE_UNKNOWN when forNumber returns null.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TextToolEvent implements EventPayload {
  public final List experiments;
  public final TextToolData data;

  public TextToolEvent(TextToolData textToolData) {
    this.experiments = new ArrayList<>();
    this.data = textToolData;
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
    // Every format call here uses Locale.US, so number formatting does not depend on the device
    // locale.
    Locale locale = Locale.US;
    Object[] args = new Object[2];
    // Counts are stored as bucket numbers; an unrecognised number prints SIZE_UNKNOWN rather than
    // null.
    args[0] = ItemSizeBucket.forNumber(data.letters);
    if (args[0] == null) {
      args[0] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    args[1] = ItemSizeBucket.forNumber(data.digits);
    if (args[1] == null) {
      args[1] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    builder.append(String.format(locale, "SnapseedTextToolEvent-textTool number_of_letters=%s number_of_digits=%s\n", args));
    Locale locale2 = Locale.US;
    Object[] args2 = new Object[2];
    args2[0] = ItemSizeBucket.forNumber(data.specialCharacters);
    if (args2[0] == null) {
      args2[0] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    args2[1] = ItemSizeBucket.forNumber(data.words);
    if (args2[1] == null) {
      args2[1] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    builder.append(String.format(locale2, "number_of_special_characters=%s number_of_words=%s\n", args2));
    Locale locale3 = Locale.US;
    Object[] args3 = new Object[2];
    args3[0] = ItemSizeBucket.forNumber(data.sentences);
    if (args3[0] == null) {
      args3[0] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    args3[1] = ItemSizeBucket.forNumber(data.numbers);
    if (args3[1] == null) {
      args3[1] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    builder.append(String.format(locale3, "number_of_sentences=%s number_of_numbers=%s\n", args3));
    // One entry per button index, e.g. "taps on button 0 = " plus the bucket and a tab; the
    // newline after the loop closes the line and is written even with no buttons, leaving an empty
    // line.
    for (int i = 0; i < data.buttonTaps.size(); i++) {
      Locale locale4 = Locale.US;
      Object[] args4 = new Object[2];
      args4[0] = i;
      ItemSizeBucket sizeBucket = ItemSizeBucket.forNumber(data.buttonTaps.getInt(i));
      if (sizeBucket == null) {
        sizeBucket = ItemSizeBucket.SIZE_UNKNOWN;
      }
      args4[1] = sizeBucket;
      builder.append(String.format(locale4, "taps on button %d = %s\t", args4));
    }
    builder.append("\n");
    Locale locale5 = Locale.US;
    Object[] args5 = new Object[2];
    args5[0] = ItemSizeBucket.forNumber(data.movements);
    if (args5[0] == null) {
      args5[0] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    args5[1] = ItemSizeBucket.forNumber(data.scalings);
    if (args5[1] == null) {
      args5[1] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    builder.append(String.format(locale5, "number_of_movements=%s number_of_scalings=%s\n", args5));
    Locale locale6 = Locale.US;
    Object[] args6 = new Object[2];
    args6[0] = ItemSizeBucket.forNumber(data.rotations);
    if (args6[0] == null) {
      args6[0] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    args6[1] = ItemSizeBucket.forNumber(data.nonTextAreaActions);
    if (args6[1] == null) {
      args6[1] = ItemSizeBucket.SIZE_UNKNOWN;
    }
    builder.append(String.format(locale6, "number_of_rotations=%s number_of_non_text_area_actions=%s\n", args6));
    // A missing rectangle falls back to the default instance so its four coordinates can still be
    // printed.
    TextRect textRect = data.textRect;
    if (textRect == null) {
      textRect = TextRect.defaultInstance;
    }
    builder.append(String.format(Locale.US, "text rectangle min_x = %d  min_y = %d  max_x = %d  max_y = %d\n",
        textRect.minX, textRect.minY, textRect.maxX, textRect.maxY));

    // Experiment lines follow directly after the rectangle line, with type 0 printed as type 1.
    for (ExperimentInfo exp : (List<ExperimentInfo>) experiments) {
      builder.append("SnapseedExperimentInfo type=");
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
