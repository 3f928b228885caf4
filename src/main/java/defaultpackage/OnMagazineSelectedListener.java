package defaultpackage;

public class OnMagazineSelectedListener {
}
