package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Row of function choices (FunctionItem): icon or picture over its name; the selected one is marked. */
public class FunctionAdapter<T> extends RecyclerView.Adapter<ItemHolder> {
    public final List<T> items;
    public final Context context;

    public FunctionAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    protected FunctionAdapter() {
        this(null, null);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = DensityUtil.dp2px(56.0F);
        ImageView icon = new ImageView(parent.getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        layout.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(layout);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        if (!(item instanceof FunctionItem)) {
            return;
        }
        FunctionItem function = (FunctionItem) item;
        LinearLayout layout = (LinearLayout) holder.itemView;
        ImageView icon = (ImageView) layout.getChildAt(0);
        TextView name = (TextView) layout.getChildAt(1);
        if (function.getBitmap() != null) {
            icon.setImageBitmap(function.getBitmap());
        } else {
            icon.setImageResource(function.getIconRes());
        }
        name.setText(function.getName());
        layout.setSelected(function.isSelected());
        icon.setAlpha(function.isSelected() ? 1f : 0.6f);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
