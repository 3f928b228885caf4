package defaultpackage;

import java.util.ResourceBundle;

public final class ResourceBundleFactory implements FormatValueFactory {

  @Override
  public FormatValue create(Object resource, FormatContext context) {
    ResourceBundle resourceBundle = (ResourceBundle)resource;
    return new BundleFormatValue(resourceBundle, (BundleFormatContext) context);
  }
}
