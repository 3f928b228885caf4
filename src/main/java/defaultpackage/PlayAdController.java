package defaultpackage;

public class PlayAdController {
}
