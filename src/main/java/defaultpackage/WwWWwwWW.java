package defaultpackage;

public class WwWWwwWW {
}
