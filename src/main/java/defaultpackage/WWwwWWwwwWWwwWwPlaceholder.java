package defaultpackage;

public class WWwwWWwwwWWwwWwPlaceholder {
}
