package defaultpackage;

public class AdInfo {
}
