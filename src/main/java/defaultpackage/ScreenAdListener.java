package defaultpackage;

public interface ScreenAdListener {
}
