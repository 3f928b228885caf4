package defaultpackage;

public class TelecomCompatBase implements TelecomCompat {
}
