package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landelor.camera.utils.picture.PictureInfo;

/** Grid of picture thumbnails; tapping one flips its selected state. */
public class PictureItemAdapter extends BaseItemAdapter<PictureInfo, ItemHolder> {

    public final int mode;

    public PictureItemAdapter(int mode) {
        super(0);
        this.mode = mode;
    }

    /** Flips the selected state of the picture at the position. */
    public void setCurrentIndex(int position) {
        PictureInfo info = getItem(position);
        if (info != null) {
            info.selected = !info.selected;
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A row is a third of the screen: the grid spans it in three columns, and a nested grid has
        // no width yet when its first cells are made.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView check = new ImageView(parent.getContext());
        check.setImageResource(android.R.drawable.checkbox_on_background);
        int checkSize = DensityUtil.dp(24);
        cell.addView(check, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END));
        final ItemHolder holder = new ItemHolder(cell);
        cell.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(PictureItemAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void convert(@NonNull ItemHolder holder, PictureInfo item) {
        // Glide keeps its request in the image's tag, so the cell's views are found by position.
        ImageView image = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
        View check = ((ViewGroup) holder.itemView).getChildAt(1);
        Glide.with(image).load(item.contentUri != null ? item.contentUri : item.path).into(image);
        check.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
