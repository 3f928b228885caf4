package defaultpackage;

public interface Request {
}
