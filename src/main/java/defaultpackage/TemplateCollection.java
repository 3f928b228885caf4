package defaultpackage;

import freemarker.template.TemplateModelException;
import freemarker.template.utility.UndeclaredThrowableException;

import java.util.AbstractCollection;
import java.util.Iterator;

public class TemplateCollection extends AbstractCollection implements SourceProvider {
    public final CollectionModel model;

    public final ModelWrapper collectionModel;

    public TemplateCollection(CollectionModel model, ModelWrapper collectionModel) {
        this.model = model;
        this.collectionModel = collectionModel;
    }

    public static ModelWrapper getCollectionModel(TemplateCollection collection) {
        return collection.collectionModel;
    }

    public static CollectionModel getModel(TemplateCollection collection) {
        return collection.model;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        try {
            return new TemplateCollectionIterator(this);
        } catch (TemplateModelException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        throw new UnsupportedOperationException();
    }

    @Override // defaultpackage.SourceProvider
    public FormatValue getHolder() {
        return this.model;
    }
}
