package unnamed;

/** The parameters of the selected control point, for the ring drawn around it. */
public final class PointTouchHandler extends ParameterSliderModel {
    public PointTouchHandler(UPointToolFragment tool) {
        super(tool);
    }
}
