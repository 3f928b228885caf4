package defaultpackage;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/** View holder of the list adapters: finds its child views by id once and sets their content. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();
    public final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    public View.OnClickListener onChildClickListener;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public <V extends View> V findView(int id) {
        return getView(id);
    }

    public ItemHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public ItemHolder setText(int id, int stringRes) {
        TextView view = getView(id);
        view.setText(stringRes);
        return this;
    }

    public ItemHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public ItemHolder setTypeface(int id, Typeface typeface) {
        TextView view = getView(id);
        view.setTypeface(typeface);
        return this;
    }

    public ItemHolder setImage(int id, int resId) {
        return setImageResource(id, resId);
    }

    public ItemHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    public ItemHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ItemHolder setVisibleOrGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemHolder setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public ItemHolder setChecked(int id, boolean checked) {
        View view = getView(id);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
        return this;
    }

    public ItemHolder addOnClickListener(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (onChildClickListener != null) {
                        onChildClickListener.onClick(v);
                    }
                });
            }
        }
        return this;
    }

    public ItemHolder addChildClickViewIds(int... ids) {
        return addOnClickListener(ids);
    }

    public void setOnChildClickListener(View.OnClickListener listener) {
        this.onChildClickListener = listener;
    }
}
