package com.landelor.camera.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.camera.allentertain.R;
import com.zentetec.common.ui.widget.image.RoundImageView;

public class WallPaperListAdapter$WallViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageView)
    public RoundImageView imageView;
    @BindView(R.id.iv_selected)
    public ImageView ivSelected;

    /**
     * Hands the item view to RecyclerView.ViewHolder; the fields get their values from the
     * generated binding.
     */
    protected WallPaperListAdapter$WallViewHolder(View itemView) {
        super(itemView);
    }
}
