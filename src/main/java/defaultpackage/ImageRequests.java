package defaultpackage;

import com.bumptech.glide.RequestManager;

/** Starts image requests for a context or view; another name of ImageLoader3. */
public class ImageRequests extends ImageLoader3 {

    public ImageRequests(RequestManager requests) {
        super(requests);
    }
}
