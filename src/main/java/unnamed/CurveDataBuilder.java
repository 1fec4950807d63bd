package unnamed;

/**
 * Builder of a tone curve (CurveListMessage): control points are appended in the order added.
 */
public final class CurveDataBuilder extends ExtendableProtoBuilder<CurveListMessage, CurveDataBuilder> {

    public CurveDataBuilder(CurveListMessage defaultInstance) {
        super(defaultInstance);
    }

    public final CurveDataBuilder addPoint(CurvePointMessage point) {
        point.getClass();
        copyOnWrite();
        CurveListMessage curve = instance;
        if (!curve.entries.isModifiable()) {
            curve.entries = ProtoMessage.mutableCopy(curve.entries);
        }
        curve.entries.add(point);
        return this;
    }
}
