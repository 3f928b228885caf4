package defaultpackage;

public final class ProtobufSchemaLoader {
    public static final ProtoSchema<?> ACTIVE_SCHEMA = loadFullSchema();
    public static final ProtoSchema<?> FULL_SCHEMA = new FullProtobufSchema();

    public static ProtoSchema<?> getSchemaOrThrow() {
        ProtoSchema<?> protoSchema = ACTIVE_SCHEMA;
        if (protoSchema != null) {
            return protoSchema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    public static ProtoSchema<?> getActiveSchema() {
        return FULL_SCHEMA;
    }

    public static ProtoSchema<?> loadFullSchema() {
        try {
            return (ProtoSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
