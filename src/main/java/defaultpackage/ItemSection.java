package defaultpackage;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.MattingBean;

import java.io.File;
import java.util.List;

/** The matting backgrounds grid: each background's cover (downloaded copy first, else its icon). */
public class ItemSection extends BaseItemAdapter<MattingBean, ItemHolder> {

    public ItemSection(List<MattingBean> data) {
        super(R.layout.item_matting_model_icon, data);
    }

    @Override
    public void convert(@NonNull ItemHolder holder, MattingBean item) {
        ImageView image = holder.getView(R.id.iv_image);
        String cover = BackgroundWorker.getInstance().getCoverPath(item);
        Object source = new File(cover).exists() ? cover
                : (item.getIconUrl() != null ? item.getIconUrl() : (Object) item.icon);
        ImageLoader3.with(image).load(source).into(image);
    }
}
