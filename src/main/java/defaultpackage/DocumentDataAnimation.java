package defaultpackage;

import java.util.List;

/** The text of a text layer over time: each keyframe's text holds until the next one. */
public class DocumentDataAnimation extends KeyframeAnimation<DocumentData, DocumentData> {

    public DocumentDataAnimation(List<? extends WeightedItem<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public DocumentData getValue(WeightedItem<DocumentData> item, float itemProgress) {
        return item instanceof Keyframe ? ((Keyframe<DocumentData>) item).startValue : null;
    }
}
