package defaultpackage;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landelor.camera.mvp.view.adapter.DataSourceLogic;

import java.util.ArrayList;
import java.util.List;

/** The row of sub tabs over a report's templates: one label per sub tab, the selected one in bold. */
public class SubTabAdapter extends RecyclerView.Adapter<SubTabAdapter.TabHolder> {
    public List items = new ArrayList();
    public int selectedPosition = -1;
    public OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    @SuppressWarnings("unchecked")
    public List<DataSourceLogic.SubTabGroup> getItems() {
        return items;
    }

    public List<DataSourceLogic.SubTabGroup> getData() {
        return getItems();
    }

    public void setItems(List list) {
        items = list == null ? new ArrayList() : list;
        if (selectedPosition >= items.size()) {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void setData(List list) {
        setItems(list);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        setSelected(position);
    }

    public void setSelectedIndex(int position) {
        setSelected(position);
    }

    // Position of the sub tab (a group's subTab) in the list, or -1.
    public int indexOf(Object subTab) {
        for (int i = 0; i < items.size(); i++) {
            Object tab = tabOf(items.get(i));
            if (tab != null && tab.equals(subTab)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfStyle(Object subTab) {
        return indexOf(subTab);
    }

    public int indexOfTab(Object subTab) {
        return indexOf(subTab);
    }

    public int getPosition(Object subTab) {
        return indexOf(subTab);
    }

    public static Object tabOf(Object item) {
        return item instanceof DataSourceLogic.SubTabGroup ? ((DataSourceLogic.SubTabGroup) item).subTab : item;
    }

    public static String labelOf(Object item) {
        Object tab = tabOf(item);
        if (tab instanceof DataSourceLogic.Tab) {
            return ((DataSourceLogic.Tab) tab).name;
        }
        return String.valueOf(tab);
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = DensityUtil.dp2px(12);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(final TabHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.label.setText(labelOf(items.get(position)));
        holder.label.setSelected(selected);
        holder.label.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.label.setTextColor(selected ? Color.BLACK : Color.GRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (listener != null && pos >= 0) {
                    listener.onSelect(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TabHolder(TextView itemView) {
            super(itemView);
            label = itemView;
        }
    }
}
