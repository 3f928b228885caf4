package defaultpackage;

public class TemplateCollectionIterator {
}
