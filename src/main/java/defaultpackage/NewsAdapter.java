/*
 * Binds Baidu content items into list rows. Each bind builds a fresh NativeCPUView, lays it out
 * with the adapter's position and spacing, adds it to the row, reports an impression and forwards
 * clicks to the item.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.landelor.camera.cpu.NativeCPUView;
import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

public class NewsAdapter extends BaseItemAdapter<IBasicCPUData, ItemViewHolder> {

    public CpuViewOptions adOptions;

    /**
     * Both values are passed to setLayoutConfig on every bind, so changing them affects rows bound
     * afterwards.
     */
    public int adPosition = -1;
    public int adSpacing = 18;

    public NewsAdapter(int layoutResId, @Nullable List<IBasicCPUData> data) {
        super(layoutResId, data);
        adOptions = new CpuViewOptions(AppContextHolder.getContext());
    }

    @Override
    public void convert(@NonNull ItemViewHolder helper, final IBasicCPUData data) {
        View view = helper.itemView;
        // Rows whose view is not a RelativeLayout are left unbound.
        if (view instanceof RelativeLayout) {
            ((RelativeLayout) view).removeAllViews();
            final NativeCPUView cpuView = new NativeCPUView(AppContextHolder.getContext());
            ViewParent adViewContainer = cpuView.getParent();
            if (adViewContainer != null) {
                ((ViewGroup) adViewContainer).removeView(cpuView);
            }
            cpuView.bindData(data, adOptions);
            cpuView.setLayoutConfig(adPosition, adSpacing);

            ((ViewGroup) view).addView(cpuView);
            // An impression is reported each time the row is bound.
            data.onImpression(cpuView);
            cpuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.handleClick(v);
                }
            });
        }
    }
}
