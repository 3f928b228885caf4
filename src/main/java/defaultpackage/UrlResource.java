package defaultpackage;

public class UrlResource {
}
