package defaultpackage;

public class PlaySession {
}
