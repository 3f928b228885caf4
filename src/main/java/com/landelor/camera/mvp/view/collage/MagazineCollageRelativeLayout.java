/*
 * Lays out and renders a magazine-style photo collage. A template gives each cell's rectangle as a
 * fraction of a content box; refreshLayout fits that box to aspectRatio, centers it in screenRect
 * and adds one MagazineChildRectfView per cell, plus an optional cover view on top. Touch events
 * go from onTouch into CollageTouchHandler, whose callbacks move touchState between pick, pinch,
 * drag, edit and swap; a drag or swap that ends on another cell exchanges the two source bitmaps
 * and reorders sourceBitmaps to match. createCollageBitmap draws the same cells offscreen, each
 * masked by its region bitmap, at a size derived from aspectRatio. refreshLayout reads templet,
 * magazineBean, screenRect and sourceBitmaps, so applyMagazineBean posts it to run later instead
 * of calling it directly.
 */
package com.landelor.camera.mvp.view.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.landelor.camera.bean.MagazineBean;
import com.components.CollageActivity;

import defaultpackage.AppDirectories;
import defaultpackage.BitmapDecoder;
import defaultpackage.BoundsHelper;
import defaultpackage.CollageHost;
import defaultpackage.CollageTemplet;
import defaultpackage.CollageTouchHandler;
import defaultpackage.MagazineResourceLoader;
import defaultpackage.SizeCalculator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MagazineCollageRelativeLayout extends RelativeLayout implements
		View.OnTouchListener, CollageTouchHandler.TouchListener {
	/**
	 * Set by setScreenRect whenever it stores a new screen rect; once set, later calls store a
	 * rect only when it differs from the current one.
	 */
	public boolean layoutDirty = false;
	public CollageHost mHost;
	public MagazineBean magazineBean;
	/**
	 * Drawn over the whole content box when showCover is set, both on screen (as a
	 * MagazineCoverView) and in createCollageBitmap.
	 */
	public Bitmap coverBitmap;
	public boolean showCover;
	/**
	 * Offscreen render target kept between renders; it is reallocated only when the computed
	 * output size changes, and refreshLayout nulls it so the next render allocates afresh.
	 */
	public Bitmap collageBitmap;
	/**
	 * Cover bitmaps keyed by bean package name; init caps the map at four entries and evicts in
	 * insertion order.
	 */
	public LinkedHashMap<String, Bitmap> bitmapCache;
	/**
	 * Paint for drawing the template bitmap
	 */
	public Paint fillPaint;
	/**
	 * Content area of the cells and the screen rect of this view
	 */
	public RectF allChildRect, screenRect;
	/**
	 * Currently displayed collage template
	 */
	public CollageTemplet templet;
	/**
	 * Width divided by height of the content box and of the rendered output; refreshLayout and
	 * computeBitmapRect divide by it, so it must be non-zero.
	 */
	public float aspectRatio = 1;
	/**
	 * True when setSourceBitmaps received exactly one bitmap; every cell then shows item 0, and
	 * swaps leave sourceBitmaps unchanged.
	 */
	public boolean singleSource = false;
	/**
	 * Source images of the cells
	 */
	public ArrayList<Bitmap> sourceBitmaps;
	/**
	 * If showTemplate then templateBitmap is drawn in onDraw
	 */
	public boolean showTemplate = false;
	public Bitmap templateBitmap;
	/**
	 * Touching state description <br/>
	 * 0= nothing is touched <br/>
	 * 1= single finger touch <br/>
	 * 2= double finger touch <br/>
	 * 3= dragging is active <br/>
	 * 4= edit mode is active <br/>
	 * 5= swap view is active <br/>
	 */
	public int touchState = 0;
	public boolean filterMode = false;// touches are ignored while set
	/**
	 * Gesture handler
	 **/
	public CollageTouchHandler touchHandler;
	/** The child view currently being touched */
	public MagazineChildRectfView activeView;
	/** The child view under the pointer while dragging or swapping */
	public MagazineChildRectfView targetView;

	public MagazineCollageRelativeLayout(Context context) {
		this(context, null);
	}

	public MagazineCollageRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MagazineCollageRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// The context is cast to CollageActivity here and to CollageHost in init, so it must
		// implement both or construction throws ClassCastException.
		activity = (CollageActivity) context;
		init();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return true;
	}

	/**
	 * Verifies if filter mode is active
	 */
	public boolean isFilterMode() {
		return filterMode;
	}

	public void setFilterMode(boolean filterMode) {
		this.filterMode = filterMode;
	}

	/**
	 * This clears all the items' changing flags
	 */
	public void clearChangeFlags() {
		int count = getChildCount();
		View v;
		for (int i = 0; i < count; i++) {
			v = getChildAt(i);
			// Cover and border views are skipped so that the cast below only ever sees cell views.
			if (v instanceof MagazineCoverView || v instanceof BorderView) {
				continue;
			}
			MagazineChildRectfView m = ((MagazineChildRectfView) v);
			if (m.isInChange()) {
				m.setIsInChange(false);
			}
		}
	}

	/**
	 * Returns a copy of the content area of the cells
	 **/
	public RectF getAllChildRect() {
		return new RectF(allChildRect);
	}

	/** If true then only a single layer is used for drawing results **/
	public boolean usesSingleLayer() {
		return false;
	}

	/**
	 * Returns a copy of the rendered collage
	 **/
	public Bitmap getCollageBitmap() {
		return createCollageBitmap(0);
	}

	/**
	 * Renders the collage into a reused bitmap <br/>
	 * a copy is returned when frame is 0, otherwise the reused bitmap itself
	 **/
	public Bitmap createCollageBitmap(long frame) {
		// usesSingleLayer returns false, so the size comes from aspectRatio and the base area, not
		// from the template bitmap.
		Rect bounds = computeBitmapRect(usesSingleLayer());
		int width = bounds.width();
		int height = bounds.height();
		float origWidth = allChildRect.width();
		float origHeight = allChildRect.height();
		// Per-axis factors from the on-screen content box to the output bitmap; for example, a
		// 1080 by 1440 box rendered at 1000 by 1333 gives sx about 0.926 and sy about 0.926.
		float sx = width / origWidth;
		float sy = height / origHeight;

		Bitmap bmp = collageBitmap;
		if (bmp == null || bmp.getWidth() != width || bmp.getHeight() != height) {
			bmp = collageBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bmp);

		// source images are masked by the cell region drawn below them
		PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setXfermode(mode);
		Paint paint_1 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint_1.setStyle(Paint.Style.FILL);

		// Scale is applied before the translate, so the content box's top-left maps to the bitmap
		// origin and the rest of the drawing can use on-screen coordinates unchanged.
		canvas.scale(sx, sy);
		canvas.translate(-allChildRect.left, -allChildRect.top);

		if (templateBitmap != null) {
			canvas.drawBitmap(templateBitmap, null, allChildRect, paint_1);
		}

		MagazineChildRectfView msv;
		int count = getChildCount();
		int save = 0;
		boolean singleLayer = usesSingleLayer();
		boolean isCoverView = false, isBorderView = false;
		View v;
		for (int i = 0; i < count; i++) {
			// Each child gets its own layer, so the SRC_IN paint masks a source image only by that
			// cell's region bitmap and not by pixels from cells drawn earlier; because
			// usesSingleLayer returns false, the saveLayer branch is the one taken.
			if (singleLayer) {
				save = canvas.save();
			} else {
				save = canvas.saveLayer(allChildRect, null,
						Canvas.ALL_SAVE_FLAG);
			}

			v = getChildAt(i);
			isCoverView = v instanceof MagazineCoverView;

			isBorderView = v instanceof BorderView;
			if (isCoverView || isBorderView) {
				msv = null;
			} else {
				msv = ((MagazineChildRectfView) v);
				// The region bitmap is drawn first into the fresh layer; its alpha then decides
				// which pixels of the source image survive under SRC_IN.
				canvas.drawBitmap(msv.getSrcRegineBitmap(), null,
						msv.viewRect, paint_1);

				int save_A = canvas.save();
				RectF r = msv.viewRect;
				// The draw matrix is applied relative to the cell's top-left, so the translate
				// puts the cell's local origin at viewRect.
				canvas.translate(r.left, r.top);
				canvas.drawBitmap(msv.getSourceBitmap(), msv.getDrawMatrix(),
						paint);
				canvas.restoreToCount(save_A);
			}
			if (showCover&&isCoverView) {
				canvas.drawBitmap(coverBitmap, null, allChildRect, paint_1);
			}
			// Restoring the per-child save composites the layer onto the bitmap before the next
			// child starts.
			canvas.restoreToCount(save);

		}

		// A copy is returned for frame 0 so the caller owns a bitmap that later renders will not
		// overwrite; any other frame value returns the shared collageBitmap itself.
		return frame == 0 ? bmp.copy(Bitmap.Config.ARGB_8888, true) : bmp;
	}

	/**
	 * Returns screen location of the cells' content area
	 **/
	public RectF getContentRectOfScreen() {
		float w = allChildRect.width();
		float h = allChildRect.height();
		// Centers a box the size of allChildRect inside screenRect; for example, a 1080 by 1920
		// screen rect and a 1080 by 1440 box give y = top + 240.
		float x = screenRect.left + (screenRect.width() - w) / 2;
		float y = screenRect.top + (screenRect.height() - h) / 2;
		return new RectF(x, y, x + w, y + h);
	}

	/**
	 * If includeTemplate is true the size follows the template bitmap
	 * 
	 **/
	public Rect computeBitmapRect(boolean includeTemplate) {
		int width, height;
		if (!includeTemplate) {
			width = computeDimension(aspectRatio);
			// Height follows the ratio with rounding; for a base area of 4,000,000 and ratio 2,
			// width is 1414 and height is (int)(707 + 0.5) = 707.
			height = (int) (width / aspectRatio + 0.5f);
			float scale = BitmapDecoder.computeScale(width, height, 1);
			if (scale != 1) {
				// These are compound assignments of an int by a float, so each result is truncated
				// back to an int.
				width /= scale;
				height /= scale;
			}
		} else {
			int iw = 1, ih = 1;
			if (templateBitmap != null) {
				iw = templateBitmap.getWidth();
				ih = templateBitmap.getHeight();
			}

			int[] wh = SizeCalculator.calculate(iw, ih);
			width = wh[0];
			height = wh[1];
		}
		return new Rect(0, 0, width, height);
	}

	/**
	 * Calculates the laying out dimension <br/>
	 * aspectRatio is width/height
	 **/
	public int computeDimension(float aspectRatio) {
		int dimension;
		// Chosen so that width times width / aspectRatio equals a quarter of the base area; for a
		// base area of 4,000,000 and ratio 1 this gives sqrt(1,000,000) = 1000.
		dimension = (int) Math.sqrt(BitmapDecoder.getBaseArea() / 4.0f * aspectRatio);
		return dimension;
	}

	/**
	 * From {@link OnTouchListener}
	 */
	@Override
	public boolean onTouch( View v,  MotionEvent e) {
		// In filter mode every event is consumed without changing state or reaching the gesture
		// handler.
		if (filterMode) {
			return true;
		}
		int count = e.getPointerCount();

		int act = e.getAction() & MotionEvent.ACTION_MASK;
		switch (act) {
		case MotionEvent.ACTION_DOWN:
			// In swap mode a new finger-down chooses the swap target: the cell under the point,
			// unless that point also lies in the active cell.
			if (touchState == 5) {
				if (activeView != null && activeView.viewRect != null) {
					count = getChildCount();
					// The point is shifted by the content box's origin before it is tested against
					// each cell's viewRect.
					int ex = (int) (e.getX() - allChildRect.left);
					int ey = (int) (e.getY() - allChildRect.top);
					for (int i = 0; i < count; i++) {
						View child = getChildAt(i);
						if (null == child || !(child instanceof MagazineChildRectfView)) {
							continue;
						}
						MagazineChildRectfView childRect = (MagazineChildRectfView) child;
						if (activeView == child) {
							continue;
						}
						if (childRect.viewRect != null
								&& childRect.viewRect.contains(ex, ey)
								&& !activeView.viewRect.contains(ex, ey)) {
							childRect.setIsTouch(true);
							this.targetView = childRect;
							if (operationListener != null) {
								// The listener may be told true and false several times in one
								// event, once for each cell examined, and the last cell in child
								// order decides the final call.
								operationListener.onOperationChanged(true);
							}
						} else {
							childRect.setIsTouch(false);
							if (operationListener != null) {
								operationListener.onOperationChanged(false);
							}
						}
					}
				}
			} else if (touchState != 4) {
				// One finger picks the topmost cell under it (touchState 1); more fingers on a
				// first down reset the state.
				if (count == 1) {
					pickChildAt(e.getX(), e.getY());
					if (operationListener != null) {
						operationListener.onOperationChanged(true);
					}
				} else {
					touchState = 0;
					if (operationListener != null) {
						operationListener.onOperationChanged(false);
					}
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger is ignored while dragging or editing, so pinching cannot start
			// mid-drag or while a cell is selected.
			if (touchState == 4 || touchState == 3) {
				break;
			}
			if (count == 2) {
				handleMultiTouch(e);
			} else {
				touchState = 0;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Leaving edit mode here resets touchState to 0, which also lets the gesture handler
			// below see this up or cancel event.
			if (touchState == 4) {
				clearTouchState();
			}
			if (operationListener != null) {
				operationListener.onOperationChanged(false);
			}
			break;
		}
		// The gesture handler receives the event unless the state is edit mode after the switch;
		// its callbacks (onTransform, onScale, onTouchEnd and others) then act on the state set
		// above.
		if (touchState != 4) {
			touchHandler.handleTouch(e);
		}
		return true;
	}

	/**
	 * Handles touch gestures with two fingers
	 */
	 public final void handleMultiTouch(MotionEvent e) {
		float p1x = e.getX(0);
		float p1y = e.getY(0);
		float p2x = e.getX(1);
		float p2y = e.getY(1);
		// The midpoint of the two fingers decides which cell the pinch applies to.
		float cx = (p1x + p2x) / 2;
		float cy = (p1y + p2y) / 2;		
		int count = getChildCount();

		View v;
		MagazineChildRectfView msv;
		// Children are scanned from last to first so that, where cells overlap, the one drawn on
		// top wins.
		for (int i = count - 1; i >= 0; i--) {
			v = getChildAt(i);
			if (v instanceof MagazineCoverView || v instanceof BorderView) {
				continue;
			}
			msv = ((MagazineChildRectfView) v);
			if (msv.viewRect.contains((int) cx, (int) cy)) {
				
				if (operationListener != null) {
					operationListener.onOperationChanged(true);
				}
				// A pinch on the cell already active keeps it and only moves to two-finger mode.
				if (activeView == msv) {
					msv.setIsTouch(true);
					touchState = 2;
					return;
				} else if (activeView != null) {
					activeView.setIsTouch(false);
				}
				// With two pointers, 1 - index picks the pointer that did not trigger this event;
				// the previously active cell receives a pointer-down there in its own coordinates
				// before activeView moves to the new cell.
				int index = e.getActionIndex();
				p1x = e.getX(1 - index);
				p1y = e.getY(1 - index);
				this.dispatchChildTouch(activeView, p1x, p1y);
				activeView = msv;
				msv.setIsTouch(true);
				touchState = 2;
				return;
			}
		}
		// No cell under the midpoint means no pinch target, so the state resets.
		touchState = 0;
	}

	
	@Override
	public void onPointerDown(float x, float y) {
		// During a two-finger pinch the handler's pointer-down must not start a drag of the cell.
		if (touchState == 2) {
			return;
		}
		this.startChange(x, y);
	}

	@Override
	public boolean onDown() {
		return true;
	}

	@Override
	public boolean onSingleTap( float x,  float y) {
		if (touchState != 2) {
			// selectChildAt puts the state to 4 only when a cell is hit; in swap mode it returns
			// early, leaving the state at 5, so the host gets onStateChanged instead of
			// onChildTap.
			selectChildAt(x, y);

			if (touchState == 4 && activeView != null) {
				mHost.onChildTap(activeView);
			} else {
				// if single tap, but nothing get set, then reset state
				mHost.onStateChanged();
			}
		}

		return true;
	}

	
	@Override
	public void onPointerDownAt(float x, float y) {
	}

	@Override
	public void onTouchEnd( float x,
			float y) {
		// In edit mode the selection must survive the finger lifting, so nothing here is reset.
		if (touchState != 4) {
			// A drag swaps only if it ends on a different cell that is still flagged as touched;
			// targetView is not cleared while dragging, so the flag check keeps a cell the finger
			// has already left from counting. Swap mode needs only a chosen target.
			if ((touchState == 3 && activeView != null && targetView != null
					&& activeView != targetView && targetView.isTouching())
					|| (touchState == 5 && targetView != null)) {

				Bitmap src2 = targetView.getSourceBitmap();
				Bitmap src1 = activeView.getSourceBitmap();

				targetView.setSourceBitmap(src1);
				activeView.setSourceBitmap(src2);

				mHost.onSwapDone();

				activeView.setIsInChange(false);
				// Positions are counted among cell views only, which refreshLayout adds in
				// template order, so they line up with indices into sourceBitmaps.
				List<MagazineChildRectfView> datalist = new ArrayList<MagazineChildRectfView>();
				for (int i = 0; i < getChildCount(); i++) {
					View v = getChildAt(i);
					if (v instanceof MagazineCoverView || v instanceof BorderView) {
						continue;
					}
					datalist.add((MagazineChildRectfView) v);
				}
				int aindex = 0;
				int sindex = 0;
				for (int j = 0; j < datalist.size(); j++) {
					MagazineChildRectfView mmsv = datalist.get(j);
					if (mmsv ==targetView) {
						sindex = j;
					} else if(mmsv == activeView){
						aindex = j;
					}
				}
				targetView = null;
				
				if (!singleSource) {
				// Exchanges entries aindex and sindex in place; for [A, B, C] with aindex 0 and
				// sindex 2 the steps give [A, B], [A, B, A], [B, A] and then [C, B, A]. The same
				// steps also work when aindex is larger than sindex.
				Bitmap aview = sourceBitmaps.get(aindex);
				Bitmap sview = sourceBitmaps.remove(sindex);
				sourceBitmaps.add(sindex, aview);
				sourceBitmaps.remove(aindex);
				sourceBitmaps.add(aindex, sview);
				}

			} else if (touchState == 3) {
				mHost.onDragCancelled();
			}

			int count = getChildCount();
			View v;
			for (int i = 0; i < count; i++) {
				v = getChildAt(i);
				if (v instanceof MagazineCoverView || v instanceof BorderView) {

					continue;
				}
				((MagazineChildRectfView) v).setIsTouch(false);
			}
			// The active cell, if any, gets a final pointer-down at the end point in its own
			// coordinates; dispatchChildTouch ignores null.
			dispatchChildTouch(activeView, x, y);
			activeView = null;
			touchState = 0;
		}
	}

	/**
	 * Sets the source bitmaps of the cells; a single bitmap fills every cell
	 */
	public void setSourceBitmaps(ArrayList<Bitmap> sources) {
		sourceBitmaps = sources;
		// singleSource follows the size of the latest list, so a list of size 1 makes every cell
		// use item 0.
		singleSource = sourceBitmaps.size() == 1;
		int maxnum = sources.size();
		View v;
		for (int i = getChildCount() - 1; i >= 0; i--) {
			v = getChildAt(i);
			if (v instanceof MagazineCoverView || v instanceof BorderView) {
				continue;
			}
			MagazineChildRectfView m = (MagazineChildRectfView) getChildAt(i);
			if (singleSource) {
				m.setSourceBitmap(sourceBitmaps.get(0));
			} else {
				// A list shorter than the number of cells throws IndexOutOfBoundsException here;
				// it is printed and that cell keeps its previous bitmap.
				try {
					m.setSourceBitmap(sourceBitmaps.get(i));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		AppDirectories appDirectory = AppDirectories.getInstance();

		// The count passed on is the size of the new list, even when single-source mode gives
		// every cell the same bitmap.
		appDirectory.notifyCountChanged(maxnum, false);
	}

	/**
	 * Sets the filtered bitmap of the selected child
	 */
	public void setFilterBitmap(Bitmap bitmap) {
		// Only a cell selected for editing (state 4) receives the filtered bitmap; otherwise the
		// call is ignored.
		if (touchState == 4 && activeView != null && bitmap != null) {
			activeView.setFilterBitmap(bitmap);
		}
	}

	/**
	 * Sets the filtered bitmaps of the cells
	 **/
	public void setFilterBitmaps(ArrayList<Bitmap> sources) {
		int maxnum = 0;
		// A null or empty list changes nothing except that a count of 0 is reported below;
		// otherwise the list replaces sourceBitmaps while singleSource keeps the value set by the
		// last setSourceBitmaps.
		if (null != sources && sources.size() > 0) {
			maxnum = sources.size();
			sourceBitmaps = sources;
			for (int i = getChildCount() - 1; i >= 0; i--) {
				View v = getChildAt(i);

				if (v instanceof MagazineCoverView || v instanceof BorderView) {

					continue;
				}
				MagazineChildRectfView m = (MagazineChildRectfView) getChildAt(i);
				if (singleSource) {
					m.setFilterBitmap(sources.get(0));
				} else {
					// Cells without a matching entry keep their current filter bitmap.
					if (i < sources.size()) {
						m.setFilterBitmap(sources.get(i));
					}
				}
			}

		}
		AppDirectories appDirectory = AppDirectories.getInstance();

		appDirectory.notifyCountChanged(maxnum, false);
	}

	/**
	 * Sets this collage layout by an {@link CollageTemplet}
	 */
	public void setTemplet(CollageTemplet templet) {
		this.templet = templet;
	}

	/**
	 * Always 0
	 **/
	public float getGifBgFrame() {
		return 0;
	}

	/**
	 * Always 0
	 **/
	public int getGifDuration() {
		return 0;

	}

	/**
	 * Loads the cover, templet and template bitmap of bean, then rebuilds the
	 * layout
	 */
	public void applyMagazineBean(float aspectRatio, int orint, Object data,
			MagazineBean bean) {
		if (bean == null) {
			return;
		}
		// Covers are cached by package name, so switching back to a recently used bean skips
		// loading; the cache keeps at most four.
		showCover = MagazineResourceLoader.hasCover(getContext(), bean);
		if (showCover) {
			coverBitmap = bitmapCache.get(bean.getPackageName());
			if (coverBitmap == null) {
				coverBitmap = MagazineResourceLoader.loadCover(getContext(),
						bean);
				bitmapCache.put(bean.getPackageName(), coverBitmap);
			}
		}
		// The template bitmap changes only when data is a Bitmap; otherwise the previous one stays
		// and is still drawn.
		if (data != null && data instanceof Bitmap) {
			templateBitmap = (Bitmap) data;
		}

		templet = MagazineResourceLoader.loadTemplet(getContext(), bean);
		magazineBean = bean;
		this.aspectRatio = aspectRatio;
		showTemplate = true;
		// make sure the new template is drawn
		post(new Runnable() {
			@Override
			public void run() {
				invalidate();
				refreshLayout();
				activity.hideLoadingProgress();
			}
		});
	}

	/**
	 * This notifies the client that a change has happened to this collage
	 */
	public void notifyCollageChanged() {
		AppDirectories appDirectory = AppDirectories.getInstance();
		appDirectory.notifyCountChanged(sourceBitmaps.size(), false);
	}

	public void onIndexChanged(int current) {
		if (null == magazineBean) {
			return;
		}
	}

	public final void setScreenRect(RectF rect) {
		// The first call always stores the rect; after that a rect equal to the current one is
		// ignored. This does not rebuild the layout by itself.
		if (!layoutDirty || !screenRect.equals(rect)) {
			layoutDirty = true;
			screenRect = rect;
		}

	}

	/**
	 * Rebuilds the cell views of the current templet within screenRect
	 */
	public final void refreshLayout() {
		removeAllViews();
		collageBitmap = null;

		// fit allChildRect to the aspect ratio, centered within screenRect
		if (screenRect.width() / aspectRatio <= screenRect.height()) {
			allChildRect.left = 0;
			allChildRect.top = (screenRect.height() - screenRect.width()
					/ aspectRatio)
					/ 2;
			allChildRect.right = screenRect.width();
			allChildRect.bottom = allChildRect.top + screenRect.width()
					/ aspectRatio;
		} else {
			allChildRect.left = (screenRect.width() - screenRect.height()
					* aspectRatio)
					/ 2;
			allChildRect.top = 0;
			allChildRect.right = allChildRect.left + screenRect.height()
					* aspectRatio;
			allChildRect.bottom = screenRect.height();

		}

		int childCount;
		childCount = templet.getCount();
		String[] previewNames = MagazineResourceLoader
				.getPreviewNames(getContext(), magazineBean);

		RectF rect;
		for (int i = 0; i < childCount; i++) {

			// Template rectangles are fractions of the content box; for the box above, a cell of
			// (0, 0, 0.5, 1) becomes (0, 240, 540, 1680).
			RectF cellRect = templet.getRect(i);
			rect = new RectF(allChildRect.left + cellRect.left
					* allChildRect.width(), allChildRect.top + cellRect.top
					* allChildRect.height(), allChildRect.left + cellRect.right
					* allChildRect.width(), allChildRect.top + cellRect.bottom
					* allChildRect.height());
			// The border view is only attached as the cell's tag and never added as a child, so it
			// does not appear in getChildCount.
			BorderView coverView = new BorderView(getContext(), rect);
			// Size and margins are rounded to the nearest pixel by adding 0.5 before truncation.
			RelativeLayout.LayoutParams cParams = new RelativeLayout.LayoutParams(
					(int) (rect.width() + 0.5), (int) (rect.height() + 0.5));
			cParams.topMargin = (int) (rect.top + 0.5);
			cParams.leftMargin = (int) (rect.left + 0.5);

			MagazineChildRectfView msv;
			msv = new  MagazineChildRectfView(getContext(), rect,
					allChildRect);
			// Cells get bitmaps only when source images exist; a cell without a named preview gets
			// a plain white RGB_565 bitmap of its own size as its region.
			if(sourceBitmaps!=null&&sourceBitmaps.size()>0){
                Bitmap preview=null;
                if(previewNames != null && previewNames.length > i){
                    preview = MagazineResourceLoader
                            .loadPreview(getContext(), magazineBean,
                                    previewNames[i]);


                }
                else{
                	preview=Bitmap.createBitmap(cParams.width,cParams.height , Bitmap.Config.RGB_565);
                	preview.eraseColor(Color.WHITE);
                }
                if(singleSource){
                	msv.setBitmaps(sourceBitmaps.get(0), preview);
                	}else{
                	msv.setBitmaps(sourceBitmaps.get(i), preview);
                	}
			}
			msv.setTag(coverView);

			addView(msv, cParams);
		}
		// The cover is added after all cells, so it draws on top and sits last in child order.
		if (showCover) {
			this.addView(new MagazineCoverView(getContext(),
					coverBitmap, allChildRect));
		}
	}

	/**
	 * Clears the source bitmaps and the cover cache
	 */
	public void clearSourceBitmaps() {
		if (sourceBitmaps != null) {
			sourceBitmaps.clear();
		}
		if (bitmapCache != null) {
			bitmapCache.clear();
		}
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = getChildAt(i);
			// This condition only lets cell views reach the cast below.
			if (v instanceof BorderView
					|| v instanceof MagazineCoverView) {
				continue;
			}
			((MagazineChildRectfView) v).setSourceBitmap(null);
		}
	}

	/** Notified when a touch operation starts or ends */
	public static interface OperationListener {
		void onOperationChanged(boolean on);
	}

	public OperationListener operationListener;

	/**
	 * Sets a listener for getting notified on touch operations
	 */
	public void setOnOperationListener(OperationListener listener) {
		this.operationListener = listener;
	}

	public RectF getViewRect() {
		return new RectF(screenRect);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawn in onDraw, which runs before the children are dispatched, so the template sits
		// beneath the cells and the cover.
		if (showTemplate && templateBitmap != null) {
			canvas.drawBitmap(templateBitmap, null, allChildRect, fillPaint);
		}
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// Stores the new bounds only when the layout actually changed; a rebuild still needs
			// refreshLayout.
			setScreenRect(BoundsHelper.getBounds(this));
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	/**
	 * Initialization
	 */
	public final void init() {
		// ViewGroups skip onDraw by default; without this the template bitmap would not be drawn.
		setWillNotDraw(false);
		mHost = (CollageHost) getContext();
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		allChildRect = new RectF();
		screenRect = new RectF();
		bitmapCache = new LinkedHashMap<String, Bitmap>() {

			@Override
			public boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
				// The entry just put is counted, so the map evicts its oldest insertion once a
				// fifth cover is added.
				boolean remove = size() > 4;
				return remove || super.removeEldestEntry(eldest);
			}
		};
		sourceBitmaps = new ArrayList<Bitmap>();

		this.setOnTouchListener(this);
		touchHandler = new CollageTouchHandler(getContext(), this);
	}

	public Bitmap getCurrentSourceBitmap() {
		if (touchState == 4 && null != activeView) {
			return activeView.getSourceBitmap();
		}
		return null;
	}

	/**
	 * Replaces the selected child's source bitmap and returns its index
	 */
	public int replaceSourceBitmap(Bitmap bitmap) {
		int index = -1;
		// Works only on a cell selected for editing; otherwise -1 is returned and nothing changes.
		if (touchState == 4 && null != activeView && null != bitmap) {
			Bitmap old = activeView.getSourceBitmap();

			// The search is by identity from the end of the list, so with repeated bitmaps the
			// last matching position is replaced.
			for (int i = sourceBitmaps.size() - 1; i >= 0; i--) {
				if (sourceBitmaps.get(i) == old) {
					index = i;
					break;
				}
			}
			activeView.setSourceBitmap(bitmap);
			sourceBitmaps.set(index, bitmap);
			
			
			mHost.onStateChanged();
			// The replacement ends edit mode: every cell's touch flag is cleared and the state
			// returns to 0.
			clearTouchState();
		}
		return index;
	}

	// ------------ Gesture detector methods ------------

	/**
	 * Flips the touching child
	 **/
	public void setChildSelected(boolean b) {
		if (activeView != null) {
			activeView.flip(b);
		}
	}

	@Override
	public boolean onTransform( float x,
			 float y,  float dx,
			 float dy,  float rf,
			 float af) {
		if (activeView == null) {
			return true;
		}
		// State 1 is a single finger on a picked cell: the cell transforms, and once correctOffset
		// reports true, the gesture can turn into a drag.
		if (touchState == 1) {

			int ix = (int) x, iy = (int) y;
			activeView.onTransform(x, y, dx, dy, rf, af);
			float offset[] = new float[2];
			if (activeView.correctOffset(offset)) {
				int childCount = getChildCount();
				MagazineChildRectfView childRect;
				boolean get = false, gettarget = false;
				View child;
				// Scans from top to bottom; the first other cell under the point becomes the
				// target, unless the active cell was reached first and claimed the point.
				for (int i = childCount - 1; i >= 0; i--) {
					child = getChildAt(i);
					if (child instanceof MagazineCoverView
							|| child instanceof BorderView) {
						continue;
					}
					childRect = (MagazineChildRectfView) child;
					if (activeView != child) {
						if (childRect.viewRect.contains(ix, iy) && !gettarget
								&& !get) {
							childRect.setIsTouch(true);
							this.targetView = childRect;
							gettarget = true;
						} else {
							childRect.setIsTouch(false);

						}
					} else {
						if (!gettarget && activeView.viewRect.contains(ix, iy)) {
							activeView.setIsTouch(true);
							get = true;
						}
					}
				}
				// Leaving the active cell, whether over empty space or over another cell, starts a
				// drag (state 3) and reports the offset to the host; staying inside the active
				// cell only keeps it highlighted.
				if (!gettarget && !get) {
					activeView.setIsTouch(false);
					touchState = 3;
					mHost.onChildDrag(null, activeView, x, y, offset[0],
							offset[1]);
					activeView.setIsInChange(true);
				} else if (gettarget) {
					activeView.setIsTouch(false);
					touchState = 3;
					mHost.onChildDrag(null, activeView, x, y, offset[0],
							offset[1]);
					activeView.setIsInChange(true);
				} else if (get) {
					activeView.setIsTouch(true);
				} else {
					activeView.setIsTouch(false);
				}
			} else {

				// Before correctOffset reports true, only the active cell's highlight follows the
				// finger, and every other cell is cleared.
				if (activeView.viewRect.contains(ix, iy)) {
					activeView.setIsTouch(true);
					int childCount = getChildCount();
					MagazineChildRectfView childRect;
					View child;
					for (int i = 0; i < childCount; i++) {
						child = getChildAt(i);
						if (child instanceof MagazineCoverView
								|| child instanceof BorderView) {
							continue;
						}
						childRect = (MagazineChildRectfView) child;
						if (child != activeView) {
							childRect.setIsTouch(false);
						}

					}
				} else {
					activeView.setIsTouch(false);
				}

			}
		} else if (touchState == 3) {
			// While dragging, the host follows the finger, and the cell under it is re-marked as
			// target on every move for onTouchEnd to use.
			mHost.onTouchMove(x, y);

			boolean get = false, gettarget = false;
			int ix = (int) x, iy = (int) y;
			activeView.onTransform(x, y, dx, dy, rf, af);
			int count = getChildCount();
			View v;
			MagazineChildRectfView msv;
			for (int i = count - 1; i >= 0; i--) {
				v = getChildAt(i);
				if (v instanceof MagazineCoverView || v instanceof BorderView) {
					continue;
				}
				msv = (MagazineChildRectfView) v;
				if (activeView != v) {
					if (msv.viewRect.contains(ix, iy) && !gettarget && !get) {
						msv.setIsTouch(true);
						this.targetView = msv;
						gettarget = true;
					} else {
						msv.setIsTouch(false);

					}
				} else {
					if (gettarget) {
						activeView.setIsTouch(false);
					} else if (activeView.viewRect.contains(ix, iy)) {
						activeView.setIsTouch(true);
						get = true;
					} else {
						activeView.setIsTouch(false);
					}

				}
			}

		}
		return true;
	}

	public void setOnBitmapExchangeListener( OnBitmapExchangeListener l) {
	}

	public interface OnBitmapExchangeListener {
	}

	public CollageActivity activity;

	public String getCurrentMagazineBeanPkgName() {
		if (magazineBean != null) {
			// The name carries a fixed prefix; an empty string is returned when no bean has been
			// applied.
			return "template_" + magazineBean.getName();
		}
		return "";
	}

	/**
	 * Releases the touch flag of every child and resets the touch state
	 */
	public void clearTouchState() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			if (v instanceof MagazineCoverView || v instanceof BorderView) {
				continue;
			}
			((MagazineChildRectfView) v).setIsTouch(false);
		}

		touchState = 0;
		activeView = null;
	}

	@Override
	public boolean onScroll( float dx,  float dy) {
		return true;
	}

	@Override
	public boolean onScale( float px, float py,  float s) {
		if (touchState == 2) {
			if (null != activeView) {
				RectF rect = activeView.viewRect;
				// The focus point is converted to the active cell's local coordinates before
				// scaling; outside two-finger mode the call is ignored.
				activeView.onScale(px - rect.left, py - rect.top, s);
			}
		}
		return true;
	}

	@Override
	public boolean onRotate( float rotation) {
		if (touchState == 2) {
			if (null != activeView) {
				activeView.onRotate(rotation);
			}
		}
		return true;
	}

	@Override
	public boolean onDrag( float x,  float y) {
		return false;
	}

	@Override
	public boolean onLongTap( float x,  float y) {
		return true;
	}

	@Override
	public void onGestureStart() {
	}

	@Override
	public void onGestureEnd() {
	}

	/**
	 * Marks the touching child for swapping, touch state 5
	 */
	public void prepareSwap() {
		if (activeView != null) {
			// Swap mode needs an active cell, so without one the state is left unchanged.
			activeView.setIsTouch(true);
			this.touchState = 5;
		}

	}

	/**
	 * Pick a child to perform touch handling at (x, y).<br/>
	 * 
	 * If successful, then set the touch state to 1
	 * 
	 * @param x
	 *            pointer down location x
	 * @param y
	 *            pointer down location y
	 */
	public final void pickChildAt(float x, float y) {
		View v;
		MagazineChildRectfView msv;
		// Topmost first: the cell added last wins where cells overlap; cover and border views are
		// never picked.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			v = getChildAt(i);
			if (v instanceof MagazineCoverView || v instanceof BorderView) {
				continue;
			}
			msv = (MagazineChildRectfView) v;
			if (msv.viewRect.contains((int) x, (int) y)) {
				activeView = msv;
				touchState = 1;

				return;
			}
		}
		touchState = 0;
	}

	/**
	 * Starts dragging the child at (x, y); if successful, sets the touch state
	 * to 3
	 */
	public final void startChange(float x, float y) {
		View v;
		MagazineChildRectfView msv;
		for (int i = getChildCount() - 1; i >= 0; i--) {
			v = getChildAt(i);
			if (v instanceof MagazineCoverView || v instanceof BorderView) {
				continue;
			}
			msv = (MagazineChildRectfView) v;
			if (msv.viewRect.contains((int) x, (int) y)) {
				activeView = msv;
				activeView.setIsInChange(true);
				activeView.setIsTouch(true);
				// Enters drag mode directly (state 3) and tells the host which cell is being
				// dragged from where.
				mHost.onChildDrag(null, msv, x, y);

				touchState = 3;
				return;
			}
		}
		touchState = 0;
	}

	/**
	 * Selects a child to perform editing at (x, y).
	 * 
	 * If successful, then set the touch state to 4
	 * 
	 * @param x
	 *            tap location x
	 * @param y
	 *            tap location y
	 */
	public final void selectChildAt(float x, float y) {
		if (touchState == 5) {
			return;
		}
		int childCount = getChildCount();
		// The state is reset before the scan, and the touchState == 0 test below lets only the
		// topmost hit cell become selected; other cells are cleared. If no cell is hit, activeView
		// keeps its previous value.
		touchState = 0;

		MagazineChildRectfView msv;
		View v;
		for (int i = childCount - 1; i >= 0; i--) {
			v = getChildAt(i);
			if (v instanceof MagazineCoverView || v instanceof BorderView) {
				continue;
			}
			msv = (MagazineChildRectfView) v;
			if (msv.viewRect.contains((int) x, (int) y) && touchState == 0) {
				activeView = msv;
				msv.setIsTouch(true);
				touchState = 4;
			} else {
				msv.setIsTouch(false);
			}
		}

	}

	/**
	 * Perform touch events at (x, y) after the touching child is determined
	 * 
	 * @param x
	 *            the x of touch
	 * @param y
	 *            the y of touch
	 */
	public final void dispatchChildTouch(MagazineChildRectfView msv, float x, float y) {
		if (msv != null) {
			RectF rect = msv.viewRect;
			// Converts the point to the cell's local coordinates, in which the cell's own handlers
			// work.
			msv.onPointerDown((x - rect.left), (y - rect.top));
		}
	}

	/**
	 * Sets rotation leap of the touching child
	 * 
	 * @param leap
	 *            an integer with different leap values
	 */

	public void setChildIndex(int leap) {
		if (activeView != null) {
			activeView.rotate(leap);
		}
	}
}
