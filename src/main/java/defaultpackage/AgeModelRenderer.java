package defaultpackage;

public class AgeModelRenderer {
}
