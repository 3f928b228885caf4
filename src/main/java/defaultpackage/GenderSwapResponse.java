package defaultpackage;

public interface GenderSwapResponse {
}
