/*
 * Keeps a set of unlocked video-face model keys in a JSON preference and supplies the ten face
 * effects with their images. One shared instance is created on the first getInstance call, and its
 * constructor loads the set once. addUnlockedModel updates the set in memory and writes all of it
 * back. getFaceModels sets each item's unlocked flag from isLocked, and getPreviewIcons maps the
 * same ten keys to icon drawables.
 */
package defaultpackage;

import android.text.TextUtils;

import com.camera.allentertain.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class FaceUnlockManager implements FaceModelProvider {

	public static FaceUnlockManager instance;

			/**
			 * Stays null when the stored string is empty. The default "[]" gives an empty set
			 * instead.
			 */
			public HashSet<String> unlockedModels;

	public FaceUnlockManager() {
		String json = PreferenceStore.getInstance().getString("sp_unlock_models_video_face", "[]");
		if (!TextUtils.isEmpty(json)) {
			unlockedModels = new Gson().fromJson(json, new TypeToken<HashSet<String>>() {
			}.getType());
		}
	}

			/**
			 * Double-checked locking: the second null test inside the lock stops two threads that
			 * both saw null from each building an instance.
			 */
			public static FaceUnlockManager getInstance() {
		if (instance == null) {
			synchronized (FaceUnlockManager.class) {
				if (instance == null) {
					instance = new FaceUnlockManager();
				}
			}
		}
		return instance;
	}

	public void addUnlockedModel(String model) {
		// Covers a set the constructor left null.
		if (unlockedModels == null) {
			unlockedModels = new HashSet<String>();
		}
		unlockedModels.add(model);
		// Writes the full set each time, so the preference holds every key added so far. A
		// duplicate key leaves the set unchanged but is still written.
		PreferenceStore.getInstance().putString("sp_unlock_models_video_face", new Gson().toJson(unlockedModels));
	}

	/**
	 * Depends only on AdFrequencyController.isRestricted(): it returns false when restricted and
	 * true otherwise. Neither model nor unlockedModels is consulted.
	 */
	public boolean isLocked(String model) {
		if (AdFrequencyController.isRestricted()) {
			return false;
		} else {
			return true;
				}
	}

			/**
			 * Builds a new list on each call with ids 1 to 10. The last argument is !isLocked, so
			 * with no restriction all ten carry false.
			 */
			public List<EffectItem> getFaceModels() {
		List<EffectItem> faceData = new ArrayList<EffectItem>();
		faceData.add(new EffectItem(1, R.drawable.video_face_preview_hcqg, "\u7ea2\u5c18\u60c5\u6b4c", "hcqg", !getInstance().isLocked("hcqg")));
		faceData.add(new EffectItem(2, R.drawable.video_face_preview_htys, "\u8377\u5858\u6708\u8272", "htys", !getInstance().isLocked("htys")));
		faceData.add(new EffectItem(3, R.drawable.video_face_preview_mdzg, "\u7261\u4e39\u4e4b\u6b4c", "mdzg", !getInstance().isLocked("mdzg")));
		faceData.add(new EffectItem(4, R.drawable.video_face_preview_gyl, "\u9ad8\u539f\u84dd", "gyl", !getInstance().isLocked("gyl")));
		faceData.add(new EffectItem(5, R.drawable.video_face_preview_cqdw, "\u75f4\u60c5\u7684\u6211", "cqdw", !getInstance().isLocked("cqdw")));
		faceData.add(new EffectItem(6, R.drawable.video_face_preview_hn, "\u753b\u4f60", "hn", !getInstance().isLocked("hn")));
		faceData.add(new EffectItem(7, R.drawable.video_face_preview_zxmzf, "\u6700\u70ab\u6c11\u65cf\u98ce", "zxmzf", !getInstance().isLocked("zxmzf")));
		faceData.add(new EffectItem(8, R.drawable.video_face_preview_zyfx, "\u81ea\u7531\u98de\u7fd4", "zyfx", !getInstance().isLocked("zyfx")));
		faceData.add(new EffectItem(9, R.drawable.video_face_preview_xhqg, "\u897f\u6d77\u60c5\u6b4c", "xhqg", !getInstance().isLocked("xhqg")));
		faceData.add(new EffectItem(10, R.drawable.video_face_preview_jsdwy, "\u4eca\u751f\u7684\u552f\u4e00", "jsdwy", !getInstance().isLocked("jsdwy")));
		return faceData;

	}

	/**
	 * The keys match the fourth argument of each item in getFaceModels. A new map is built on each
	 * call.
	 */
	public HashMap<String, Integer> getPreviewIcons() {
		HashMap<String, Integer> previewIcons = new HashMap<>();
		previewIcons.put("hcqg", R.drawable.ic_video_face_preview_hcqg);
		previewIcons.put("htys", R.drawable.ic_video_face_preview_htys);
		previewIcons.put("mdzg", R.drawable.ic_video_face_preview_mdzg);
		previewIcons.put("gyl", R.drawable.ic_video_face_preview_gyl);
		previewIcons.put("cqdw", R.drawable.ic_video_face_preview_cqdw);
		previewIcons.put("hn", R.drawable.ic_video_face_preview_hn);
		previewIcons.put("zxmzf", R.drawable.ic_video_face_preview_zxmzf);
		previewIcons.put("zyfx", R.drawable.ic_video_face_preview_zyfx);
		previewIcons.put("xhqg", R.drawable.ic_video_face_preview_xhqg);
		previewIcons.put("jsdwy", R.drawable.ic_video_face_preview_jsdwy);
		return previewIcons;
	}

}
