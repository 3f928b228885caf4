/*
 * Wraps request calls made through ApiManager and builds local template catalogs, all exposed as
 * RxJava Observables. Request methods hand their request object to ApiManager.getApi() or, for the
 * two video calls, getVideoApi(), and return that Observable unchanged. The post, changeClothes
 * and instance swap wrappers map those responses down to their data payload, while report,
 * requestClothing, fetch and faceTemplates only delegate. Template methods emit one
 * FaceTemplateResponse built in memory from drawable and string resources. Static helpers turn an
 * image file into a downscaled, compressed Base64 string and read localized strings through the
 * context held by AppContextHolder.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.FaceTemplateBean;
import com.landelor.camera.bean.request.BabyReportRequest;
import com.landelor.camera.bean.request.BeautyRequest;
import com.landelor.camera.bean.request.ClothingRequest;
import com.landelor.camera.bean.request.DetectAgeCoordinateRequest;
import com.landelor.camera.bean.request.DetectFaceRequest;
import com.landelor.camera.bean.request.ForeignRequest;
import com.landelor.camera.bean.request.GenderSwapReportRequest;
import com.landelor.camera.bean.request.KidFaceRequest;
import com.landelor.camera.bean.request.OldStyleRequest;
import com.landelor.camera.bean.request.PastAndPresentRequest;
import com.landelor.camera.bean.request.PreviousLifeRequest;
import com.landelor.camera.bean.request.VideoFaceResultRequest;
import com.landelor.camera.bean.request.VideoFaceSubmitRequest;
import com.landelor.camera.bean.response.ClothingResponse;
import com.landelor.camera.bean.response.FaceTemplateResponse;
import com.landelor.camera.bean.response.ForeignResponse;
import com.landelor.camera.bean.response.PastAndPresentResponse;
import com.landelor.camera.bean.response.PreviousLifeResponse;
import com.landelor.camera.bean.response.VideoFaceResultResponse;
import com.landelor.camera.bean.response.VideoFaceSubmitResponse;
import com.camera.allentertain.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GenderSwapApi {


    /***
     * 检测人脸属性
     */
    public Observable<BaseResponse<JsonObject>> detectFace(DetectFaceRequest detectFaceRequest) {
        // No work happens here beyond building the call; the returned Observable is whatever
        // execute produces for this request, so errors and threading are decided by ApiManager and
        // the subscriber.
        return ApiManager.getApi().execute(detectFaceRequest);
    }

    /***
     * 年龄坐标转换
     */
    public Observable<BaseResponse<List<JsonObject>>> detectAgeCoordinate(DetectAgeCoordinateRequest detectAgeCoordinateRequest) {
        return ApiManager.getApi().execute(detectAgeCoordinateRequest);
    }

    /**
     * 获取人像模板
     */
    public Observable<FaceTemplateResponse> getPortraitTemplates() {
        // Observable.just emits one item, and map runs its lambda for every subscriber, so each
        // subscription builds a fresh response with new lists. The emitted item s becomes the last
        // constructor argument of every bean.
        return Observable.just("")
                .map(s -> {
                    // Seven male portrait templates go into the templates list and eight female
                    // ones into the female list. Each bean takes a key string, a drawable
                    // resource, a fixed label and s.
                    FaceTemplateResponse response = new FaceTemplateResponse();
                    List<FaceTemplateBean> templates = new ArrayList<>();
                    templates.add(new FaceTemplateBean("male_emperor", R.drawable.male_emperor_preview, "皇帝", s));
                    templates.add(new FaceTemplateBean("male_soldiers1", R.drawable.male_soldiers1_preview, "机长", s));
                    templates.add(new FaceTemplateBean("male_soldiers2", R.drawable.male_soldiers2_preview, "军人", s));
                    templates.add(new FaceTemplateBean("male_doctor2", R.drawable.male_doctor2_preview2, "青年医生", s));
                    templates.add(new FaceTemplateBean("male_fireman1", R.drawable.male_fireman1_preview, "消防员", s));
                    templates.add(new FaceTemplateBean("male_tunicsuit1", R.drawable.male_tunicsuit1_preview, "中山装", s));
                    templates.add(new FaceTemplateBean("male_student", R.drawable.male_student, "学生", s));
                    response.setTemplates(templates);

                    List<FaceTemplateBean> templatesFemale = new ArrayList<>();
                    templatesFemale.add(new FaceTemplateBean("female_queen", R.drawable.female_queen, "皇后", s));
                    templatesFemale.add(new FaceTemplateBean("female_air_hostess", R.drawable.female_air_hostess, "空姐", s));
                    templatesFemale.add(new FaceTemplateBean("female_cheongsam", R.drawable.female_cheongsam, "旗袍", s));
                    templatesFemale.add(new FaceTemplateBean("female_nurse", R.drawable.female_nurse, "护士", s));
                    templatesFemale.add(new FaceTemplateBean("female_student", R.drawable.female_student, "学生", s));
                    templatesFemale.add(new FaceTemplateBean("famale_doctor", R.drawable.famale_doctor_preview, "医生", s));
                    templatesFemale.add(new FaceTemplateBean("female_clothes2", R.drawable.female_clothes2_preview, "白领", s));
                    templatesFemale.add(new FaceTemplateBean("female_soldiers", R.drawable.female_soldiers_preview, "女兵", s));
                    response.setFemaleTemplates(templatesFemale);
                    return response;
                });
    }

    /**
     * 获取种族模板
     */
    public Observable<FaceTemplateResponse> getEthnicTemplates() {
        // Built the same way as the portrait catalog, with five male and five female entries.
        // Labels come from getStringResource, so they are looked up through AppContextHolder's
        // context each time the mapper runs, not when this Observable is created.
        return Observable.just("")
                .map(s -> {
                    FaceTemplateResponse response = new FaceTemplateResponse();
                    List<FaceTemplateBean> templates = new ArrayList<>();
                    templates.add(new FaceTemplateBean("male_ancient_egyptian",
                            R.drawable.male_ancient_egyptian_preview, getStringResource(R.string.template_ancient_egyptian), s));
                    templates.add(new FaceTemplateBean("male_africa", R.drawable.male_africa, getStringResource(R.string.template_male_africa), s));
                    templates.add(new FaceTemplateBean("male_french_nobility",
                            R.drawable.male_french_nobility_preview, getStringResource(R.string.template_french_nobility), s));
                    templates.add(new FaceTemplateBean("male_indian",
                            R.drawable.male_indian_preview, getStringResource(R.string.template_indian), s));
                    templates.add(new FaceTemplateBean("male_native_american",
                            R.drawable.male_native_american_preview, getStringResource(R.string.template_native_american), s));
                    response.setTemplates(templates);

                    List<FaceTemplateBean> templatesFemale = new ArrayList<>();
                    templatesFemale.add(new FaceTemplateBean("female_kimono", R.drawable.female_kimono, getStringResource(R.string.template_kimono), s));

                    templatesFemale.add(new FaceTemplateBean("female_ancient_egyptian", R.drawable.female_ancient_egyptian_preview, getStringResource(R.string.template_ancient_egyptian), s));
                    templatesFemale.add(new FaceTemplateBean("female_Indian", R.drawable.female_indian_preview, getStringResource(R.string.template_indian), s));
                    templatesFemale.add(new FaceTemplateBean("female_native_american", R.drawable.female_native_american_preview, getStringResource(R.string.template_native_american), s));
                    templatesFemale.add(new FaceTemplateBean("female_french_nobility", R.drawable.female_french_nobility_preview, getStringResource(R.string.template_french_nobility), s));
                    response.setFemaleTemplates(templatesFemale);

                    return response;
                });
    }


    /**
     * 获取宠物模板
     */
    public Observable<FaceTemplateResponse> getPetTemplates() {
        // Four pet templates. Each bean takes a key and two drawable resources and no label or s,
        // so it goes through a different FaceTemplateBean constructor than the portrait and ethnic
        // ones.
        return Observable.just("")
                .map(s -> {
                    FaceTemplateResponse response = new FaceTemplateResponse();
                    // The list is handed to the response before it is filled, and the beans are
                    // added afterwards.
                    List<FaceTemplateBean> templates = new ArrayList<>();
                    response.setTemplates(templates);
                    templates.add(new FaceTemplateBean("cat5", R.drawable.cat5, R.drawable.cat));
                    templates.add(new FaceTemplateBean("dog5", R.drawable.dog5, R.drawable.dog));
                    templates.add(new FaceTemplateBean("lion5", R.drawable.lion5, R.drawable.lion));
                    templates.add(new FaceTemplateBean("leopard5", R.drawable.leopard5, R.drawable.leopard));

                    return response;
                });
    }

    /***
     * 获取动物模板
     */
    public Observable<FaceTemplateResponse> getAnimalTemplates() {
        // Eight animal templates, each made from only a key and one drawable. Only the templates
        // list is set; no female list is set on this response.
        return Observable.just("")
                .map(s -> {
                    FaceTemplateResponse response = new FaceTemplateResponse();
                    List<FaceTemplateBean> templates = new ArrayList<>();
                    response.setTemplates(templates);
                    templates.add(new FaceTemplateBean("animal_cat", R.drawable.animal_cat));
                    templates.add(new FaceTemplateBean("animal_dog", R.drawable.animal_dog));
                    templates.add(new FaceTemplateBean("animal_husky", R.drawable.animal_husky));
                    templates.add(new FaceTemplateBean("animal_koala", R.drawable.animal_koala));
                    templates.add(new FaceTemplateBean("animal_panther", R.drawable.animal_panther));
                    templates.add(new FaceTemplateBean("animal_polarbear", R.drawable.animal_polarbear));
                    templates.add(new FaceTemplateBean("animal_snowleopard", R.drawable.animal_snowleopard));
                    templates.add(new FaceTemplateBean("animal_wolf", R.drawable.animal_wolf));
                    return response;
                });
    }

    /**
     * 变性报告
     */
    public Observable<BaseResponse<String>> genderSwapReport(GenderSwapReportRequest genderSwapReportRequest) {
        // Returns the wrapped response so callers can read its status and String data themselves;
        // report() is the same call under another name.
        return ApiManager.getApi().execute(genderSwapReportRequest);
    }

    /**
     * 宝宝报告
     */
    public Observable<BaseResponse<BabyPredictResultBean.BabyBean>> babyReport(BabyReportRequest request) {
        // The data is typed BabyPredictResultBean.BabyBean; post(BabyReportRequest) reads its pic
        // and sex fields into a BabyReportBean.
        return ApiManager.getApi().execute(request);
    }

    public Observable<BaseResponse<ForeignResponse>> foreignStyle(ForeignRequest request) {
        return ApiManager.getApi().execute(request);
    }

    /***
     * 服饰
     */
    public Observable<BaseResponse<ClothingResponse>> clothing(ClothingRequest request) {
        return ApiManager.getApi().execute(request);
    }

    /***
     * 美颜
     */
    public Observable<BaseResponse<JsonArray>> beauty(BeautyRequest request) {
        return ApiManager.getApi().execute(request);
    }

    /***
     * 童颜
     */
    public Observable<BaseResponse<String>> kidFace(KidFaceRequest request) {
        return ApiManager.getApi().execute(request);
    }

    /***
     * 前生今世
     */
    public Observable<BaseResponse<PreviousLifeResponse>> previousLife(PreviousLifeRequest request) {
        return ApiManager.getApi().execute(request);
    }

    /***
     * 时光倒流
     */
    public Observable<BaseResponse<PastAndPresentResponse>> pastAndPresent(PastAndPresentRequest request) {
        return ApiManager.getApi().execute(request);
    }

    /***
     * 老照片
     */
    public Observable<BaseResponse<String>> oldStyle(OldStyleRequest request) {
        return ApiManager.getApi().execute(request);
    }

    /***
     * 提交视频
     */
    public Observable<BaseResponse<VideoFaceSubmitResponse>> submitVideoFace(VideoFaceSubmitRequest request) {
        // This call and videoFaceResult are the only ones sent through getVideoApi() rather than
        // getApi().
        return ApiManager.getVideoApi().execute(request);
    }

    /***
     * 获取视频结果
     */
    public Observable<BaseResponse<VideoFaceResultResponse>> videoFaceResult(VideoFaceResultRequest request) {
        return ApiManager.getVideoApi().execute(request);
    }

    /**
     * Unwraps the payload. In RxJava 2 a map that returns null makes the stream fail with a
     * NullPointerException, so a response with null data arrives as an error, not as an item. The
     * same holds for the other getData() wrappers below.
     */
    public Observable<JsonObject> post(DetectFaceRequest request) {
        return detectFace(request).map(response -> response.getData());
    }

    public Observable<JsonArray> post(BeautyRequest request) {
        return beauty(request).map(response -> response.getData());
    }

    /**
     * Unlike the other unwrapping methods, this one never maps to null. When data is null it emits
     * a BabyReportBean whose pic and sex keep their defaults, so subscribers must check those
     * fields instead of handling an error.
     */
    public Observable<BabyReportBean> post(BabyReportRequest request) {
        return babyReport(request).map(response -> {
            BabyReportBean bean = new BabyReportBean();
            if (response.getData() != null) {
                bean.pic = response.getData().pic;
                bean.sex = response.getData().sex;
            }
            return bean;
        });
    }

    /**
     * Alias of genderSwapReport that keeps the BaseResponse wrapper.
     */
    public Observable<BaseResponse<String>> report(GenderSwapReportRequest request) {
        return genderSwapReport(request);
    }

    public Observable<BaseResponse<ClothingResponse>> requestClothing(ClothingRequest request) {
        return clothing(request);
    }

    /**
     * Same request as requestClothing, but emits only the ClothingResponse payload.
     */
    public Observable<ClothingResponse> changeClothes(ClothingRequest request) {
        return clothing(request).map(response -> response.getData());
    }

    public Observable<ForeignResponse> swap(ForeignRequest request) {
        return foreignStyle(request).map(response -> response.getData());
    }

    /**
     * Keeps the BaseResponse wrapper; pastAndPresent is called unchanged.
     */
    public Observable<BaseResponse<PastAndPresentResponse>> fetch(PastAndPresentRequest request) {
        return pastAndPresent(request);
    }

    /**
     * Emits only the portrait catalog, not the ethnic, pet or animal ones.
     */
    public Observable<FaceTemplateResponse> faceTemplates() {
        return getPortraitTemplates();
    }

    /**
     * encodeImage, the static swap(String) and getPic are three names for encodeScaledImage and
     * share its null-on-failure result.
     */
    public static String encodeImage(String path) {
        return encodeScaledImage(path);
    }

    public static String swap(String path) {
        return encodeScaledImage(path);
    }

    public static String getPic(String path) {
        return encodeScaledImage(path);
    }

    /**
     * Resolves the id through the context returned by AppContextHolder.getContext();
     * getStringResource delegates here.
     */
    public static String getLocalizedString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    /**
     * 将图片缩放到宽高不超过720, 以50的质量压缩后转换为Base64
     */
    public static String encodeScaledImage(String path) {
        try {
            // If decode fails by throwing, or returns null so that getWidth throws a
            // NullPointerException, the catch block below turns it into a null result.
            Bitmap bitmapOrg = BitmapDecoder.decode(path);
            int widthOrg = bitmapOrg.getWidth();
            int heightOrg = bitmapOrg.getHeight();
            // Redraws the original into a same-sized ARGB_4444 bitmap, which stores 16 bits per
            // pixel. Because src and dst both cover the full image, this copy changes the pixel
            // format but not the size; every later step works on this copy.
            Bitmap bitmapSrc = Bitmap.createBitmap(widthOrg, heightOrg, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmapSrc);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Rect src = new Rect(0, 0, widthOrg, heightOrg);
            Rect dst = new Rect(0, 0, widthOrg, heightOrg);
            canvas.drawBitmap(bitmapOrg, src, dst, paint);

            float scale = 1;
            Bitmap newBitmap = null;
            // Scaling happens only when a side exceeds 720; otherwise scale stays 1 and the copy
            // is used as is. Example with 1440x960: heightScale = 720/960 = 0.75, min with 1.0
            // keeps 0.75, widthScale = 720/1440 = 0.5, so scale = 0.5 and the result is 720x480,
            // keeping the aspect ratio.
            if (heightOrg > 720 || widthOrg > 720) {
                float heightScale = 720f / heightOrg;
                scale = Math.min(heightScale, 1.0f);
                float widthScale = 720f / widthOrg;
                scale = Math.min(scale, widthScale);
                // The int casts truncate, so a scaled side can come out one pixel under the exact
                // product when the float product falls just below a whole number.
                newBitmap = Bitmap.createScaledBitmap(bitmapSrc, (int) (widthOrg * scale), (int) (heightOrg * scale), true);
            }
            // Picks the scaled bitmap when one was made, otherwise the unscaled ARGB_4444 copy.
            Bitmap mappedBitmap = newBitmap != null ? newBitmap : bitmapSrc;
            // Quality 50 is passed to BitmapDecoder.compress; a null result makes the method
            // return null right away.
            Bitmap compressBitmap = BitmapDecoder.compress(mappedBitmap, 50);
            if (compressBitmap == null) {
                return null;
            }
            String base64 = BitmapDecoder.toBase64(compressBitmap);

            // The intermediate bitmaps are recycled only after the Base64 string has been
            // produced, because toBase64 still reads compressBitmap.
            if (bitmapSrc != null && !bitmapSrc.isRecycled()) {
                bitmapSrc.recycle();
            }
            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
            if (compressBitmap != null && !compressBitmap.isRecycled()) {
                compressBitmap.recycle();
            }
            return base64;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringResource(int resId) {
        return getLocalizedString(resId);
    }

}
