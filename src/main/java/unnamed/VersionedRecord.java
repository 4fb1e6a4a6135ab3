package unnamed;

public final class VersionedRecord extends BaseMessage {
    private static final VersionedRecord DEFAULT_INSTANCE = new VersionedRecord();
    private long endMillis_;
    private long startMillis_;
    private int count_;

    static {
        BaseMessage.registerDefault(VersionedRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                VersionedRecord objects2 = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(objects2, "", objects);
            case 3:
                return new VersionedRecord();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
