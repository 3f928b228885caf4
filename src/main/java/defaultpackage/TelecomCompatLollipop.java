package defaultpackage;

public class TelecomCompatLollipop extends TelecomCompatBase {
}
