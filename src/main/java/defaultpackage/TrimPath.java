package defaultpackage;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/** Trims the paths of a shape to start..end (percent), turned by offset (degrees); tells its listeners of each change. */
public class TrimPath implements Content, Sequence.AnimationListener {

    public final String name;
    public final ShapeTrimPath.Type type;
    public final Sequence<?, Float> start;
    public final Sequence<?, Float> end;
    public final Sequence<?, Float> offset;
    public final List<Sequence.AnimationListener> listeners = new ArrayList<>();

    public TrimPath(String name, ShapeTrimPath.Type type, Sequence<?, Float> start, Sequence<?, Float> end, Sequence<?, Float> offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public void onValueChanged() {
        for (Sequence.AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public void addListener(Sequence.AnimationListener listener) {
        listeners.add(listener);
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    public Sequence<?, Float> getStart() {
        return start;
    }

    public Sequence<?, Float> getEnd() {
        return end;
    }

    public Sequence<?, Float> getOffset() {
        return offset;
    }
}
