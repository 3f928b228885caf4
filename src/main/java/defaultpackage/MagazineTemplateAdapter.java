package defaultpackage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

/** The collage template bar's MagazineAdapter: the templates that take the number of pictures, each row reporting its taps. */
public class MagazineTemplateAdapter extends MagazineAdapter {
    public ItemClickSupport itemClickSupport;

    public MagazineTemplateAdapter(Context context) {
        super(context);
    }

    public void setImageCount(int imageCount) {
        updateData(LocalMagazineManager.getInstance().getMagazinesForImageCount(imageCount, true));
    }

    public void setItemClickSupport(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder holder, int position)
            throws PackageManager.NameNotFoundException {
        super.bindItemViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickSupport != null) {
                itemClickSupport.performItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
