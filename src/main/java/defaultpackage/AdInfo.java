package defaultpackage;

public interface AdInfo {
}
