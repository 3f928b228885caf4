package defaultpackage;

import java.io.IOException;

/**
 * A strategy for looking up templates.
 */
public abstract class TemplateLookupStrategy {

    /**
     * The default strategy, which delegates the lookup to the lookup context.
     */
    public static final TemplateLookupStrategy DEFAULT = new DefaultLookupStrategy();

    /**
     * Looks for a template and returns the result of the lookup.
     *
     * @param ctx Tells what to look for, and is also used for the lookup itself.
     */
    public abstract TemplateValue lookup(TemplateLookupContext ctx) throws IOException;

    /**
     * @see TemplateLookupStrategy#DEFAULT
     */
    public static class DefaultLookupStrategy extends TemplateLookupStrategy {

        /**
         * Uses the context's own name and locale as they are; no other name or locale is tried.
         */
        public TemplateValue lookup(TemplateLookupContext ctx) throws IOException {
            return ctx.lookup(ctx.getName(), ctx.getLocale());
        }

        /**
         * A fixed label, the same for every instance.
         */
        public String toString() {
            return "TemplateLookupStrategy.DEFAULT_2_3_0";
        }

    }

}
