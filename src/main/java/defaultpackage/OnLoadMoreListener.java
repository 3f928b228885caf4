package defaultpackage;

public class OnLoadMoreListener {
}
