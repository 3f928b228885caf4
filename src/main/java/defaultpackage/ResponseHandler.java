package defaultpackage;

import android.content.Context;

import java.io.OutputStream;

/** Handles a response body of type T: copies it out, then consumes it. */
public abstract class ResponseHandler<T> {

    public abstract void copyStream(T body, OutputStream out) throws Exception;

    public abstract void consumeStream(T body, Context context);
}
