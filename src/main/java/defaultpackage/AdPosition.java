package defaultpackage;

public interface AdPosition {

    long POSITION_A = Long.parseLong("5397000825");
	long POSITION_B = Long.parseLong("5397000818");
    long POSITION_C = Long.parseLong("-1");
    long contentPosition = POSITION_A;
}
