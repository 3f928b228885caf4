/*
 * Consumer of Double values that ignores every value it receives.
 */
package defaultpackage;

import io.reactivex.functions.Consumer;

public class DoubleValueConsumer implements Consumer<Double> {
    @Override
    public void accept(Double progress) {
    }
}
