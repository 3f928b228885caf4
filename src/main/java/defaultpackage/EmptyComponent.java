package defaultpackage;

public class EmptyComponent {
}
