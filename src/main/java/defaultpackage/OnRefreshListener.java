package defaultpackage;

public class OnRefreshListener {
}
