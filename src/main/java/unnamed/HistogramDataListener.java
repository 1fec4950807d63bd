package unnamed;

/** Receives histogram data: four channels of 256 values each. */
public interface HistogramDataListener {
    void onHistogramData(float[] data);
}
