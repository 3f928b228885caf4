package defaultpackage;

public class ActionHandler {
}
