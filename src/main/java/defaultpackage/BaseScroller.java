package defaultpackage;

public class BaseScroller {
}
