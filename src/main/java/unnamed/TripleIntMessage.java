/*
 * Message with three public int fields, each zero when an instance is created. A shared
 * DEFAULT_INSTANCE goes to dhx.z at class load, and the switch in a provides new instances, a dhs,
 * the default and a once-built djj. Opcode 3 passes w a three-entry array.
 */
package unnamed;

/**
 * 三整数消息
 */
public final class TripleIntMessage extends dhx<TripleIntMessage, dhs> 
        implements djd {
    
    private static volatile djj PARSER;
    public static final TripleIntMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TripleIntMessage();
        dhx.z(TripleIntMessage.class, DEFAULT_INSTANCE);
    }
    
    /**
     * These are public and not final, so values written on DEFAULT_INSTANCE are visible to every
     * caller that receives it from opcode 6.
     */
    public int first;
    public int second;
    public int third;
    
    private TripleIntMessage() {
    }

    public static djj<TripleIntMessage> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }
    
    // 按操作码分派：1 初始化状态，3 消息描述，4 新实例，5 构建器，6 默认实例，7 解析器
    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case 4:
                return new TripleIntMessage();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 3:
                // The array holds three entries, the same count as the fields first, second and
                // third.
                Object[] objects = new Object[] {"", "", ""};
                return w(DEFAULT_INSTANCE, "", objects);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The volatile read is the fast path; under the class lock PARSER is read again so
                // that only one dht is built.
                djj parser = PARSER;
                if (parser == null) {
                    synchronized (TripleIntMessage.class) {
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
