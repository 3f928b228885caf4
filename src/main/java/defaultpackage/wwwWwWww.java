package defaultpackage;

public class wwwWwWww {
}
