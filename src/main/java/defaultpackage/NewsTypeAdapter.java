package defaultpackage;

public class NewsTypeAdapter {
}
