package defaultpackage;

public class AnimalPredictResultEvent {
}
