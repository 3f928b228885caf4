package defaultpackage;

import freemarker.template.TemplateModelException;
import freemarker.template.TemplateModelIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a template collection's model as a plain Java iterator. */
public class TemplateCollectionIterator implements Iterator {

    public final TemplateModelIterator iterator;

    public TemplateCollectionIterator(TemplateCollection collection) throws TemplateModelException {
        this.iterator = TemplateCollection.getModel(collection).iterator();
    }

    @Override
    public boolean hasNext() {
        try {
            return iterator.hasNext();
        } catch (TemplateModelException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object next() {
        try {
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            return iterator.next();
        } catch (TemplateModelException e) {
            throw new IllegalStateException(e);
        }
    }
}
