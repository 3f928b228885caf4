package defaultpackage;

public interface PathContent {
}
