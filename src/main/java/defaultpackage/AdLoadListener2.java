package defaultpackage;

public class AdLoadListener2 {
}
