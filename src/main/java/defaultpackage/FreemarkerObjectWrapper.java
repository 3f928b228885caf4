package defaultpackage;

import freemarker.template.TemplateModelException;

public class FreemarkerObjectWrapper extends ObjectWrapperBase {
	public FreemarkerObjectWrapper(ObjectWrapperConfig config)
	{
		super(config);
	}

	@Override
	public FormatValue wrap(Class cls) throws TemplateModelException {
		return new ClassModel(cls, getConfig());
	}
}
