package defaultpackage;

import freemarker.template.DefaultObjectWrapperBuilder;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** A class as templates see it: its public static fields by name. */
public class ClassModel implements FormatValue, TemplateHashModel {

    public final Class<?> cls;
    public final ObjectWrapperConfig config;
    public final ObjectWrapper wrapper = new DefaultObjectWrapperBuilder(freemarker.template.Configuration.VERSION_2_3_23).build();

    public ClassModel(Class<?> cls, ObjectWrapperConfig config) {
        this.cls = cls;
        this.config = config;
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        try {
            Field field = cls.getField(key);
            if (!Modifier.isStatic(field.getModifiers())) {
                return null;
            }
            return wrapper.wrap(field.get(null));
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new TemplateModelException(e);
        }
    }

    @Override
    public boolean isEmpty() {
        return cls.getFields().length == 0;
    }
}
