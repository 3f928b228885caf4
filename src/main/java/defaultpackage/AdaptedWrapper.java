package defaultpackage;

import freemarker.template.AdapterTemplateModel;

public interface AdaptedWrapper extends AdapterTemplateModel {
}
