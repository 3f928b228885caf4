package defaultpackage;

/** A declaration of a document type (an element, an attribute ...), written out as text. */
public interface Declaration {
}
