/*
 * A callback whose onEvent always throws a NullPointerException.
 */
package defaultpackage;

public class StubCallback implements EventCallback{
    @Override
    public void onEvent(CallbackEvent event) {
        throw null;
    }
}
