package defaultpackage;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Channel tabs of the news page; the selected channel shows bold and dark. */
public class NewsTypeAdapter extends BaseItemAdapter<ChannelItem, ItemHolder> {

    public ChannelItem selectedItem;

    public NewsTypeAdapter(int layoutResId, List<ChannelItem> data) {
        super(layoutResId, data);
        if (data != null && !data.isEmpty()) {
            selectedItem = data.get(0);
        }
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setSelectedItem(ChannelItem item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull ItemHolder holder, ChannelItem item) {
        ViewGroup root = (ViewGroup) holder.itemView;
        TextView label;
        if (root.getChildCount() > 0 && root.getChildAt(0) instanceof TextView) {
            label = (TextView) root.getChildAt(0);
        } else {
            label = new TextView(root.getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, DensityUtil.dp(8), 0, DensityUtil.dp(8));
            root.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean selected = item == selectedItem;
        label.setText(item.getName());
        label.setTextColor(selected ? Color.BLACK : Color.GRAY);
        label.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
