package defaultpackage;

public class AnimalFaceResultEvent {
}
