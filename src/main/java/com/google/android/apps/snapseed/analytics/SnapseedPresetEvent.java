/*
 * Wraps a preset event record as an analytics payload whose text form starts with the preset type
 * and then gives one line per stored experiment, showing that experiment's type name and cohort.
 */
package com.google.android.apps.snapseed.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.ColorUtils;
import unnamed.EventPayload;
import unnamed.ExperimentInfo;
import unnamed.LocalizedString;
import unnamed.PresetEvent;

public class SnapseedPresetEvent implements EventPayload {
    public final PresetEvent presetData;
    private final List experiments = new ArrayList();

    public SnapseedPresetEvent(PresetEvent presetData) {
        this.presetData = presetData;
    }

    @Override
    public final String describe(Context context, LocalizedString localizedString) {
        // The description comes only from the given localized string, and the event's own data
        // plays no part in it.
        return localizedString.getString(context);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SnapseedPresetData: preset_id=");
        stringBuilder.append(this.presetData.type);
        stringBuilder.append('\n');
        // Each experiment adds one line, with its type turned first into a number and then into
        // the name that is printed.
        Iterator it = this.experiments.iterator();
        while (it.hasNext()) {
            ExperimentInfo experimentInfo = (ExperimentInfo) it.next();
            int typeNumber = BitmapUtils.getTypeNumber(experimentInfo.type);
            // An unset type number falls back to 1
            if (typeNumber == 0) {
                typeNumber = 1;
            }
            stringBuilder.append("SnapseedExperimentInfo").append(" type=").append((Object) ColorUtils.typeName(typeNumber));
            stringBuilder.append(" cohort=").append(experimentInfo.cohort).append('\n');
        }
        return stringBuilder.toString();
    }
}
