package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.landelor.camera.utils.picture.PictureInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {

    public interface OnPictureClickListener {
        void onPictureClick(PictureInfo clicked);
    }

    private static final int COLUMNS = 4;

    public List<PictureGroup> data = new ArrayList<>();
    public OnPictureClickListener onPictureClickListener;

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.onPictureClickListener = listener;
    }

    public List<PictureGroup> getData() {
        return data;
    }

    public void setData(List<PictureGroup> groups) {
        data = groups == null ? new ArrayList<PictureGroup>() : groups;
        notifyDataSetChanged();
    }

    public int getCount() {
        int count = 0;
        for (PictureGroup group : data) {
            count += group.pictures == null ? 0 : group.pictures.size();
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupHolder(layout);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        PictureGroup group = data.get(position);
        LinearLayout layout = (LinearLayout) holder.itemView;
        layout.removeAllViews();
        Context context = layout.getContext();
        TextView title = new TextView(context);
        title.setText(group.title);
        layout.addView(title);
        if (group.pictures == null) return;
        LinearLayout row = null;
        int size = DensityUtil.dp(80);
        for (final PictureInfo info : group.pictures) {
            if (row == null || row.getChildCount() >= COLUMNS) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(row);
            }
            final ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(BitmapDecoder.decodeSampled(info.path, size, size));
            image.setAlpha(info.selected ? 0.5f : 1f);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.selected = !info.selected;
                    image.setAlpha(info.selected ? 0.5f : 1f);
                    if (onPictureClickListener != null) {
                        onPictureClickListener.onPictureClick(info);
                    }
                }
            });
            row.addView(image, new LinearLayout.LayoutParams(size, size));
        }
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public GroupHolder(View itemView) {
            super(itemView);
        }
    }
}
