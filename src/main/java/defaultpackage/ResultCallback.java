package defaultpackage;

public interface ResultCallback extends BaseCallback {
}
