package defaultpackage;

/**
 * Target that text can be appended to.
 */
public interface TextOutput extends TypeDescriptorSource {

  /**
   * Appends the given text.
   */
  void appendText(String text);

}
