package defaultpackage;

public class RecommendConfig {
}
