package defaultpackage;

import freemarker.core.ParseException;
import freemarker.core.Token;
import freemarker.template.Template;

public abstract class TemplateNode {

    public int beginLine, beginColumn, endLine, endColumn;
    public Template template;

    public final int getBeginLine() {
        return beginLine;
    }

    public Template getTemplate() {
        return template;
    }

    public final int getBeginColumn() {
        return beginColumn;
    }

    public final int getEndColumn() {
        return endColumn;
    }

    public final int getEndLine() {
        return endLine;
    }

    public final void setLocation(Template template, Token begin, Token end)
            throws ParseException {
        setLocation(template, begin.beginColumn, begin.beginLine,
                end.endColumn, end.endLine);
    }

    @Override
    public String toString() {
        String result = null;
        try {
            result = render();
        } catch (Exception e) {
        }
        if (result == null) result = getDescription();
        return result;

    }

    public final String render() {
        String result = null;
        if (template != null) {
            result = template.getSource(beginColumn, beginLine, endColumn, endLine);
        }
        if (result == null) result = getDescription();
        return result;
    }


    public String getSource() {
        return getSourceFragment();
    }

    // Describes the template and the begin position
    public String getSourceFragment() {
        return StringFormatter.formatLocation(template, beginLine, beginColumn);
    }

    public final void setLocation(Template template, Token begin, TemplateNode end)
            throws ParseException {
        setLocation(template, begin.beginColumn, begin.beginLine,
                end.endColumn, end.endLine);
    }

    public final void setLocation(Template template, TemplateNode begin, Token end)
            throws ParseException {
        setLocation(template, begin.beginColumn, begin.beginLine,
                end.endColumn, end.endLine);
    }

    public final void setLocation(Template template, TemplateNode begin, TemplateNode end)
            throws ParseException {
        setLocation(template, begin.beginColumn, begin.beginLine,
                end.endColumn, end.endLine);
    }

    public void setLocation(Template template, int beginColumn, int beginLine,
                               int endColumn, int endLine) throws ParseException {
        this.template = template;
        this.beginColumn = beginColumn;
        this.beginLine = beginLine;
        this.endColumn = endColumn;
        this.endLine = endLine;
    }

    // Returns "this" for convenience
    public TemplateNode setLocation(TemplateNode node) {
        template = node.template;
        beginColumn = node.beginColumn;
        beginLine = node.beginLine;
        endColumn = node.endColumn;
        endLine = node.endLine;
        return this;
    }

    public abstract String getDescription();

    public abstract int getChildCount();

    public abstract Object getElement(int i);

    public abstract ElementRole getElementRole(int i);

    public abstract String getText();

}
