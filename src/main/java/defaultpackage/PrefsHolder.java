package defaultpackage;

public class PrefsHolder {
}
