package defaultpackage;

public class TelecomCompatO extends TelecomCompatLollipop {
}
