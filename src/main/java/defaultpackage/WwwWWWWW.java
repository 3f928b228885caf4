package defaultpackage;

public class WwwWWWWW {
}
