package defaultpackage;

import android.view.View;

public interface ReportItemClickListener {
    void onItemClick(View view, int position, long id);
}
