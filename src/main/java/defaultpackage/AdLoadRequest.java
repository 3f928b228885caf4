package defaultpackage;

public class AdLoadRequest {
}
