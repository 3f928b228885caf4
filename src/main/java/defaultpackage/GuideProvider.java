package defaultpackage;

public class GuideProvider {
}
