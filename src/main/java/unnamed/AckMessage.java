/*
 * Message type with no instance fields whose shared DEFAULT_INSTANCE is built and passed to dhx.z
 * as the class loads. The method a then maps integer opcodes to a fresh instance, a dhs
 * constructed with the default, the default itself, or one lazily made djj.
 */
package unnamed;

public final class AckMessage extends dhx<AckMessage, dhs> 
        implements djd {
    
    private static volatile djj PARSER;
    public static final AckMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AckMessage();
        // This must follow the assignment above so that dhx.z receives the built instance rather
        // than null.
        dhx.z(AckMessage.class, DEFAULT_INSTANCE);
    }
    
    private AckMessage() {
        // 读取共享默认值，确保其类已初始化
        djm defaultValue = djm.b;
    }

    public static djj<AckMessage> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }
    
    // 按操作码分派：1 初始化状态，3 消息描述，4 新实例，5 构建器，6 默认实例，7 解析器
    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case 4:
                return new AckMessage();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 3:
                return w(DEFAULT_INSTANCE, "", null);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The volatile read comes first, then a second read under the class lock, so at
                // most one dht is ever stored in PARSER.
                djj parser = PARSER;
                if (parser == null) {
                    synchronized (AckMessage.class) {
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
