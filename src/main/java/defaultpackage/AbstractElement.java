package defaultpackage;

public class AbstractElement {
}
