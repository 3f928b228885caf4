package defaultpackage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Item clicks for a RecyclerView: each attached child gets a click listener that reports its position. */
public class RecyclerClickHelper {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id) throws java.text.ParseException;
    }

    public static final Map<RecyclerView, RecyclerClickHelper> HELPERS = new WeakHashMap<>();

    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener == null) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            int position = recyclerView.getChildAdapterPosition(v);
            if (holder != null && position != RecyclerView.NO_POSITION) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                long id = adapter != null ? adapter.getItemId(position) : RecyclerView.NO_ID;
                try {
                    onItemClickListener.onItemClick(recyclerView, v, position, id);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public RecyclerClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (onItemClickListener != null) {
                    view.setOnClickListener(clickListener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static synchronized RecyclerClickHelper attach(RecyclerView recyclerView) {
        RecyclerClickHelper helper = HELPERS.get(recyclerView);
        if (helper == null) {
            helper = new RecyclerClickHelper(recyclerView);
            HELPERS.put(recyclerView, helper);
        }
        return helper;
    }

    public static RecyclerClickHelper addTo(RecyclerView recyclerView) {
        return attach(recyclerView);
    }

    public static RecyclerClickHelper of(RecyclerView recyclerView) {
        return attach(recyclerView);
    }

    public RecyclerClickHelper setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(listener != null ? clickListener : null);
        }
        return this;
    }
}
