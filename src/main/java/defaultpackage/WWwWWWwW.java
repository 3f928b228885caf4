package defaultpackage;

public class WWwWWWwW {
}
