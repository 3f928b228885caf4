package defaultpackage;

public interface Resource2 {
}
