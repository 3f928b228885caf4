package defaultpackage;

public class Presence {
}
