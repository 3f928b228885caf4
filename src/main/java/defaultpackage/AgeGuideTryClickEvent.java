package defaultpackage;

public class AgeGuideTryClickEvent {
}
