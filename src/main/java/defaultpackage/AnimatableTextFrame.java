package defaultpackage;

import java.util.List;

/** The text of a text layer over its keyframes (Lottie's AnimatableTextFrame). */
public class AnimatableTextFrame {
    public final List<Keyframe<DocumentData>> keyframes;

    public AnimatableTextFrame(List<Keyframe<DocumentData>> keyframes) {
        this.keyframes = keyframes;
    }

    public DocumentDataAnimation createAnimation() {
        return new DocumentDataAnimation(keyframes);
    }
}
