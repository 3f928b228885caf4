package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hair style picker: one picture per style (its hairImageURL, a drawable name or an url);
 * the selected style is marked.
 */
public class HairAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Map<String, String> item, int position);
    }

    public final List<Map<String, String>> data = new ArrayList<>();
    public int selectedPosition = RecyclerView.NO_POSITION;
    public OnItemClickListener onItemClickListener;

    public void setData(List<Map<String, String>> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = DensityUtil.dp2px(64.0F);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Map<String, String> item = data.get(position);
        ImageView view = (ImageView) holder.itemView;
        Context context = view.getContext();
        String image = item.get("hairImageURL");
        int resId = image == null ? 0 : context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            ImageLoader3.with(view).load(image).into(view);
        }
        view.setSelected(position == selectedPosition);
        view.setAlpha(position == selectedPosition ? 1f : 0.7f);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = holder.getAdapterPosition();
                onItemClickListener.onItemClick(v, pos == RecyclerView.NO_POSITION ? null : data.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
