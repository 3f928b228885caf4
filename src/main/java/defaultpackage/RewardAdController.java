package defaultpackage;

public class RewardAdController {
}
