package defaultpackage;

public class AdFacade {
}
