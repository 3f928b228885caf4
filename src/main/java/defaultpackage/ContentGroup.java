package defaultpackage;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The contents of one shape group (such as a glyph of a text layer), with their combined path. */
public class ContentGroup implements Content, PathContent {

    public final String name;
    public final List<Content> contents = new ArrayList<>();
    public final Path path = new Path();

    public ContentGroup(LottieDrawable drawable, BaseLayer layer, ShapeGroup shapeGroup) {
        this.name = shapeGroup.getName();
        for (ContentModel model : shapeGroup.getItems()) {
            Content content = model.createContent(drawable, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        List<Content> before = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).setContents(before, new ArrayList<>(contents.subList(i + 1, contents.size())));
            before.add(contents.get(i));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public Path getPath() {
        path.reset();
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath());
            }
        }
        return path;
    }

    public List<Content> getContents() {
        return Collections.unmodifiableList(contents);
    }
}
