package defaultpackage;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

/** The news feed adapter (NewsAdapter) under the names the settings and matting pages use. */
public class NewsAdapter2 extends NewsAdapter {

    public NewsAdapter2(int layoutResId, @Nullable List<IBasicCPUData> data) {
        super(layoutResId, data);
    }

    public void bindTo(RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    public void attachTo(RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    public void addFooterView(View footer) {
        addFooter(footer);
    }

    public void appendFooter(View footer) {
        addFooter(footer);
    }
}
