package defaultpackage;

public class PartitionTree<T> {
}
