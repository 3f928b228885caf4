package defaultpackage;

import freemarker.template.TemplateCollectionModel;

/** A collection templates can list; FreeMarker's TemplateCollectionModel. */
public interface CollectionModel extends TemplateCollectionModel, FormatValue {
}
