package defaultpackage;

import freemarker.ext.beans.ResourceBundleModel;

import java.util.ResourceBundle;

public class BundleFormatValue extends ResourceBundleModel implements FormatValue {

    public BundleFormatValue(ResourceBundle bundle, BundleFormatContext context) {
        super(bundle, context);
    }
}
