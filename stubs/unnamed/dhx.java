// Stands in for protobuf-lite's GeneratedMessageLite under its rewritten short names.
package unnamed;

/** ProtoMessage with the short names: z registers, w builds the info, C dispatches, m() builds. */
public abstract class dhx<M extends dhx<M, B>, B extends dhs> extends ProtoMessage<M, B> {

    public static void z(Class<?> type, dhx instance) {
        registerDefaultInstance(type, instance);
    }

    public static Object w(dhx defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public static dib r(dib list) {
        return mutableCopy(list);
    }

    public static dif t(dif list) {
        return mutableCopy(list);
    }

    public final Object C(int op) {
        return dispatch(op, null);
    }

    public final B m() {
        return createBuilder();
    }

    public final boolean B() {
        return isMutable();
    }

    @Override
    protected final Object dispatch(int op, Object arg) {
        return a(op, arg);
    }

    protected abstract Object a(int op, Object arg);
}
