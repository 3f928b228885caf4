/*
 * An event type with no state; instances carry no data.
 */
package defaultpackage;

public class HomeTabEvent {

    public HomeTabEvent() {

    }

}
