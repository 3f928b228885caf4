package defaultpackage;

public class PropertyKeys {
}
