/*
 * Loader for absolute filesystem paths: isAbsolutePath accepts only non-empty strings starting
 * with "/", and createResource wraps the path's File in an Environment2, ignoring both contexts.
 */
package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class LocalPathLoader extends ResourceLoader {
    @Override
    public boolean isAbsolutePath(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("/");
    }

    @Override
    public Resource2 createResource(Context context, String path, ResourceFactoryContext resourceFactoryContext) {
        return new Environment2(new File(path));
    }
}
