/*
 * Binds a list of FaceScanBean items to RecyclerView rows of several view types: function tiles,
 * section titles, animated template tiles and, unless the config is time-limited, news titles,
 * native content ads and banner ads. The constructor registers one layout per type and then picks
 * flowType, an item id that convert treats like item 14. While binding each row, convert reads
 * useFlowLayout, flowType and noFlowAvailable. Tiles whose effect is switched off are removed from
 * effectViews, the set that setEffectsPlaying walks to pause or resume animations.
 */
package defaultpackage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landelor.camera.bean.FaceScanBean;
import com.camera.allentertain.R;
import com.components.MainFlowEffectAnimView;
import com.components.MainFlowItemView;
import com.components.NativeCPUView;
import com.components.RoundSketchImageView;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainFlowAdapter extends MultiTypeAdapter<FaceScanBean, ItemHolder> {
    /**
     * True only when the device runs API level 27 exactly. It swaps the tile layout for
     * MainFlowItemView and makes updateFlowType return early, which leaves flowType at 0 and
     * noFlowAvailable false.
     */
    public boolean useFlowLayout = Build.VERSION.SDK_INT == 27;
    public int flowType;
    /**
     * Converted from dp once, when the class loads. Convert puts it on the outer side of each tile
     * and above banner ads.
     */
    public static final int itemMargin = DensityUtil.dp2px(8.0F);
    /**
     * Set when updateFlowType finds every key enabled. Convert then matches no tile against
     * flowType.
     */
    public boolean noFlowAvailable;
    /**
     * Effect views that setEffectsPlaying pauses or resumes. Convert removes a tile's view once
     * its effect is switched off.
     */
    public Set<MainFlowEffectAnimView> effectViews;
    /**
     * Maps a flow config key to an item id. Insertion order sets priority, since updateFlowType
     * stops at the first disabled key.
     */
    public Map<Integer, Integer> typeIdMap = new LinkedHashMap<>();
    /**
     * One binder shared by every native ad view that case 4 builds.
     */
    public CpuAdBinder cpuAdBinder;

    /**
     * Types 3, 4 and 5 get no layout while ConfigManager2 reports time-limited. typeIdMap must be
     * filled before updateFlowType runs at the end.
     */
    public MainFlowAdapter(List<FaceScanBean> data) {
        super(data);
        effectViews = new HashSet<>();
        cpuAdBinder = new CpuAdBinder(AppContextHolder.getContext());
        typeIdMap.put(1, 6);
        typeIdMap.put(2, 2);
        typeIdMap.put(4, 3);
        typeIdMap.put(16384, 13);
        typeIdMap.put(8, 7);
        typeIdMap.put(2048, 11);
        typeIdMap.put(64, 8);
        addItemType(1, useFlowLayout ? R.layout.item_main_flow_view : R.layout.item_main_fragment_data);
        addItemType(6, R.layout.item_header_title_main_function);
        addItemType(7, R.layout.item_make_same_data_main_function);
        if (!ConfigManager2.isTimeLimited()) {
            addItemType(3, R.layout.item_main_news_title);
            addItemType(4, R.layout.item_news_result);
            addItemType(5, R.layout.item_ad_banner);
        }
        updateFlowType();
    }

    public void updateFlowType() {
        if (useFlowLayout) {
            return;
        }
        // -1 means no key has been picked yet; it stays so when every key is enabled.
        flowType = -1;
        Set<Integer> keys = typeIdMap.keySet();
        // Example: if key 1 is enabled and key 2 is not, the loop stops at 2 and flowType becomes
        // 2, so key 4 and later keys are never checked.
        for (int key : keys) {
            if (!(FlowConfigManager.getInstance().isEnabled(key))) {
                flowType = typeIdMap.get(key);
                break;
            }
        }
        if (flowType == -1) {
            noFlowAvailable = true;
        }
    }

    /**
     * Binds one row by its view type; a type with no case here is left untouched.
     */
    @Override
    public void convert(@NonNull ItemHolder helper, final FaceScanBean item) {
        switch (helper.getItemViewType()) {
            case 3: {
                TextView textView = helper.itemView.findViewById(R.id.tv_title);
                textView.setText(item.getTitle());
                break;
            }
            case 6: {
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            }
            case 1: {
                View rootView = helper.itemView;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rootView.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Keeps a 172:211 width-to-height ratio at half the screen width. On a 1080 px
                // screen, 540 × 211 / 172 = 662.4, truncated to 662 px.
                lp.height =
                        (int) (DensityUtil.getScreenWidth() * 0.5F * 211.0F / 172.0F);
                rootView.setLayoutParams(lp);
                // The margin goes on the left for left-flagged items and on the right otherwise,
                // so only the outer edge of a tile is spaced.
                if (item.isLeft()) {
                    lp.leftMargin = itemMargin;
                    lp.rightMargin = 0;
                } else {
                    lp.leftMargin = 0;
                    lp.rightMargin = itemMargin;
                }

                if (useFlowLayout) {
                    MainFlowItemView view = (MainFlowItemView) rootView;
                    view.setTextResources(item.getTitle(), item.getDescription());
                    ImageLoader.with(getContext()).load(Integer.valueOf(item.getIconResId())).placeholder(R.drawable.ic_flow_loading).into(view);
                } else {
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_desc, item.getDescription());
                    helper.findView(R.id.iv_icon).setPadding(0, 0, 0, 0);
                    MainFlowEffectAnimView effectAnimView = (MainFlowEffectAnimView) helper.findView(R.id.effect_layout);
                    // Item 14 and the flowType tile get a plain icon with the effect off. The
                    // flowType check is skipped when noFlowAvailable is set, so a flowType of -1
                    // never matches.
                    if (item.getItemId() == 14 || (!noFlowAvailable && flowType == item.getItemId())) {
                        effectAnimView.setNeedPlay(false);
                        ImageLoader.with(getContext()).load(Integer.valueOf(item.getIconResId())).placeholder(R.drawable.ic_flow_loading).into((ImageView) helper.findView(R.id.iv_icon));
                        effectViews.remove(effectAnimView);
                    } else if (item.getItemId() == 15) {
                        Resources r =  appContext.getResources();
                        // Builds an android.resource URI from the package, type and entry names of
                        // the wallpaper GIF, so it can be handed to setImageUri as a string.
                        String uri = "android.resource://" + r.getResourcePackageName(R.drawable.gif_wallpaper)
                                + '/' + r.getResourceTypeName(R.drawable.gif_wallpaper) + '/' + r.getResourceEntryName(R.drawable.gif_wallpaper);
                        RoundSketchImageView gifIc = (RoundSketchImageView) helper.findView(R.id.iv_icon);
                        gifIc.setPadding(24, 24, 24, 24);
                        gifIc.setForeground(getContext().getResources().getDrawable(R.drawable.bg_wallpaper_gif_forground));
                        gifIc.getOptions().setRounded(true);
                        gifIc.setImageUri(uri);
                    } else {
                        effectAnimView.setNeedPlay(false);
                        ImageLoader.with(getContext()).load(Integer.valueOf(item.getIconResId())).placeholder(R.drawable.ic_flow_loading).into((ImageView) helper.findView(R.id.iv_icon));
                        helper.findView(R.id.iv_original).setVisibility(View.GONE);
                        helper.findView(R.id.iv_effect).setVisibility(View.GONE);
                        effectViews.remove(effectAnimView);
                    }
                }
                break;
            }
            case 7: {
                View iv = helper.findView(R.id.iv_gif);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) (DensityUtil.getScreenWidth() * 0.5F * 211.0F / 172.0F);
                iv.setLayoutParams(layoutParams);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                if (item.isLeft()) {
                    lp.leftMargin = itemMargin;
                    lp.rightMargin = 0;
                }else {
                    lp.leftMargin = 0;
                    lp.rightMargin = itemMargin;
                }

                helper.setText(R.id.tv_type_title, item.getTitle());
                ImageView gifIv = (ImageView) helper.findView(R.id.iv_gif);
                int emotType = item.getEmotType();
                if (emotType == 1) {
                    gifIv.setImageResource(item.getIconResId());
                    // AnimatedImageDrawable exists from API 28 and does not play until start() is
                    // called; older devices only show the resource.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Drawable drawable = gifIv.getDrawable();
                        if(drawable instanceof AnimatedImageDrawable) {
                            ((AnimatedImageDrawable) drawable).start();
                        }
                    }
                } else {
                    gifIv.setImageResource(item.getIconResId());
                }
                break;
            }
            case 4: {
                final View itemView = helper.itemView;
                // Clearing the recycled row first stops views from earlier binds piling up,
                // because a new NativeCPUView is built on each bind.
                if (itemView instanceof RelativeLayout) {
                    ((RelativeLayout) itemView).removeAllViews();
                    final NativeCPUView nativeAdView =
                            new NativeCPUView(AppContextHolder.getContext());
                    ViewGroup modelParent = (ViewGroup) nativeAdView.getParent();
                    if (modelParent != null) {
                        modelParent.removeView(nativeAdView);
                    }
                    nativeAdView.bind(item.getBasicCPUData(), cpuAdBinder);
                    ((ViewGroup) itemView).addView(nativeAdView);
                    // The impression is reported right after the view is attached, and clicks are
                    // forwarded to the same data object.
                    item.getBasicCPUData().onImpression(nativeAdView);

                    nativeAdView.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            item.getBasicCPUData().handleClick(view);
                        }
                    });
                }
                break;
            }
            case 5: {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                lp.topMargin = itemMargin;
                ViewGroup adContainer = (ViewGroup) helper.findView(R.id.fl_ad_container);
                // Emptied first so that a recycled banner row shows only the ad added below.
                adContainer.removeAllViews();

                String cacheKey = item.getAdCacheKey();
                // Looks up the ad cached under the item's key and wraps it in an intent with
                // resultCode 1. The new AdViewHolder receives it through dispatchIntent before its
                // view is attached.
                Intent intent = SceneIntents.toIntent(cacheKey, AdManager.getInstance().getCachedAd(cacheKey));
                intent.putExtra(SceneIntents.resultCode, 1);
                AdViewHolder holder = AdViewHolder.createFromLayout(R.layout.ad_layout_page_bottom, null);
                holder.dispatchIntent(intent);

                adContainer.addView(holder.getView());
                break;
            }
        }
    }

    /**
     * 设置item的effect动画
     *
     * @param start true代表开始动画，false相反
     */
    public void setEffectsPlaying(boolean start) {
        if (effectViews.isEmpty()) {
            return;
        }
        for (MainFlowEffectAnimView effectView : effectViews) {
            // Null or non-VISIBLE views are skipped, so hidden tiles keep whatever animation state
            // they had.
            if (effectView != null && effectView.getVisibility() == View.VISIBLE) {
                if (start) {
                    effectView.resumeAnimation();
                } else {
                    effectView.pauseAnimation();
                }
            }
        }
    }
}
