package defaultpackage;

public class BannerAdController {
}
