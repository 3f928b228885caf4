package defaultpackage;

/** The clearcut logging client a callback is made for; it logs nothing here. */
public class ClearcutLoggerClient {
}
