package defaultpackage;

public class ProtoSchema<T> {
}
