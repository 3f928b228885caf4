package defaultpackage;

public class RequestOptions {
}
