package defaultpackage;

public interface AdCallback2 {
}
