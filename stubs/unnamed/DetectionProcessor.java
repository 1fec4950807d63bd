// Stands in for Play services vision's Detector.Processor: receives what a detector finds.
package unnamed;

import java.util.List;

public interface DetectionProcessor {

    /** The raw values of the codes found in one frame; empty when the frame holds none. */
    void receiveDetections(List<String> codes);

    void release();
}
