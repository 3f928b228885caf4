package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.camera.allentertain.R;

import java.util.List;

/** The effect items of a result screen: preview, name, and a mark on the selected one. */
public class EffectItemAdapter extends BaseItemAdapter<EffectItem, ItemHolder> {

    public int selectedPosition;

    public EffectItemAdapter(int layoutRes, List<EffectItem> items, int selectedPosition) {
        super(layoutRes);
        this.selectedPosition = selectedPosition;
        setData(items);
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull ItemHolder holder, EffectItem item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView image = holder.getView(R.id.iv_image);
        if (item.getPreviewRes() != 0) {
            image.setImageResource(item.getPreviewRes());
        } else {
            Glide.with(image).load(item.getImagePath()).into(image);
        }
        View selected = holder.getView(R.id.iv_selected);
        selected.setVisibility(holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
