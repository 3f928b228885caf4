package defaultpackage;

import freemarker.template.TemplateException;

public class TemplateErrorFormatter extends ObjectFormatter
{
    public TemplateErrorFormatter(TemplateException obj) {
        super(obj);
    }

    @Override
    public String format(Object o) {
        return ((TemplateException) o).getMessageWithoutStackTop();
    }
}
