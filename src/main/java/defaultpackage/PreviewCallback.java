package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.camera.allentertain.R;
import com.components.CallShowItemView;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.List;

/**
 * Full-screen pages of the call-show detail list: a CallShowItemView per video and an empty ad
 * frame (fl_ad_parent) per ad slot. Binding the last page asks the host for the next page.
 */
public class PreviewCallback extends BaseItemAdapter<MainClassifyReviewResponse.ShowListBean, ItemHolder> {

    /** The host of the list. */
    public interface Callback {
        void loadNextPage();
    }

    public Callback callback;
    public boolean showPreview;
    public boolean uploadVisible;
    public String appliedUrl;

    public PreviewCallback(List<MainClassifyReviewResponse.ShowListBean> list) {
        super(R.layout.item_call_show, list);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
        notifyDataSetChanged();
    }

    public void setUploadVisible(boolean uploadVisible) {
        this.uploadVisible = uploadVisible;
    }

    public void setAppliedUrl(String appliedUrl) {
        this.appliedUrl = appliedUrl;
    }

    /** Video url of the call show now in use; the item of that url shows it is current. */
    public String mode() {
        return appliedUrl;
    }

    /** Whether the items show their call preview controls. */
    public boolean pageIndex() {
        return showPreview;
    }

    @Override
    public int getItemViewType(int position) {
        MainClassifyReviewResponse.ShowListBean bean = getItem(position);
        return bean == null ? 1 : bean.getItemType();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MainClassifyReviewResponse.ShowListBean.ITEM_TYPE_AD) {
            FrameLayout adFrame = new FrameLayout(parent.getContext());
            adFrame.setId(R.id.fl_ad_parent);
            adFrame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ItemHolder(adFrame);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == getItemCount() - 1 && callback != null) {
            callback.loadNextPage();
        }
    }

    @Override
    public void convert(@NonNull ItemHolder holder, MainClassifyReviewResponse.ShowListBean item) {
        if (holder.itemView instanceof CallShowItemView) {
            ((CallShowItemView) holder.itemView).bind(false, item, this);
        } else if (holder.itemView instanceof FrameLayout) {
            ((FrameLayout) holder.itemView).removeAllViews();
        }
    }
}
