package defaultpackage;

public class RenderFilter {
}
