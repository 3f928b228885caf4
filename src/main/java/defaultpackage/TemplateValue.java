package defaultpackage;

import freemarker.template.utility.NullArgumentException;

public abstract class TemplateValue {
    public abstract boolean isPresent();

    public abstract String getSourceName();

    public abstract Object getSource();

    public static TemplateValue of(String templateName, Object templateSource) {
        return templateSource != null ? new Named(templateName, templateSource) : empty();
    }

    public static TemplateValue empty() {
        return Empty.getInstance();
    }

    public static final class Named extends TemplateValue {
        public final String sourceName;
        public final Object source;

        public Named(String sourceName, Object source) {
            NullArgumentException.check("templateName", sourceName);
            NullArgumentException.check("templateSource", source);
            if (source instanceof TemplateValue) {
                throw new IllegalArgumentException();
            } else {
                this.sourceName = sourceName;
                this.source = source;
            }
        }

        @Override
        public boolean isPresent() {
            return true;
        }

        @Override
        public String getSourceName() {
            return this.sourceName;
        }

        @Override
        public Object getSource() {
            return this.source;
        }
    }

    public static final class Empty extends TemplateValue {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
        }

        public static Empty getInstance() {
            return INSTANCE;
        }

        @Override
        public boolean isPresent() {
            return false;
        }

        @Override
        public String getSourceName() {
            return null;
        }

        @Override
        public Object getSource() {
            return null;
        }
    }
}
