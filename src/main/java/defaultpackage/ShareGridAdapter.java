package defaultpackage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.landelor.camera.share.view.ShareImageItem;

import java.util.ArrayList;
import java.util.List;

/** The share panel's grid: one ShareImageItem per share target. */
public class ShareGridAdapter extends BaseAdapter {
    public final Context context;
    public List<ShareImageItem.ItemData> items;

    public ShareGridAdapter(Context context, List<ShareImageItem.ItemData> items) {
        this.context = context;
        setItems(items);
    }

    public void setItems(List<ShareImageItem.ItemData> items) {
        this.items = items == null ? new ArrayList<ShareImageItem.ItemData>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ShareImageItem.ItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareImageItem item = convertView instanceof ShareImageItem ? (ShareImageItem) convertView : new ShareImageItem(context);
        item.bind(getItem(position));
        return item;
    }
}
