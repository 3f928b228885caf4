/*
 * Binds PictureGroup rows, each showing a date label above a nested three-column grid of that
 * group's pictures. Each convert call builds a new PictureItemAdapter for the row. That adapter's
 * clicks mark the tapped cell current, then go to the shared clickListener. getTotalCount sums the
 * group counts and keeps the result in cachedCount until a full data change resets it.
 */
package defaultpackage;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landelor.camera.utils.picture.PictureInfo;
import com.camera.allentertain.R;

import java.util.List;

public class DatePictureAdapter extends BaseItemAdapter<PictureGroup, ItemHolder> {

    /**
     * A value of -1 means the total has not been computed since the data last changed; any other
     * value is returned as is.
     */
    public int                        cachedCount = -1;
    /**
     * Replaced on every convert call, so it holds only the decoration built for the most recent
     * bind.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    public PictureClickListener clickListener;

    public DatePictureAdapter() {
        super(R.layout.adapter_clear_date_picture_item);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only a full onChanged notification clears the cache; range notifications leave
                // the cached total as is.
                cachedCount = -1;
            }
        });
    }

    /**
     * Sums each group's count field, not the size of its pictures list; null or empty data caches
     * and returns 0.
     */
    public int getTotalCount() {
        if (cachedCount != -1) {
            return cachedCount;
        }

        List<PictureGroup> data = getData();
        if (data == null || data.isEmpty()) {
            cachedCount = 0;
            return 0;
        }

        int sum = 0;
        for (PictureGroup dateGroup : data) {
            sum += dateGroup.count;
        }
        cachedCount = sum;
        return sum;
    }

    @Override
    public void convert(@NonNull ItemHolder holder, PictureGroup item) {
        holder.setText(R.id.tv_date, item.date);
        RecyclerView recyclerView = holder.getView(R.id.rv_images);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Column index within a row of three, e.g. position 4 gives 1. The left column
                // gets 2dp on the right, the right column 2dp on the left and the middle 1dp on
                // each side, so every cell loses 2dp across and widths stay equal; all get 3dp
                // below.
                int childAdapterPosition = parent.getChildAdapterPosition(view) % 3;
                if (childAdapterPosition == 0) {
                    outRect.set(0, 0, DensityUtil.dp2px(2.0F), DensityUtil.dp2px(3.0F));
                } else if (childAdapterPosition == 2) {
                    outRect.set(DensityUtil.dp2px(2.0F), 0, 0, DensityUtil.dp2px(3.0F));
                } else {
                    outRect.set(DensityUtil.dp2px(1.0F), 0, DensityUtil.dp2px(1.0F),
                            DensityUtil.dp2px(3.0F));
                }
            }
        };
        // Recycled row views keep their decoration, so adding one only when none exists stops
        // offsets from stacking on each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        BaseItemAdapter<PictureInfo, ItemHolder> pictureItemAdapter = new PictureItemAdapter(1);
        pictureItemAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    ((PictureItemAdapter) adapter).setCurrentIndex(position);
                    if (clickListener != null) {
                        clickListener.onPictureClick((PictureInfo) adapter.getItem(position));
                    }
                });
        recyclerView.setAdapter(pictureItemAdapter);
        // Data is set after the adapter is attached, replacing whatever the recycled grid showed
        // before.
        pictureItemAdapter.setData(item.pictures);
    }

    public interface PictureClickListener {
        void onPictureClick(PictureInfo pictureInfo);
    }

    public void setClickListener(PictureClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
