package defaultpackage;

public class wwwWWwWwWwWWwww {
}
