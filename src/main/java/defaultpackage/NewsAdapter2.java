package defaultpackage;

public class NewsAdapter2 {
}
