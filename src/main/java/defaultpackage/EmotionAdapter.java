package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landelor.camera.bean.EmotionBean;

import java.util.List;

/** The emoticon list: each preview image, the selected one raised; ad entries (item type 2) get an empty slot the ad fills. */
public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.Holder> {

    public static final int TYPE_AD = 2;

    public final List<EmotionBean> items;
    public final Context context;
    public int selectedPosition = -1;

    public EmotionAdapter(List<EmotionBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final FrameLayout root;
        public final ImageView image;

        public Holder(FrameLayout root, ImageView image) {
            super(root);
            this.root = root;
            this.image = image;
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType() == TYPE_AD ? TYPE_AD : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout root = new FrameLayout(context);
        int size = DensityUtil.dp(context, 72);
        root.setLayoutParams(new ViewGroup.LayoutParams(viewType == TYPE_AD ? ViewGroup.LayoutParams.MATCH_PARENT : size,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new FrameLayout.LayoutParams(size, size));
        return new Holder(root, image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EmotionBean item = items.get(position);
        if (item.getItemType() == TYPE_AD) {
            holder.image.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(item.getEmotPreviewUrl()).into(holder.image);
        boolean selected = position == selectedPosition;
        holder.root.setSelected(selected);
        holder.image.setAlpha(selected ? 1f : 0.6f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
