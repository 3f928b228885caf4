package defaultpackage;

public interface AdConfigurable {
}
