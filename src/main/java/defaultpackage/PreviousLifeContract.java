package defaultpackage;

public interface PreviousLifeContract {
}
