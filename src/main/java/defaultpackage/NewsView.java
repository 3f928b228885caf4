package defaultpackage;

public interface NewsView {
}
