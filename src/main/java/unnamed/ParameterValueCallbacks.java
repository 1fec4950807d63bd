package unnamed;

/** How many control points there are and the size (0..1) of each. */
public interface ParameterValueCallbacks extends PointCallbacks {
    float getNormalizedPointValue(Object point);

    int getSubParameterCount();
}
