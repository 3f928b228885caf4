package defaultpackage;

import android.content.Context;

import java.io.File;

/** A cartoon filter from a downloaded template: a filter item whose thumbnail is the template's uri and whose url is its resource. */
public class CartoonFilter extends FilterItem {

    public CartoonFilter(int type, Context context, int id, String name, Object thumbnail, String resData, boolean selected) {
        super(type, context, id, name, thumbnail, resData, selected);
    }

    /** Where AiCartoonReportActivity2 unpacks the template (its getFilePath of the resource). */
    @Override
    public String getFilePath() {
        return new File(context.getFilesDir(), FileNameUtils.toFileName(url)).getAbsolutePath();
    }
}
