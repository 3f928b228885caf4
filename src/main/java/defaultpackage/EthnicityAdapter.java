package defaultpackage;

import android.support.annotation.NonNull;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.EthnicityBean;

import java.util.List;

/** The ethnicity list of the baby dialog: groups that expand, and entries, with the chosen one marked. */
public class EthnicityAdapter extends BaseItemAdapter<EthnicityBean, ItemHolder> {

    public String selectedName;

    public EthnicityAdapter() {
        super(R.layout.item_ethnicity);
    }

    public void addData(List<EthnicityBean> list) {
        if (list != null) {
            getData().addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }

    @Override
    public void convert(@NonNull ItemHolder holder, EthnicityBean item) {
        holder.setText(R.id.tv_name, item.getItemName());
        holder.setSelected(R.id.tv_name, item.getItemName().equals(selectedName));
        holder.setVisible(R.id.iv_select, item.getItemType() == EthnicityBean.ETHNICITY_TYPE_PARENT && item.isHasChild());
        holder.setSelected(R.id.iv_select, item.isExpand());
        holder.addOnClickListener(R.id.tv_name);
    }
}
