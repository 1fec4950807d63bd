/*
 * Field-less message type whose single DEFAULT_INSTANCE is created and passed to dhx.z when the
 * class initializes. The method a answers opcodes with a new instance, a dhs over the default, the
 * default itself, or a lazily built djj.
 */
package unnamed;

public final class StatusMessage extends dhx<StatusMessage, dhs> 
        implements djd {
    
    private static volatile djj PARSER;
    public static final StatusMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new StatusMessage();
        // Placed after the assignment so dhx.z receives the constructed object rather than null.
        dhx.z(StatusMessage.class, DEFAULT_INSTANCE);
    }
    
    private StatusMessage() {
    }

    public static djj<StatusMessage> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }
    
    // 按操作码分派：1 初始化状态，3 消息描述，4 新实例，5 构建器，6 默认实例，7 解析器
    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case 4:
                // Opcode 4 makes a new object on every call, unlike opcode 6, which always gives
                // back the same one.
                return new StatusMessage();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 3:
                return w(DEFAULT_INSTANCE, "", null);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The unlocked check covers calls after setup, and the locked recheck guarantees
                // just one dht.
                djj parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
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
