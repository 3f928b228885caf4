package defaultpackage;

public class GroupAdapter {
}
