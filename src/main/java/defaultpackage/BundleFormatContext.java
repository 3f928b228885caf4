package defaultpackage;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.Configuration;

public class BundleFormatContext extends BeansWrapper implements FormatContext {

    public BundleFormatContext() {
        super(Configuration.VERSION_2_3_21);
    }
}
