package defaultpackage;

import freemarker.template.Template;

/** A template node that knows the template it belongs to. */
public interface NodeKindHolder {

    Template getTemplate();
}
