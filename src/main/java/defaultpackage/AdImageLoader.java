package defaultpackage;

public class AdImageLoader {
}
