package defaultpackage;

/** Base of the message schemas (read and write of one message type). */
public class ProtoSchema<T> {
}
