/*
 * Scans the device media store for pictures to clean up: files under screenshot-style folders,
 * image files up to 500 KB that the user has not set aside, and pairs of visually similar images
 * found with an 8x8 average hash. Each finder passes a CursorCallback to queryInto, which runs the
 * query and hands the cursor to the callback; the callback's result is then returned. Set-aside
 * paths are kept as a JSON set of ExcludedEntry through PopupCounter, and the constructor and
 * findScreenshots drop expired entries from it. removePicturesAndGetSize either deletes rows or
 * adds paths to that set, after first removing the pictures from the singleton's ScanResults.
 */
package defaultpackage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore.Files;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.util.Log;

import com.landelor.camera.utils.picture.PictureInfo;
import com.landelor.camera.utils.picture.SimilarInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PictureSizeFormatter {
	public static final String logTag = "WwwWWWWWwWWw";
	/**
	 * Screen size in pixels, set once by the static block; findSimilarPictures passes it to
	 * decodeSampledBitmap, which caps it further.
	 */
	public static int thumbWidth;
	public static int thumbHeight;
	/**
	 * Scan lists that removeFromResults edits, always through getInstance(), so only the
	 * singleton's copy changes.
	 */
	public final ScanResults results = new ScanResults();

	public static PictureSizeFormatter instance;

	static {
		// Runs when the class is initialized, so the context from AppContextHolder must already be
		// available before this class is first used.
		Point point = DensityUtils2.getScreenSize(AppContextHolder.getContext());
		thumbWidth = point.x;
		thumbHeight = point.y;
	}

	public static String getLogTag() {
		return logTag;
	}

	/**
	 * Lazily creates the shared instance under a double-checked lock; the public constructor can
	 * still make other instances.
	 */
	public static PictureSizeFormatter getInstance() {
		if (instance == null) {
			synchronized (PictureSizeFormatter.class) {
				if (instance == null) {
					instance = new PictureSizeFormatter();
				}
			}
		}
		return instance;
	}

	public PictureSizeFormatter() {
		pruneExpiredRecords();
	}

	/**
	 * Inner class, so each callback belongs to a PictureSizeFormatter instance; result stays null
	 * until readCursor sets it.
	 */
	public abstract class CursorCallback<T> {

		public T result;

		public CursorCallback() {
		}

		public abstract void readCursor(Cursor cursor);

		public T getResult() {
			return result;
		}
	}

	/**
	 * When the query returns null, the callback never runs and its result stays null, so each
	 * finder that uses this method can return null.
	 */
	public final void queryInto(Context context, Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder,
			CursorCallback callback) {
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(uri, projection, selection, selectionArgs,
				sortOrder);
		if (cursor != null) {
			callback.readCursor(cursor);
			cursor.close();
		}
	}

	public List<PictureInfo> findPictures(Context context) {
		final Uri contentUri = Media.EXTERNAL_CONTENT_URI;
		// Keeps only rows whose file still exists, takes the size from the file and not from the
		// size column, and builds each content URI as the base URI plus "/" plus the row id.
		CursorCallback<List<PictureInfo>> callback = new CursorCallback<List<PictureInfo>>() {

			@Override
			public void readCursor(Cursor cursor) {
				Log.e("ClearPictureActivity", "count:" + cursor.getCount());
				result = new ArrayList<PictureInfo>();
				while (cursor.moveToNext()) {
					String path = cursor.getString(cursor
							.getColumnIndex(Media.DATA));
					long id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					File file = new File(path);
					if (file.exists()) {
						PictureInfo pictureInfo = new PictureInfo(id, path,
								file.length());
						pictureInfo.contentUri = Uri.parse(contentUri
								.toString() + "/" + id);
						result.add(pictureInfo);
					}
				}
			}
		};
		// Each pattern binds to one placeholder from buildLikeClause, so a row matches when its
		// path contains any one of these strings; rows come newest first by modification date.
		String[] args = { "%Pictures/Screenshots%", "%DCIM/Screenshots%",
				"%Coolpad/Screenshots%", "%截屏%", "%Screenshot%",
				"%Pictures/ScreenShots%" };
		String selection = buildLikeClause(args);
		queryInto(context, contentUri, new String[] { Media._ID, Media.DATA,
				Media.SIZE }, selection, args, Media.DATE_MODIFIED + " DESC",
				callback);
		return callback.getResult();
	}

	/**
	 * Adds one "like ?" test per argument, joined with " or ", so the placeholder count always
	 * equals args.length; three arguments give three "_data like ? " tests. An empty array gives
	 * an empty string.
	 */
	public final String buildLikeClause(String[] args) {
		StringBuilder selSb = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				selSb.append(" or ");
			}
			selSb.append(Media.DATA + " like ? ");
		}
		return selSb.toString();
	}

	public SimilarInfo findSimilarPictures(Context context) {
		final Uri contentUri = Media.EXTERNAL_CONTENT_URI;
		CursorCallback<SimilarInfo> callback = new CursorCallback<SimilarInfo>() {

			// Pairs each image with the first other image that isSimilar accepts, skipping any
			// candidate that is already a key. If A and B are similar, A maps to [A, B], and B
			// then looks past A for another match. An image in several pairs can appear in
			// pathCollection more than once. The work grows with the square of the list size, and
			// a null or empty list leaves result null.
			public final void groupSimilar(List<ImageHash> imageHashList) {
				if (imageHashList != null && !imageHashList.isEmpty()) {
					List<String> pathCollection = new ArrayList<String>();
					/**
					 * key: content uri of an image; value: that image and the
					 * first image found similar to it
					 */
					Map<String, List<PictureInfo>> pictureInfoMap = new HashMap<String, List<PictureInfo>>();
					for (int i = 0; i < imageHashList.size(); i++) {
						ImageHash imageHash = imageHashList.get(i);
						for (int j = 0; j < imageHashList.size(); j++) {
							if (i == j)
								continue;
							ImageHash imageHash2 = imageHashList.get(j);
							if (isSimilarOf(PictureSizeFormatter.this,
									imageHash, imageHash2)) {
								if (pictureInfoMap
										.containsKey(imageHash2.imageUrl)) {
									continue;
								}
								pathCollection.add(imageHash.path);
								pathCollection.add(imageHash2.path);
								List<PictureInfo> pictureInfoList = new ArrayList<PictureInfo>();
								pictureInfoList.add(new PictureInfo(
										imageHash.id, imageHash.path,
										imageHash.size, Uri
												.parse(imageHash.imageUrl)));
								pictureInfoList.add(new PictureInfo(
										imageHash2.id, imageHash2.path,
										imageHash2.size, Uri
												.parse(imageHash2.imageUrl)));
								pictureInfoMap.put(imageHash.imageUrl,
										pictureInfoList);
								break;
							}
						}
					}
					SimilarInfo similarInfo = new SimilarInfo(pathCollection,
							pictureInfoMap);
					this.result = similarInfo;
				}
			}

			@Override
			public void readCursor(Cursor cursor) {
				// Decodes each image at no more than screen size, which decodeSampledBitmap caps
				// further, to bound the memory used per row.
				int width = PictureSizeFormatter.thumbWidth;
				int height = PictureSizeFormatter.thumbHeight;
				List<ImageHash> imageHashList = new ArrayList<ImageHash>();
				while (cursor.moveToNext()) {
					String imageUrl = cursor.getString(cursor
							.getColumnIndex(Media.DATA));
					long id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					// A failure on one row is logged, and the scan goes on with the next row.
					try {
						Bitmap bmp = decodeSampledBitmapOf(
								PictureSizeFormatter.this, imageUrl, width,
								height);
						if (bmp != null) {
							File file = new File(imageUrl);
							// computeImageHash recycles bmp before it returns.
							ImageHash ih = computeImageHashOf(
									PictureSizeFormatter.this, bmp, imageUrl,
									file.length(), contentUri.toString() + "/"
											+ id);
							ih.id = id;
							imageHashList.add(ih);
						}
						if (bmp != null && !bmp.isRecycled()) {
							bmp.recycle();
							System.gc();
						}
					} catch (Exception e) {
						Log.e(PictureSizeFormatter.getLogTag(), "error:"
								+ e.getLocalizedMessage());
						e.printStackTrace();
					}
				}
				groupSimilar(imageHashList);
			}
		};
		// There is no selection, so every image row in external storage is decoded and hashed.
		queryInto(context, contentUri, new String[] { Media._ID, Media.DATA,
				Media.SIZE }, null, null, Media.DATE_MODIFIED + " DESC",
				callback);
		return callback.getResult();
	}

	/**
	 * These static forwarders take the instance explicitly; the anonymous callbacks call them with
	 * PictureSizeFormatter.this.
	 */
	public static boolean isImageFileOf(PictureSizeFormatter self,
			String picName) {
		return self.isImageFile(picName);
	}

	public static Bitmap decodeSampledBitmapOf(PictureSizeFormatter self,
			String url, int reqWidth, int reqHeight) {
		return self.decodeSampledBitmap(url, reqWidth, reqHeight);
	}

	public static ImageHash computeImageHashOf(PictureSizeFormatter self,
			Bitmap bmp, String path, long size, String imageUrl) {
		return self.computeImageHash(bmp, path, size, imageUrl);
	}

	public static boolean isSimilarOf(PictureSizeFormatter self, ImageHash ih,
			ImageHash otherIh) {
		return self.isSimilar(ih, otherIh);
	}

	public ScanResults getResults() {
		return results;
	}

	public ScanResults getStatistics() {
		return getResults();
	}

	/**
	 * Pictures of the similar groups that have the same size as another picture of their group,
	 * so copies of one file; each once, though groupSimilar may put it in two groups.
	 */
	public List<PictureInfo> findDuplicatePictures(Context context) {
		List<PictureInfo> duplicates = new ArrayList<PictureInfo>();
		HashSet<String> paths = new HashSet<String>();
		// Returns an empty list, not null, when no groups were found.
		SimilarInfo similar = findSimilarPictures(context);
		if (similar == null || similar.groups == null) {
			return duplicates;
		}
		for (List<PictureInfo> group : similar.groups.values()) {
			// Buckets the group's pictures by byte size; any bucket with two or more entries
			// counts as copies. Example: [A 300 bytes, B 300 bytes] yields A and B, while [A 300,
			// B 310] yields nothing.
			Map<Long, List<PictureInfo>> bySize = new HashMap<Long, List<PictureInfo>>();
			for (PictureInfo info : group) {
				List<PictureInfo> same = bySize.get(info.size);
				if (same == null) {
					same = new ArrayList<PictureInfo>();
					bySize.put(info.size, same);
				}
				same.add(info);
			}
			for (List<PictureInfo> same : bySize.values()) {
				for (PictureInfo info : same) {
					if (same.size() > 1 && paths.add(info.path)) {
						duplicates.add(info);
					}
				}
			}
		}
		return duplicates;
	}

	/**
	 * type selects the list in removeFromResults: 0 similar, 1 screenshots, 2 small pictures. For
	 * type 2 nothing is deleted; each path goes into the excluded set with the current time, and
	 * the summed size is returned in bytes. Other types delete the rows and return the summed size
	 * divided by 1024. Null or empty input returns 0 and changes nothing.
	 */
	public double removePicturesAndGetSize(List<PictureInfo> infoList, int type) {
		if (infoList != null && !infoList.isEmpty()) {
			removeFromResults(infoList, type);
			long size = 0;
			if (2 == type) {
				long now = System.currentTimeMillis();
				String data = PopupCounter.getExcludedJson();
				Gson gson = new Gson();
				HashSet<ExcludedEntry> set = null;
				if (!TextUtils.isEmpty(data)) {
					Type utilsType = new TypeToken<HashSet<ExcludedEntry>>() {
					}.getType();
					set = gson.fromJson(data, utilsType);
				}

				// The stored JSON may be empty or may parse to null, so a fresh set is started in
				// that case.
				if (set == null) {
					set = new HashSet<ExcludedEntry>();
				}

				for (PictureInfo info : infoList) {
					set.add(new ExcludedEntry(now, info.path));
					size += info.size;
				}
				PopupCounter.saveExcludedJson(gson.toJson(set));
				return size;
			} else {
				ContentResolver cr = AppContextHolder.getContext()
						.getContentResolver();
				StringBuilder idsSb = new StringBuilder();
				idsSb.append(Media._ID + " in (");
				for (PictureInfo info : infoList) {
					idsSb.append(info.id + ",");
					size += info.size;
				}
				// Drops the trailing comma; the list is non-empty here, so ids 5 and 9 give "_id
				// in (5,9)".
				idsSb.deleteCharAt(idsSb.length() - 1);
				idsSb.append(")");
				cr.delete(Media.EXTERNAL_CONTENT_URI, idsSb.toString(), null);
				return size / 1024.0;
			}
		}

		return 0;

	}

	/**
	 * Treats value as kilobytes: above 1024*1024 it is shown in GB, above 1024 in MB, otherwise in
	 * KB. Because the tests are strict, formatSize(2048, 2) gives "2.00MB" but exactly 1024 gives
	 * "1024.00KB".
	 */
	public static String formatSize(double value, int digit) {
		if (value > (1024 * 1024)) {
			return formatSizeWithUnit(value / (1024 * 1024), digit, "GB");
		}

		if (value > 1024) {
			return formatSizeWithUnit(value / 1024, digit, "MB");
		}

		return formatSizeWithUnit(value, digit, "KB");

	}

	public static String formatSizeWithUnit(double value, int digit,
			String unit) {
		// new BigDecimal(double) keeps the exact binary value, and ROUND_UP raises the last kept
		// digit whenever any discarded digit is nonzero. So 1.001 at two digits gives 1.01, and
		// 0.1 gives 0.11.
		BigDecimal bigDecimal = new BigDecimal(value);
		return bigDecimal.setScale(digit, BigDecimal.ROUND_UP).toString()
				+ unit;
	}

	/**
	 * Writes the set back without expired entries; nothing is written when the stored data is
	 * empty or parses to null.
	 */
	public final void pruneExpiredRecords() {
		String data = PopupCounter.getExcludedJson();
		Gson gson = new Gson();
		HashSet<ExcludedEntry> set = null;
		if (!TextUtils.isEmpty(data)) {
			Type utilsType = new TypeToken<HashSet<ExcludedEntry>>() {
			}.getType();
			set = gson.fromJson(data, utilsType);
		}

		if (set != null) {

			// Iterator.remove lets entries be dropped during the loop without a
			// ConcurrentModificationException.
			Iterator<ExcludedEntry> iterator = set.iterator();
			while (iterator.hasNext()) {
				ExcludedEntry entry = iterator.next();
				if (entry.isExpired()) {
					iterator.remove();
				}
			}

			PopupCounter.saveExcludedJson(gson.toJson(set));
		}
	}

	public List<PictureInfo> findScreenshots(Context context) {
		// Queries the general files table, so the extension check below is what keeps non-image
		// files out.
		final Uri contentUri = Files.getContentUri("external");
		CursorCallback<List<PictureInfo>> callback = new CursorCallback<List<PictureInfo>>() {

			@Override
			public void readCursor(Cursor cursor) {
				result = new ArrayList<PictureInfo>();
				// 下面得到 屏蔽集合
				String data = PopupCounter.getExcludedJson();

				Gson gson = new Gson();
				HashSet<ExcludedEntry> set = null;
				if (!TextUtils.isEmpty(data)) {
					Type utilsType = new TypeToken<HashSet<ExcludedEntry>>() {
					}.getType();
					set = gson.fromJson(data, utilsType);
				}

				while (cursor.moveToNext()) {
					String path = cursor.getString(cursor
							.getColumnIndex(Media.DATA));
					long id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					File file = new File(path);

					if (file.exists()
							&& isImageFileOf(PictureSizeFormatter.this,
									file.getAbsolutePath())) {
						if (set == null) {
							// 不滤重，程序正常执行流程
							PictureInfo pictureInfo = new PictureInfo(id, path,
									file.length());
							pictureInfo.contentUri = Uri.parse(contentUri
									.toString() + "/" + id);
							result.add(pictureInfo);
						} else {
							// A path is kept unless an unexpired entry matches it; an expired
							// entry that matches is removed so the save below leaves it out.
							boolean shouldAdd = true;
							Iterator<ExcludedEntry> iterator = set.iterator();
							while (iterator.hasNext()) {
								ExcludedEntry entry = iterator.next();
								if (entry.isExpired()) {
									// 清除过期的纪录
									if (entry.matchesPath(file.getAbsolutePath())) {
										iterator.remove();
									}
								}

								if (!entry.isExpired()&&entry.matchesPath(file.getAbsolutePath())) {
									shouldAdd = false;
									break;
								}
							}

							if (shouldAdd) {
								PictureInfo pictureInfo = new PictureInfo(id,
										path, file.length());
								pictureInfo.contentUri = Uri.parse(contentUri
										.toString() + "/" + id);
								result.add(pictureInfo);
							}
						}

					}
				}
				Log.e("TAGS", "data:" + result.size());
				PopupCounter.saveExcludedJson(gson.toJson(set));
			}
		};
		// Selects rows of at most 500 * 1024 = 512000 bytes, with no bind arguments and no sort
		// order.
		String selection = Media.SIZE + " <= " + 1024 * 500;
		queryInto(context, contentUri, new String[] { Files.FileColumns._ID,
				Files.FileColumns.DATA, Files.FileColumns.SIZE }, selection,
				null, null, callback);
		return callback.getResult();
	}

	/**
	 * For position 0, removes only the first group containing each picture; the break is needed
	 * because the map changes during its own iteration. Only one occurrence of each path then
	 * leaves pathCollection. Positions 1 and 2 edit the screenshot and small-picture lists, and
	 * any other value does nothing.
	 */
	public final void removeFromResults(List<PictureInfo> infoList, int position) {
		if (position == 0) {
			SimilarInfo similarInfo = PictureSizeFormatter.getInstance()
					.getResults().getSimilarInfo();
			for (PictureInfo info : infoList) {
				for (Map.Entry<String, List<PictureInfo>> entry : similarInfo
						.pictureInfoMap.entrySet()) {
					if (entry.getValue().contains(info)) {
						similarInfo.pictureInfoMap.remove(entry.getKey());
						break;
					}
				}
			}

			for (PictureInfo pictureInfo : infoList) {
				if (similarInfo.pathCollection
						.contains(pictureInfo.path)) {
					similarInfo.pathCollection
							.remove(pictureInfo.path);
				}
			}
		} else if (1 == position) {
			PictureSizeFormatter.getInstance().getResults().getScreenshotList()
					.removeAll(infoList);
		} else if (2 == position) {
			PictureSizeFormatter.getInstance().getResults().getSmallPictureList()
					.removeAll(infoList);
		}
	}

	/**
	 * The suffix test is case-sensitive, so "a.JPG" is rejected.
	 */
	public final boolean isImageFile(String picName) {
		return picName.endsWith(".png") || picName.endsWith(".jpg")
				|| picName.endsWith(".jpeg") || picName.endsWith(".gif")
				|| picName.endsWith(".webp");
	}

	/**
	 * Shrinks the bitmap to 8x8 and grays each pixel, then marks each pixel at or above the mean
	 * gray as 1. Each group of four bits is packed, most significant first, into one hex digit,
	 * giving 16 characters; for example, bits 1,0,1,1 give 8+2+1 = 11, written 'b'. Both bitmaps
	 * are recycled, so callers must not use mBitmap afterwards.
	 */
	public final ImageHash computeImageHash(Bitmap mBitmap, String imageUrl,
			long size, String contentUri) {
		ImageHash result = new ImageHash(imageUrl, size, contentUri);
		final int smallerSide = 8;
		final Bitmap smallerBmp = extractThumbnail(mBitmap, smallerSide,
				smallerSide);
		final int[] pix = new int[smallerSide * smallerSide];
		for (int i = 0; i < smallerSide; i++) {
			for (int j = 0; j < smallerSide; j++) {
				// getPixel takes (x, y), so pix is filled column by column; every image uses the
				// same order, so hashes stay comparable.
				int pixel = smallerBmp.getPixel(i, j);
				pix[i * smallerSide + j] = toGray(pixel);
			}
		}

		int avgPixel = average(pix);

		int[] comps = new int[smallerSide * smallerSide];
		for (int i = 0; i < comps.length; i++) {
			if (pix[i] >= avgPixel) {
				comps[i] = 1;
			} else {
				comps[i] = 0;
			}
		}

		StringBuffer hashCode = new StringBuffer();

		for (int i = 0; i < comps.length; i += 4) {
			int result2 = comps[i] * (int) Math.pow(2, 3) + comps[i + 1]
					* (int) Math.pow(2, 2) + comps[i + 2] * (int) Math.pow(2, 1)
					+ comps[i + 3];
			hashCode.append(toHexDigit(result2));
		}

		recycleBitmap(smallerBmp);
		recycleBitmap(mBitmap);
		result.imageHash = hashCode.toString();
		result.pixAvg = avgPixel;
		Uri.parse(contentUri);
		return result;
	}

	public final void recycleBitmap(Bitmap bmp) {
		if (bmp != null && !bmp.isRecycled()) {
			bmp.recycle();
		}
	}

	/**
	 * computeImageHash only passes values 0 to 15, because each of the four bits is 0 or 1; any
	 * other value gives a space.
	 */
	public final char toHexDigit(int i) {
		char result = ' ';
		switch (i) {
		case 0:
			result = '0';
			break;
		case 1:
			result = '1';
			break;
		case 2:
			result = '2';
			break;
		case 3:
			result = '3';
			break;
		case 4:
			result = '4';
			break;
		case 5:
			result = '5';
			break;
		case 6:
			result = '6';
			break;
		case 7:
			result = '7';
			break;
		case 8:
			result = '8';
			break;
		case 9:
			result = '9';
			break;
		case 10:
			result = 'a';
			break;
		case 11:
			result = 'b';
			break;
		case 12:
			result = 'c';
			break;
		case 13:
			result = 'd';
			break;
		case 14:
			result = 'e';
			break;
		case 15:
			result = 'f';
			break;
		}
		return result;
	}

	/**
	 * Two images count as similar when at most 5 of their 16 digits differ and the ratio of their
	 * mean grays is strictly between 0.9 and 1.1. Means of 100 and 105 give a ratio of 0.952 and
	 * pass; 100 and 112 give 0.893 and fail.
	 */
	public final boolean isSimilar(ImageHash ih, ImageHash otherIh) {
		final double ratio = (double) ih.pixAvg
				/ (double) otherIh.pixAvg;
		final int diff = countDifferingChars(ih.imageHash,
				otherIh.imageHash);

		return diff <= 5 && ratio < 1.1 && ratio > 0.9;
	}

	/**
	 * Walks str1's length; hashes built by computeImageHash are always 16 characters, so both
	 * strings have equal length there.
	 */
	public final int countDifferingChars(String str1, String str2) {
		int result = 0;
		int length = str1.length();

		for (int i = 0; i < length; i++) {
			char s = str1.charAt(i);
			char d = str2.charAt(i);
			if (s != d) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Weighted gray value truncated to an int from 0 to 255; pure red (255,0,0) gives 76.5, which
	 * becomes 76.
	 */
	public final int toGray(int pixel) {
		return (int) (0.3 * Color.red(pixel) + 0.59 * Color.green(pixel) + 0.11 * Color
				.blue(pixel));

	}

	/**
	 * Sums in a float and truncates the mean; computeImageHash always passes 64 values.
	 */
	public final int average(int[] pix) {
		float result = 0;
		for (int j = 0; j < pix.length; j++) {
			result = result + pix[j];
		}
		return (int) (result / pix.length);
	}

	/**
	 * ThumbnailUtils scales and center-crops the image, so a non-square image loses its edges
	 * before hashing.
	 */
	public final Bitmap extractThumbnail(Bitmap bmp, int widthCount, int heightCount) {
		return ThumbnailUtils.extractThumbnail(bmp, widthCount, heightCount);
	}

	/**
	 * Reads only the bounds first, then samples by the rounded larger ratio plus one. With a
	 * 1080x2340 request, the caps give 1024x1280; a 4000x3000 image gives ratios 3.91 and 2.34,
	 * rounded to 4 and 2, so inSampleSize is 5. Returns null when the request is not positive or
	 * when the bounds are -1 because the file could not be decoded.
	 */
	public final Bitmap decodeSampledBitmap(String imgPath, int reqWidth,
			int reqHeight) {
		int newReqWidth = Math.min(reqWidth, 1024);
		int newReqHeight = Math.min(reqHeight, 1280);
		if (newReqWidth <= 0 || newReqHeight <= 0) {
			return null;
		}
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, opt);

		if (opt.outHeight == -1 || opt.outWidth == -1) {
			return null;
		}

		float deltaWidth = (float) opt.outWidth / (float) newReqWidth;
		float deltaHeight = (float) opt.outHeight / (float) newReqHeight;
		int max = Math.max((int) (deltaHeight + 0.5f), (int) (deltaWidth + 0.5f));

		opt.inSampleSize = Math.max(max + 1, 1);
		opt.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(imgPath, opt);
	}



}
