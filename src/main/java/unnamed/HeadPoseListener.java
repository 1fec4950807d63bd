package unnamed;

/**
 * Marks the tool that receives the head-pose centre point; CenterPointOverlay writes the point
 * into that tool's parameter.
 */
public interface HeadPoseListener {
}
