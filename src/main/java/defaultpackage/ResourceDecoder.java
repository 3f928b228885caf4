package defaultpackage;

public interface ResourceDecoder<T, Z> {
}
