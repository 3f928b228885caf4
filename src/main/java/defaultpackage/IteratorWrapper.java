package defaultpackage;

import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateModelIterator;

import java.util.Iterator;

/** An iterator as templates see it: it can be listed once (FreeMarker's IteratorModel). */
public class IteratorWrapper implements DetectedItem, TemplateModelIterator, TemplateCollectionModel {
    public final Iterator iterator;
    public final Session session;
    public boolean iteratorOwned;

    public IteratorWrapper(Iterator iterator, Session session) {
        this.iterator = iterator;
        this.session = session;
    }

    @Override
    public TemplateModelIterator iterator() throws TemplateModelException {
        synchronized (this) {
            if (iteratorOwned) {
                throw new TemplateModelException("This collection can be listed only once.");
            }
            iteratorOwned = true;
        }
        return this;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public TemplateModel next() throws TemplateModelException {
        if (!iterator.hasNext()) {
            throw new TemplateModelException("No more elements.");
        }
        return ObjectWrapper.DEFAULT_WRAPPER.wrap(iterator.next());
    }
}
