package defaultpackage;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;

import com.telderix.show.R;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.text.NumberFormat;
import java.util.List;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class ReviewAdapter extends BaseItemAdapter<MainClassifyReviewResponse.ShowListBean, ItemViewHolder> {
    public Context context;
    public List<MainClassifyReviewResponse.ShowListBean> items;
    public NumberFormat numberFormat;

    public ReviewAdapter(Context context, @Nullable List<MainClassifyReviewResponse.ShowListBean> data) {
        super(R.layout.item_review, data);
        this.context = context;
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    public void setItems(List<MainClassifyReviewResponse.ShowListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void convert(@NonNull ItemViewHolder helper, MainClassifyReviewResponse.ShowListBean item) {
        SketchImageView view = (SketchImageView) helper.getView(R.id.iv_review);

        if (item.getVideoUrl().startsWith("file")) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(Uri.parse(item.getVideoUrl()).getPath());
                view.setImageBitmap(media.getFrameAtTime());
            } finally {
                try {
                    media.release();
                } catch (Exception ignored) {
                }
            }
            helper.setVisible(R.id.tv_like_count, false);
        } else {
            view.getOptions().setAutoRecycle(true);
            helper.setImageResource(R.id.iv_review, R.drawable.default_image);
            ImageDisplayTask request = Sketch.with(context).display(item.getCoverUrl(), view);
            request.prepare();
            request.commit();
            helper.setVisible(R.id.tv_like_count, true);
        }

        int position = helper.getAdapterPosition();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (position == 0 || position == 1) {
            lp.topMargin = DensityUtil.dp2px(20);
        } else {
            lp.topMargin = DensityUtil.dp2px(10);
        }
        view.setLayoutParams(lp);

        helper.setVisibleOrGone(R.id.tv_chose, item.isChosen());
        helper.setText(R.id.tv_like_count, numberFormat.format(item.getLikeCount() / 10000f) + "万");
        helper.setText(R.id.tv_review_name, item.getTitle());
    }

    @Override
    public void setData(List<MainClassifyReviewResponse.ShowListBean> list) {
        items = list;
        super.setData(list);
    }

    public void notifyDataRange(List<MainClassifyReviewResponse.ShowListBean> data, int start, int itemCount) {
        this.data = data;
        insertItems(data, start, itemCount);
    }

    public void insertItems(List<MainClassifyReviewResponse.ShowListBean> data, int start, int itemCount) {
        items = data;
        notifyItemRangeInserted(start, itemCount);
    }
}
