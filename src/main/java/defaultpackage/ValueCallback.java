package defaultpackage;

import com.airbnb.lottie.value.LottieValueCallback;

/** Supplies the value of an animated property in place of the animation's own (Lottie's value callback). */
public class ValueCallback<T> extends LottieValueCallback<T> {

    public ValueCallback() {
    }

    public ValueCallback(T value) {
        super(value);
    }
}
