package com.google.android.apps.snapseed.core.flags;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import unnamed.PreferenceChangeHandler;

/**
 * A list setting whose summary shows the chosen entry above a fixed description; the description
 * is the summary given in the preference xml.
 */
public class CustomListPreference extends ListPreference {
    public final String entryDescription;

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence summary = getSummary();
        entryDescription = summary == null ? "" : summary.toString();
        setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 1));
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // ListPreference formats its summary with String.format: entries and description hold no '%'.
        setSummary(String.format("%s\n\n%s", getEntry(), entryDescription));
    }
}
