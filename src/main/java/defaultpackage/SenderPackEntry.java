/*
 * Plain holder of a string tag and a DisplayOptions config, with a new config created for each
 * instance.
 */
package defaultpackage;

public class SenderPackEntry {
    public DisplayOptions config = new DisplayOptions();
    public String tag;
}
