/*
 * Shows a row of tabs whose labels are string resource ids from items, with at most one tab
 * highlighted. selectedPosition starts at -1, meaning no tab is selected. A click on a label goes
 * to setSelectedPosition, which redraws every row and tells the registered listener which position
 * was chosen. The selected tab gets the highlight color and a visible indicator; every other tab
 * gets the plain color and a hidden indicator.
 */
package defaultpackage;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.camera.allentertain.R;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.ReportTabViewHolder>{

    public List<Integer> items;
    public int selectedPosition = -1;
    public OnTabSelectListener listener;

    public TabAdapter(List<Integer> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ReportTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_other_report_tab, parent, false);
        return new ReportTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportTabViewHolder holder, int position) {
        Resources r = holder.itemView.getResources();
        holder.label.setText(r.getString(items.get(position)));
        holder.label.setTextColor(selectedPosition == position ? 0xFFFF4809 : 0xFF81888F);
        holder.indicator.setVisibility(selectedPosition == position? View.VISIBLE: View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return items == null ? 0 : items.size();
    }

    public class ReportTabViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public View indicator;

        public ReportTabViewHolder(@NonNull View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_tab);
            indicator = itemView.findViewById(R.id.view_indicator);

            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current layout position, so the click picks the right row
                    // even after rows have moved.
                    setSelectedPosition(getLayoutPosition());
                }
            });
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Choosing the same position again does nothing, so the listener is not called twice for
        // it.
        if(this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the previously selected tab loses its highlight. A negative
        // position clears the selection without calling the listener.
        notifyDataSetChanged();
        if(listener != null && selectedPosition >= 0) {
            listener.onTabSelected(this.selectedPosition);
        }
    }

    /**
     * Returns the resource id at the selected position, so a tab must already be selected. A null
     * list returns 0.
     */
    public int getSelectedItem() {
        if(items != null) {
            return items.get(selectedPosition);
        }

        return 0;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}
