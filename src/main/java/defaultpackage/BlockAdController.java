package defaultpackage;

public class BlockAdController {
}
