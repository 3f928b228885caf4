package defaultpackage;

import com.airbnb.lottie.LottieDrawable;

/** A shape model that makes the content which draws it for a layer; null when it draws nothing itself. */
public interface ContentModel {

    Content createContent(LottieDrawable drawable, BaseLayer layer);
}
