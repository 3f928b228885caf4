package defaultpackage;

import com.bumptech.glide.request.target.SimpleTarget;

/** A Glide target that takes the loaded resource at its own size; Glide's SimpleTarget does the work. */
public abstract class DrawableTarget<T> extends SimpleTarget<T> {
}
