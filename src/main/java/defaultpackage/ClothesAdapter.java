package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/** The grid of old-style clothes: each cell shows the preview image over the name. */
public class ClothesAdapter extends RecyclerView.Adapter<ClothesAdapter.Holder> {

    public final List<ClothesItem> items;
    public final Context context;

    public ClothesAdapter(List<ClothesItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(LinearLayout root, ImageView image, TextView name) {
            super(root);
            this.image = image;
            this.name = name;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(root, image, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClothesItem item = items.get(position);
        holder.name.setText(item.getName());
        if (item.getPreviewRes() != 0) {
            holder.image.setImageResource(item.getPreviewRes());
        } else {
            Glide.with(context).load(item.getPreviewUrl()).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
