package defaultpackage;

import freemarker.template.AdapterTemplateModel;

/** A Java object as templates see it, with the settings it was wrapped with (FreeMarker's BeanModel). */
public class ObjectHandler implements Handler, AdapterTemplateModel {

    public final Object object;
    public final ObjectConfig config;

    public ObjectHandler(Object object, ObjectConfig config) {
        this.object = object;
        this.config = config;
    }

    @Override
    public Object getAdaptedObject(Class hint) {
        return object;
    }
}
