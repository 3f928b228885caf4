package defaultpackage;

/** Wraps Java objects for the templates. */
public abstract class WrapperRegistry {

    public abstract JavaWrapper wrap(Object obj);
}
