package defaultpackage;

public class TertiaryOptionsFilter {
}
