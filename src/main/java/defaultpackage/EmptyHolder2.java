package defaultpackage;

public class EmptyHolder2 {
}
