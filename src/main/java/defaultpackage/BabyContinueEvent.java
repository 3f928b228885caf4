package defaultpackage;

public class BabyContinueEvent {
}
