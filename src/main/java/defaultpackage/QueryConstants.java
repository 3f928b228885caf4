package defaultpackage;

public interface QueryConstants {
}
