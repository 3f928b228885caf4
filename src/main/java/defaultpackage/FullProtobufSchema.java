package defaultpackage;

/** The schema of full (non-lite) protobuf messages. */
public class FullProtobufSchema extends ProtoSchema<Object> {
}
