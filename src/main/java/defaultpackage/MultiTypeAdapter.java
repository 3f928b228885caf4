package defaultpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one layout per item type (addItemType). An item's type is its getItemType();
 * each row is bound in convert.
 */
public abstract class MultiTypeAdapter<T, K extends ItemHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(MultiTypeAdapter<?, ?> adapter, View view, int position);
    }

    public List<T> data;
    public final SparseIntArray layouts = new SparseIntArray();
    public Context context;
    public final Context appContext = AppContextHolder.getContext();
    public OnItemClickListener onItemClickListener;

    public MultiTypeAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void addItemType(int type, int layoutRes) {
        layouts.put(type, layoutRes);
    }

    public abstract void convert(K helper, T item);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> newData) {
        this.data = newData == null ? new ArrayList<T>() : newData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getItemType(T item) {
        try {
            Method m = item.getClass().getMethod("getItemType");
            return (Integer) m.invoke(item);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(data.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        int layout = layouts.get(viewType, 0);
        View view = layout != 0 ? LayoutInflater.from(context).inflate(layout, parent, false) : new View(context);
        return (K) new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
