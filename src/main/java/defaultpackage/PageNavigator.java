package defaultpackage;

public class PageNavigator {
}
