package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.mvp.view.collage.MagazineListItem;

import java.util.ArrayList;
import java.util.List;

/** The row of magazine templates that fit the number of pictures; the selected one is marked. */
public class MagazineTemplateAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final List<Object> data = new ArrayList<>();
    public int selectedPosition;
    public int imageCount;
    public ItemClickSupport itemClickSupport;

    public MagazineTemplateAdapter(Context context) {
        this.context = context;
    }

    public List<Object> getData() {
        return data;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
        data.clear();
        data.addAll(LocalMagazineManager.getInstance().getMagazinesForImageCount(imageCount, true));
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setItemClickSupport(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(new MagazineListItem(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((MagazineListItem) holder.itemView).bind((MagazineBean) data.get(position), position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickSupport != null) {
                itemClickSupport.performItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
