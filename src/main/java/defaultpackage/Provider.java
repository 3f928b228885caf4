package defaultpackage;

public class Provider {
}
