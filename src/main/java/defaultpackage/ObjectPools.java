package defaultpackage;

public class ObjectPools {
}
