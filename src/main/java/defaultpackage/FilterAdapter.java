package defaultpackage;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The cartoon filter row: thumbnail over name; the selected filter is marked. */
public class FilterAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final List<FilterItem> items;
    public final ReportItemClickListener listener;
    public int selectedPosition = -1;

    public FilterAdapter(List<FilterItem> items, ReportItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = DensityUtil.dp2px(60.0F);
        ImageView thumb = new ImageView(parent.getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(thumb, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        layout.addView(name);
        return new ItemHolder(layout);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        FilterItem item = items.get(position);
        LinearLayout layout = (LinearLayout) holder.itemView;
        ImageView thumb = (ImageView) layout.getChildAt(0);
        if (item.getThumbnail() instanceof Bitmap) {
            thumb.setImageBitmap((Bitmap) item.getThumbnail());
        } else {
            ImageLoader3.with(thumb).load(item.getThumbnail()).into(thumb);
        }
        ((TextView) layout.getChildAt(1)).setText(item.getName());
        layout.setSelected(position == selectedPosition);
        layout.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                setSelectedPosition(pos);
                notifyDataSetChanged();
                listener.onItemClick(v, pos, getItemId(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
