package unnamed;

/** Hears a drag that edits one parameter: its start, each new value and its end. */
public interface ParameterEditListener {
    void onEditStart(int key);

    void onValueChanged(int key, float value);

    void onEditEnd(int key);
}
