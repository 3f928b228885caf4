package defaultpackage;

public class ActivationSession {
}
