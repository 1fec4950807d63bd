/*
 * Converter whose conversion is chosen by kind: 0 and 1 parse strings into Long and Boolean, 2 and
 * 5 through 8 parse byte arrays into specific protocol buffer message types, and every other kind
 * is passed to Conversions.apply.
 */
package unnamed;

public final class ValueParser implements Converter {

    private final int kind;

    public ValueParser(int i) {
        this.kind = i;
    }

    @Override
    public final Object convert(Object input) {

        byte[] myByteArr;
        ProtoMessage generatedMessageLite;
        switch (kind) {
            case 0:
                // Long.parseLong throws NumberFormatException on non-numeric text or values
                // outside the long range, such as "12x" or "9223372036854775808".
                Long val = Long.parseLong((String) input);
                return val;
            case 1:
                // Boolean.parseBoolean returns true only for "true" in any letter case; any other
                // text, including null, gives false.
                Boolean val2 = Boolean.parseBoolean((String) input);
                return val2;
            case 2:
                myByteArr = (byte[]) input;
                // Parses the whole byte array against the message's default instance with an empty
                // extension registry.
                generatedMessageLite = ProtoMessage.parseFrom(ConfigProto.defaultInstance, myByteArr, 0, myByteArr.length, ExtensionRegistry.EMPTY);
                ProtoMessage.checkInitialized(generatedMessageLite);
                return (ConfigProto) generatedMessageLite;
            case 3:
                return Conversions.apply(input);
            case 4:
                return Conversions.apply(input);
            case 5:
                myByteArr = (byte[]) input;
                // Same parse as kind 2, but into a FlagProto.
                generatedMessageLite = ProtoMessage.parseFrom(FlagProto.defaultInstance, myByteArr, 0, myByteArr.length, ExtensionRegistry.EMPTY);
                ProtoMessage.checkInitialized(generatedMessageLite);
                return (FlagProto) generatedMessageLite;
            case 6:
                myByteArr = (byte[]) input;
                generatedMessageLite = ProtoMessage.parseFrom(ExperimentProto.defaultInstance, myByteArr, 0, myByteArr.length, ExtensionRegistry.EMPTY);
                ProtoMessage.checkInitialized(generatedMessageLite);
                return (ExperimentProto) generatedMessageLite;
            case 7:
                myByteArr = (byte[]) input;
                generatedMessageLite = ProtoMessage.parseFrom(OverrideProto.defaultInstance, myByteArr, 0, myByteArr.length, ExtensionRegistry.EMPTY);
                ProtoMessage.checkInitialized(generatedMessageLite);
                return (OverrideProto) generatedMessageLite;
            case 8:
                myByteArr = (byte[]) input;
                generatedMessageLite = ProtoMessage.parseFrom(TargetingProto.defaultInstance, myByteArr, 0, myByteArr.length, ExtensionRegistry.EMPTY);
                ProtoMessage.checkInitialized(generatedMessageLite);
                return (TargetingProto) generatedMessageLite;
            case 9:
                return Conversions.apply(input);
            case 10:
                return Conversions.apply(input);
            case 11:
                return Conversions.apply(input);
            case 12:
                return Conversions.apply(input);
            case 13:
                return Conversions.apply(input);
            case 14:
                return Conversions.apply(input);

            default:
                // Kinds 3, 4 and 9 and above all delegate to Conversions.apply with the input
                // unchanged.
                return Conversions.apply(input);
        }
    }
}
