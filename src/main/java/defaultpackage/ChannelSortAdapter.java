package defaultpackage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.camera.allentertain.R;

import java.util.List;

public class ChannelSortAdapter extends RecyclerView.Adapter<ChannelSortAdapter.ChannelSortViewHolder> {
    public Context context;
    public List<ChannelBean> items;
    public boolean showAll;

    public ChannelSortAdapter(Context context, List<ChannelBean> items, boolean showAll) {
        this.context = context;
        this.items = items;
        this.showAll = showAll;
    }

    @NonNull
    @Override
    public ChannelSortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(showAll ?
                R.layout.item_channel_sort_all_layout : R.layout.item_channel_sort_layout, parent, false);
        return new ChannelSortViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelSortViewHolder holder, int position) {
        ChannelBean bean = items.get(position);
        holder.nameView.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<ChannelBean> getItems() {
        return items;
    }

    public class ChannelSortViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ChannelSortViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
