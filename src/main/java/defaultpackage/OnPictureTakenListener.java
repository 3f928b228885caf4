package defaultpackage;

public class OnPictureTakenListener {
}
