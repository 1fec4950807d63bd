/*
 * One filter pass over a decoded image that returns an int.
 */
package unnamed;

import java.util.List;

public interface FilterStep {
    int apply(DecodedImage image, List renders, int flags);
}
