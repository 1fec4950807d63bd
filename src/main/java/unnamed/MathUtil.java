package unnamed;

/** The math helpers of AppUtils (clampFloat, distance) under the name ZoomPanController uses. */
public final class MathUtil extends AppUtils {
}
