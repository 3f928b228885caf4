package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.response.EffectType;

import java.util.List;

/** The effect type tabs; the selected one is shown selected. */
public class EffectTypeAdapter extends BaseItemAdapter<EffectType, ItemHolder> {

    public int selectedPosition;

    public EffectTypeAdapter(int layoutRes, List<EffectType> types) {
        super(layoutRes);
        setData(types);
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull ItemHolder holder, EffectType item) {
        holder.setText(R.id.tv_name, item.getName());
        TextView name = holder.getView(R.id.tv_name);
        name.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
