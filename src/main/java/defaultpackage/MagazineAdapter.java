/*
 * Shows magazine templates in a RecyclerView list and highlights at most one selected row.
 * loadMagazines fetches the online beans for a group from the store repository, converts each to a
 * MagazineBean and replaces the adapter's data. Each row is a MagazineListItem, bound with a flag
 * that is true only at selectedPosition.
 */
package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.bean.StoreOnlineBean;
import com.landelor.camera.mvp.view.collage.MagazineListItem;

import java.util.ArrayList;
import java.util.List;

public class MagazineAdapter extends BaseRecyclerAdapter<MagazineBean> {
    /**
     * -1 means no row is highlighted, because no valid position equals it.
     */
    public int selectedPosition = -1;

    /**
     * The context must be an Activity, or this cast throws ClassCastException; the inflater it
     * fetches is not kept.
     */
    public MagazineAdapter(Context context) {
    ((Activity) context).getLayoutInflater();
    }

    public void setSelectedPosition(int position) {
        // With exactly one item nothing is highlighted: setSelectedPosition(0) on a one-item list
        // still leaves -1.
        if (getData().size() == 1) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        // A full refresh rebinds every row, so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(new MagazineListItem(viewGroup.getContext()));
    }

    public void loadMagazines(int groupId) {
        List<StoreOnlineBean> data = StoreRepository.getInstance().getOnlineBeans(groupId);
        List<MagazineBean> templates = new ArrayList<>();

        for (StoreOnlineBean onlineBean : data) {
            MagazineBean template = StoreRepository.toMagazineBean(onlineBean, "check");
            templates.add(template);
        }

        // The converted list keeps the repository order, so positions match the online beans.
        updateData(templates);
    }

    @Override public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position)
            throws PackageManager.NameNotFoundException {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        MagazineBean magazineData = getData().get(position);

        if (position == selectedPosition) {
            ((MagazineListItem)holder.itemView).bind(magazineData, true);
        } else {
            ((MagazineListItem)holder.itemView).bind(magazineData,false);
        }
    }

    @Override public long getItemStableId(int i) {
        // The adapter position is the stable id, so an id follows the slot and not the magazine in
        // it.
        return i;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
