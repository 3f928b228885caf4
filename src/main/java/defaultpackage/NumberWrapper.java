package defaultpackage;

/** A template value that holds a number. */
public interface NumberWrapper {

    Number getAsNumber();
}
