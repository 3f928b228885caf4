package defaultpackage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Item clicks of a list: the adapter reports each tapped row here and the listener is told. */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter<?> adapter;
    public OnItemClickListener onItemClickListener;

    public ItemClickSupport(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void performItemClick(View view, int position) {
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(recyclerView, view, position, adapter.getItemId(position));
        }
    }
}
