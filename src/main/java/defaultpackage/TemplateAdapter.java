package defaultpackage;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landelor.camera.bean.face.OtherReportTempleBean;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;

import java.util.ArrayList;
import java.util.List;

/** The template strip of the report screens: one cell per template, one of them selected. */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(LinearLayout itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }

    public final List<Object> data = new ArrayList<>();
    public int selectedPosition = -1;
    public String imagePath;
    public OnItemClickListener listener;

    @SuppressWarnings("unchecked")
    public List<DataSourceLogic.FilterItem> getItems() {
        return (List<DataSourceLogic.FilterItem>) (List<?>) data;
    }

    public List<Object> getData() {
        return data;
    }

    public void setItems(List<DataSourceLogic.FilterItem> items) {
        setData(items);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        if (selectedPosition >= data.size()) {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelected() {
        return selectedPosition;
    }

    public int getSelectedIndex() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        setSelectedPosition(position);
    }

    public void setSelectedIndex(int position) {
        setSelectedPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, parent.getResources().getDisplayMetrics());
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setGravity(Gravity.CENTER);
        cell.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new Holder(cell, image, name);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Object item = data.get(position);
        String name = null;
        Object preview = null;
        if (item instanceof DataSourceLogic.FilterItem) {
            DataSourceLogic.FilterItem filterItem = (DataSourceLogic.FilterItem) item;
            name = filterItem.data.get("name");
            String icon = filterItem.data.containsKey("resIcon") ? filterItem.data.get("resIcon") : filterItem.data.get("resData");
            preview = icon != null && !icon.isEmpty() && TextUtils.isDigitsOnly(icon) ? (Object) Integer.valueOf(icon) : icon;
        } else if (item instanceof OtherReportTempleBean) {
            OtherReportTempleBean bean = (OtherReportTempleBean) item;
            name = bean.getTempleName();
            preview = bean.getTempleImgId() != 0 ? bean.getTempleImgId() : imagePath;
        }
        holder.name.setText(name);
        if (preview == null || (preview instanceof String && TextUtils.isEmpty((String) preview))) {
            holder.image.setImageDrawable(null);
        } else {
            Glide.with(holder.image.getContext()).load(preview).into(holder.image);
        }
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#33FF4081") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            setSelectedPosition(pos);
            if (listener != null) {
                listener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
