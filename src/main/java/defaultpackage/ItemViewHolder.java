package defaultpackage;

import android.view.View;

/** View holder of the news, review and magazine lists. */
public class ItemViewHolder extends ItemHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
