/*
 * Message type with a single public field, payload, that starts as dit.b in every new instance.
 * One DEFAULT_INSTANCE is registered with dhx.z at class load, and the switch in a supplies new
 * instances, a dhs, the default, and a djj built on first request.
 */
package unnamed;

public final class PayloadMessage extends dhx<PayloadMessage, dhs> 
        implements djd {
    
    private static volatile djj PARSER;
    public static final PayloadMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PayloadMessage();
        dhx.z(PayloadMessage.class, DEFAULT_INSTANCE);
    }
    
    /**
     * Assigning dit.b stores a reference, so every new instance, DEFAULT_INSTANCE included, starts
     * out pointing at the same object.
     */
    public die payload = dit.b;
    
    private PayloadMessage() {
    }

    public static djj<PayloadMessage> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }
    
    // 按操作码分派：1 初始化状态，3 消息描述，4 新实例，5 构建器，6 默认实例，7 解析器
    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case 4:
                return new PayloadMessage();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 3:
                // The array has a single entry, matching the one field payload.
                Object[] objects = new Object[] {""};
                return w(DEFAULT_INSTANCE, "", objects);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: only the first thread through the synchronized block
                // creates the dht, and later calls return it without locking.
                djj parser = PARSER;
                if (parser == null) {
                    synchronized (PayloadMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new dht(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return (byte) 1;
        }
        return null;
    }
}
