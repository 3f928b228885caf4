package defaultpackage;

public class UrlBuilder {
}
