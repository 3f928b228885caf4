/*
 * Loads screenshots, similar pictures and duplicate pictures from the PictureSizeFormatter
 * singleton, groups the latter two by month, and hands the results to the attached
 * PictureGridView. Loading and deletion run on an RxJava io thread and report to the view on the
 * main thread. Both load methods overwrite pictureCount, a field shared across calls, and mark the
 * first item of the newest list as latest before showing it. Month keys use the pattern yyyy年MM月
 * both when formatting and when sorting.
 */
package defaultpackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.landelor.camera.utils.picture.PictureInfo;
import com.landelor.camera.utils.picture.SimilarInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 相似图片和重复图片的检测
 */
public class PictureListPresenter extends BasePresenter<PictureGridView> implements Marker3 {

    /**
     * Number of pictures found by the last load; for similar groups it is the sum of every group's
     * size.
     */
    public int pictureCount = 0;

    public PictureListPresenter(Context context){
        super(context);
    }

    /**
     * 加载图片列表信息
     *
     * @return 返回图片列表信息
     */
    public final List<PictureInfo> loadPictures() {
        // The first element is taken as the newest picture as returned, with no re-sorting here.
        List<PictureInfo> list = PictureSizeFormatter.getInstance().findScreenshots(context);
        //更新列表中的第一个item为最新的图片
        if (list != null && !list.isEmpty()) {
            PictureInfo pictureInfo = list.get(0);
            pictureInfo.latest = true;
            getView().showLatestPicture(pictureInfo);
        }
        // A null list sets pictureCount to 0 and is itself returned as null.
        pictureCount = list == null ? 0 : list.size();
        return list;
    }

    /**
     * 加载相似和重复图片列表信息
     *
     * @return 返回相似和重复图片列表信息
     */
    public final List<PictureGroup> loadGroups(int type) {
        // Reset first so an unknown type, or an empty result, reports zero pictures.
        pictureCount = 0;
        List<PictureGroup> list = new ArrayList<>();
        if (type == 0) {//相似图片
            SimilarInfo result = PictureSizeFormatter.getInstance().findSimilarPictures(context);
            if (result != null && result.groups != null && !result.groups.isEmpty()) {
                Map<Long, List<PictureInfo>> map = new HashMap<>();
                // Each group is keyed by its first picture's last-modified time; groups with equal
                // times collide and the later put replaces the earlier, and a missing file gives
                // 0, which sorts last.
                for (List<PictureInfo> infoList : result.groups.values()) {
                    PictureInfo pictureInfo = infoList.get(0);
                    pictureCount = pictureCount + infoList.size();
                    map.put(new File(pictureInfo.path).lastModified(), infoList);
                }
                // Newest time first, so keys [100, 300, 200] become [300, 200, 100] and index 0 is
                // the newest group.
                List<Long> keys = sortLongsDescending(map.keySet());
                for (int i = 0; i < keys.size(); i++) {
                    Long key = keys.get(i);
                    List<PictureInfo> value = map.get(key);
                    if(i == 0 && value != null && !value.isEmpty()) {
                        PictureInfo pictureInfo = value.get(0);
                        pictureInfo.latest = true;
                        getView().showLatestPicture(pictureInfo);
                    }
                    // The group title is the month of its key, so two groups from the same month
                    // get the same title.
                    list.add(new PictureGroup(formatDate("yyyy年MM月", key), value));
                }
            }
        } else if (1 == type){//重复图片
            List<PictureInfo> result = PictureSizeFormatter.getInstance().findDuplicatePictures(context);
            // Here pictureCount is the flat number of duplicates, not a sum over groups.
            pictureCount = result == null ? 0 : result.size();
            if (result != null && !result.isEmpty()) {
                Map<String, List<PictureInfo>> map = new HashMap<>();
                for (PictureInfo pictureInfo : result) {
                    // Each picture is bucketed by the month of its own file's last-modified time.
                    String date = formatDate("yyyy年MM月", (new File(pictureInfo.path)).lastModified());
                    List<PictureInfo> infoList;
                    if (map.containsKey(date)) {
                        infoList = map.get(date);
                    } else {
                        infoList = new ArrayList<>();
                    }
                    infoList.add(pictureInfo);
                    // The put matters only for a newly created list; for an existing one it stores
                    // the same list again.
                    map.put(date, infoList);
                }
                // Month strings are ordered by their parsed dates rather than as text, newest
                // month first.
                List<String> keys = sortDatesDescending(map.keySet());
                for (int i = 0; i < keys.size(); i++) {
                    String date = keys.get(i);
                    List<PictureInfo> infoList = map.get(date);
                    if(i == 0 && infoList != null && !infoList.isEmpty()) {
                        PictureInfo pictureInfo = infoList.get(0);
                        pictureInfo.latest = true;
                        getView().showLatestPicture(pictureInfo);
                    }
                    list.add(new PictureGroup(date, infoList));
                }
            }
        }
        Log.e("TAGS","list size:" + list);
        return list;
    }

    /**
     * 根据格式化的时间Key，降序排列
     *
     * @param keys 未排序的时间Key集合
     *
     */
    public final List<String> sortDatesDescending(Set<String> keys) {
        List<String> list = new ArrayList<>();
        list.addAll(keys);
        // One SimpleDateFormat serves every comparison in this sort and is local to the call.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String date, String t1) {
                // Returns -1 when the first month is later, 0 for equal strings and 1 otherwise,
                // so later months sort first; a string that fails to parse makes the comparator
                // return 1.
                int isBefore = 1;
                try {
                    Date date1 = format.parse(date);
                    Date date2 = format.parse(t1);
                    if(date1.getTime() > date2.getTime()){
                        isBefore = -1;
                    }
                    if(date.equals(t1)){
                        isBefore = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return isBefore;
            }
        });
        return list;
    }

    /**
     * 根据Long类型的时间，降序排列
     *
     * @param keys 未排序的时间集合
     *
     */
    public final List<Long> sortLongsDescending(Set<Long> keys) {
        List<Long> list = new ArrayList<>();
        list.addAll(keys);
        Collections.sort(list, new Comparator<Long>() {
            @Override
            public int compare(Long aLong, Long t1) {
                // Numeric form of the same ordering: -1 when aLong is larger, so keys 5 and 3 sort
                // as 5, 3.
                int isBefore = 1;
                if(aLong > t1){
                    isBefore = -1;
                }
                if(aLong == t1){
                    isBefore = 0;
                }
                return isBefore;
            }
        });
        return list;
    }

    /**
     * 格式化Long类型的时间
     *
     * @param format 格式模板
     * @param time Long类型的时间
     * @return 格式化后的时间字符串
     */
    public final String formatDate(String format, long time) {
        // A new formatter per call, using the default locale and time zone; for a time in March,
        // yyyy年MM月 yields the four-digit year followed by 年03月.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(time);
    }

    /**
     * 异步删除集合中的图片实体
     *
     * @param pictures 需要删除的图片集合
     * @param type 图片的类型，普通图片，或者相似和重复图片的类型
     *
     */
    @SuppressLint("CheckResult")
    public void deletePictures(final Set<PictureInfo> pictures, final int type){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> subscriber) throws Exception {
                List<PictureInfo> list = new ArrayList<>();
                list.addAll(pictures);
                // Removal and the returned size run on the io thread, and the size is then added
                // to the shared statistics as a running deleted total.
                double pictureSize = PictureSizeFormatter.getInstance().removePicturesAndGetSize(list, type);
                Log.e("TAGs", "delete:"+ pictureSize);
                //累加
                PictureSizeFormatter.getInstance().getStatistics().addDeletedSize(pictureSize);
                // A single true is emitted only to trigger the view callback; its value is never
                // read.
                subscriber.onNext(true);
                subscriber.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Success and error both end in onDeleteFinished, so the view is told
                        // either way; the error itself is not logged.
                        getView().onDeleteFinished();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onDeleteFinished();
                    }
                });
    }

    /**
     * 异步加载和展示图片分组
     *
     * @param type 图片的类型，普通图片，或者相似和重复图片的类型
     *
     */
    @SuppressLint("CheckResult")
    public void loadAndShowGroups(final int type, boolean shouldShowLoading){
        Observable.create(new ObservableOnSubscribe<PictureGroupResult>() {
            @Override
            public void subscribe(ObservableEmitter<PictureGroupResult> subscriber) throws Exception {
                PictureGroupResult pictureGroupResult = new PictureGroupResult();
                // Type 2 fills only pictures; any other type fills only groups.
                if (2 == type) {//普通图片
                    pictureGroupResult.pictures = loadPictures();
                } else {
                    // Types other than 0 and 1 also reach loadGroups and get back an empty group
                    // list.
                    pictureGroupResult.groups = loadGroups(type);;
                }
                subscriber.onNext(pictureGroupResult);
                subscriber.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PictureGroupResult>() {
                    @Override
                    public void accept(PictureGroupResult pictureGroupResult) throws Exception {
                        // Runs on the main thread after the io-thread load has finished.
                        getView().showPictures(pictureGroupResult.pictures, pictureGroupResult.groups);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // On failure the view is handed null for both lists.
                        getView().showPictures(null, null);
                    }
                });
    }
}
