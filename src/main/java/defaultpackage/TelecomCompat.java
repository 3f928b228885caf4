package defaultpackage;

public interface TelecomCompat {
}
