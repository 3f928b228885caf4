package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of in-call menu buttons. Each button toggles: its on/off state is kept per item id and mirrored
 * as a Boolean view tag under getTagKey(id), flipped on every click before the listener is told.
 */
public class MenuAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(InCallMenuItem data, android.view.View view);
    }

    public final Context context;
    public final List<InCallMenuItem> data = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    private final SparseBooleanArray toggled = new SparseBooleanArray();

    public MenuAdapter(Context context) {
        this.context = context;
    }

    public int getTagKey(int id) {
        return 0x7f0f0000 + id;
    }

    public void setData(List<InCallMenuItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(parent.getContext());
        layout.addView(icon);
        TextView title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        return new ItemHolder(layout);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final InCallMenuItem item = data.get(position);
        LinearLayout layout = (LinearLayout) holder.itemView;
        ((ImageView) layout.getChildAt(0)).setImageResource(item.getIconRes());
        ((TextView) layout.getChildAt(1)).setText(item.getTitle());
        final int key = getTagKey(item.getId());
        layout.setTag(key, toggled.get(item.getId()));
        layout.setSelected(toggled.get(item.getId()));
        layout.setOnClickListener(v -> {
            boolean on = !toggled.get(item.getId());
            toggled.put(item.getId(), on);
            v.setTag(key, on);
            v.setSelected(on);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
