package defaultpackage;

/** Checks an options set. */
public interface OptionsValidator {
    void validate();
}
