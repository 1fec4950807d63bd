package unnamed;

/**
 * The view of the curves tool graph, as its accessibility helper sees it (implemented by
 * CurveControlPanel).
 */
public interface CurveControlView {
}
