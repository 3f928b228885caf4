/*
 * Turns face-analysis JSON responses into bean objects plus an int status, and turns parsed
 * landmark contours into ordered, scaled point lists for drawing. parseFaceByType and
 * parseFaceByAction pick a format-specific parser by action type. That parser appends beans to a
 * caller-supplied list and returns 1 on success, 3 or 6 for face-count or landmark problems, 4 for
 * missing fields or bad JSON, 5 when the response code is 3, or 8 for an empty rectangle array;
 * getErrorStringRes maps these codes to string resources. The landmark parsers fill a FaceContour
 * in fixed key orders, and the builder helpers read those lists by fixed index, so the two sides
 * must stay in step.
 */
package defaultpackage;

import android.graphics.Point;
import android.text.TextUtils;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.BeautyContestResultBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.EthnicityNewResultBean;
import com.landelor.camera.bean.face.FaceContour;
import com.landelor.camera.bean.face.FaceDetectBean;
import com.landelor.camera.bean.face.FacePoint;
import com.landelor.camera.bean.face.FaceRectBean;
import com.camera.allentertain.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the only field is the constant TAG, so no call depends on an earlier
 * one except through the FaceContour objects passed between them.
 */
public class FaceJsonParser {
    /**
     * Log tag passed to Logger.d for every numbered landmark key read by the contour parsers.
     */
    public static final String TAG =  "WWwWwWwWwWWW";

    /**
     * Reads a code/success/data response and, when every check passes, appends one
     * EthnicityNewResultBean to resultList and returns 1. The checks run in this order: code 3
     * gives 5; success false or a missing data object gives 4; a missing landmark object gives 3;
     * a missing ethnicity or region object, or an empty race, gives 4; malformed JSON gives 4. The
     * add sits after the try block, so every early return leaves resultList unchanged.
     */
    public static int parseEthnicity(String json, List resultList) {
        EthnicityNewResultBean ethBean = new EthnicityNewResultBean();
        try {
            JSONObject obj = new JSONObject(json);
            // optInt yields 0 when code is absent, so only an explicit 3 takes the early exit to
            // status 5.
            int code = obj.optInt("code");
            if (code == 3) {
                return 5;
            }
            if (!obj.optBoolean("success")) return 4;

            JSONObject dataObj = obj.optJSONObject("data");
            if (dataObj == null) return 4;

            // landmark is checked before ethnicity and region, so a response that lacks both
            // landmark and ethnicity returns 3, not 4.
            JSONObject result = dataObj.optJSONObject("landmark");
            if (result == null) return 3;
            String type = dataObj.optString("type");
            JSONObject etyObj = dataObj.optJSONObject("ethnicity");
            if (etyObj == null) {
                return 4;
            }

            JSONObject regionJson = dataObj.optJSONObject("region");
            if (regionJson == null) return 4;
            Map<String, String> region = new HashMap<>();
            // Copies each region entry through optString, so a number or nested value is stored as
            // its text form; keys come straight from the JSON object.
            Iterator<?> iter = regionJson.keys();
            while (iter.hasNext()) {
                String key = iter.next().toString();
                String value = regionJson.optString(key);
                region.put(key, value);
            }

            String race = dataObj.optString("race");
            if (TextUtils.isEmpty(race)) return 4;
            // ratio is the ethnicity entry whose key equals the race string; for example race
            // "Asian" picks etyObj's Asian value, and a race with no matching key gives the empty
            // string.
            String ratio = etyObj.optString(race);

            EthnicityNewResultBean.DataBean.EthnicityBean ethnicityBean = new EthnicityNewResultBean.DataBean.EthnicityBean();
            ethnicityBean.setCaucasian(etyObj.optString("Caucasian"));
            ethnicityBean.setAsian(etyObj.optString("Asian"));
            ethnicityBean.setHispanic(etyObj.optString("Hispanic"));
            ethnicityBean.setBlack(etyObj.optString("Black"));
            ethnicityBean.setArab(etyObj.optString("Arab"));
            ethnicityBean.setIndian(etyObj.optString("Indian"));
            // The other share is read under the lowercase key "other", unlike the capitalised keys
            // above.
            ethnicityBean.setOther(etyObj.optString("other"));

            // The five landmark helpers fill one FaceContour from the landmark object, and each
            // expects every key it names to be present as an object with x and y.
            FaceContour faceContour = new FaceContour();
            parseFaceContour(faceContour, result);
            parseEyes(faceContour, result);
            parseEyebrows(faceContour, result);
            parseNose(faceContour, result);
            parseMouth(faceContour, result);

            EthnicityNewResultBean.DataBean dataBean = new EthnicityNewResultBean.DataBean();
            dataBean.setRace(race);
            dataBean.setRatio(ratio);
            dataBean.setType(type);
            dataBean.setEthnicity(ethnicityBean);
            dataBean.setRegion(region);
            dataBean.setLandMark(faceContour);

            // code holds whatever non-3 value the response carried, or 0 when it was absent.
            ethBean.code = code;
            ethBean.setData(dataBean);
        } catch (JSONException e) {
            e.printStackTrace();
            return 4;
        }
        resultList.add(ethBean);
        return 1;
    }

    /**
     * Expects a top-level JSON array of exactly two face objects, each holding six scores, an x/y
     * position and a face_shape object of named landmarks. On success it appends two
     * BeautyContestFaceBeans in array order and returns 1. A one-element array gives 3, other
     * counts give 6, a face without face_shape gives 3, and bad JSON gives 4.
     */
    public static int parseBeautyContest(String json, List resultList) {
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() > 0 && array.get(0) == null) {
                return 3;
            }
            // An empty array gets past the check above and this one, and returns 6 at the next
            // check, not 3.
            if (array.length() == 1) {
                return 3;
            }
            if (array.length() != 2) {
                return 6;
            }

            // Each bean is added as soon as it is built, so if the second element lacks face_shape
            // the method returns 3 with the first bean already in resultList.
            for (int i = 0; i < array.length(); i++) {
                BeautyContestFaceBean bean = new BeautyContestFaceBean();
                bean.setCode(0);
                JSONObject obj = array.optJSONObject(i);
                bean.setEye(obj.optInt("eye"));
                bean.setFace(obj.optInt("face"));
                bean.setNose(obj.optInt("nose"));
                bean.setMouth(obj.optInt("mouth"));
                bean.setSkin(obj.optInt("skin"));
                bean.setSmile(obj.optInt("smile"));
                bean.setX(obj.optInt("x"));
                bean.setY(obj.optInt("y"));

                // Here face_shape holds named landmark keys that the contour helpers read;
                // parseFaceDetect instead reads face_shape as arrays of points.
                JSONObject result = obj.optJSONObject("face_shape");
                if (result == null) return 3;
                FaceContour faceContour = new FaceContour();
                parseFaceContour(faceContour, result);
                parseEyes(faceContour, result);
                parseEyebrows(faceContour, result);
                parseNose(faceContour, result);
                parseMouth(faceContour, result);
                bean.setFaceContour(faceContour);
                resultList.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return 4;
        }
        // These checks count the whole resultList, so entries the caller put there before the call
        // change the outcome; starting from an empty list, a completed loop leaves exactly two.
        if (resultList.size() == 0 || resultList.size() == 1) {
            return 3;
        }
        if (resultList.size() != 2) {
            return 6;
        }
        return 1;
    }

    /**
     * Routes a response to a parser by actionType: 1 reads two faces through parseAgeCamera, 2 and
     * 3 read one, 4 reads ethnicity, 5 reads a beauty contest, and 6 and 8 read a single face
     * through parseFaceDetect. Any other value, 7 included, returns 4 without touching resultList.
     */
    public static int parseFaceByType(String json, int actionType, List resultList) {
        switch (actionType) {
            case 1:
                return parseAgeCamera(json, true, resultList);
            case 2:
                return parseAgeCamera(json, false, resultList);
            case 3:
                return parseAgeCamera(json, false, resultList);
            case 4:
                return parseEthnicity(json, resultList);
            case 5:
                return parseBeautyContest(json, resultList);
            case 6:
                return parseFaceDetect(json, false, resultList);
            case 8:
                return parseFaceDetect(json, false, resultList);
        }
        return 4;
    }

    /**
     * Routes like parseFaceByType, and also sends 7 to parseFaceDetect and 10 to parseFaceRects.
     * For 2 and 3, a type equal to "ACTION_HAIR_STYLE" selects parseFaceDetectFaces, which accepts
     * any number of faces. TextUtils.equals returns false for a null type, so a null type selects
     * parseAgeCamera.
     */
    public static int parseFaceByAction(String json, int actionType, List resultList, String type) {
        switch (actionType) {
            case 1:
                return parseAgeCamera(json, true, resultList);
            case 2:
                if(TextUtils.equals(type, "ACTION_HAIR_STYLE"))
                    return parseFaceDetectFaces(json, resultList);
                else
                    return parseAgeCamera(json, false, resultList);
            case 3:
                if(TextUtils.equals(type, "ACTION_HAIR_STYLE"))
                    return parseFaceDetectFaces(json, resultList);
                else
                    return parseAgeCamera(json, false, resultList);
            case 4:
                return parseEthnicity(json, resultList);
            case 5:
                return parseBeautyContest(json, resultList);
            case 6:
                return parseFaceDetect(json, false, resultList);
            case 7:
                return parseFaceDetect(json, false, resultList);
            case 8:
                return parseFaceDetect(json, false, resultList);
            case 10:
                return parseFaceRects(json, resultList);
        }
        return 4;
    }

    /**
     * twoFaces requires exactly two faces, otherwise exactly one; wrong counts give 3 and 6
     * respectively. A missing result gives 4.
     */
    public static int parseAgeCamera(String json, boolean twoFaces, List resultList) {
        // This format has result.faces[] with request_id inside result and key at the top level,
        // with no code or success wrapper.
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject result = obj.optJSONObject("result");
            if (result == null) return 4;
            // getJSONArray throws JSONException when faces is missing or not an array, and the
            // catch turns that into 4.
            JSONArray faces = result.getJSONArray("faces");
            // An empty array returns 3 in both modes, so in single-face mode only two or more
            // faces reach the 6 below.
            if (faces.length() == 0) return 3;
            if (faces.get(0) == null) return 3;
            if (twoFaces && faces.length() != 2) {
                return 3;
            }
            if (!twoFaces && faces.length() != 1) {
                return 6;
            }

            for (int i = 0; i < faces.length(); i++) {
                // Each face needs an attributes object holding gender, ethnicity and headpose
                // objects, plus a face_rectangle object; of these, only landmark is checked for
                // null.
                JSONObject faceObj = faces.optJSONObject(i);
                JSONObject arrObj = faceObj.optJSONObject("attributes");
                JSONObject rectObj = faceObj.optJSONObject("face_rectangle");
                JSONObject result2 = faceObj.optJSONObject("landmark");
                if (result2 == null) return 3;

                AgeCameraFaceBean bean = new AgeCameraFaceBean();
                bean.setCode(0);
                JSONObject genderObj = arrObj.optJSONObject("gender");
                JSONObject etyObj = arrObj.optJSONObject("ethnicity");
                JSONObject headposeObj = arrObj.optJSONObject("headpose");
                String rollAngle = headposeObj.optString("roll_angle");
                // roll_angle must be a numeric string: Float.parseFloat throws
                // NumberFormatException otherwise, and only JSONException is caught in this
                // method.
                bean.setRoll_angle(Float.parseFloat(rollAngle));
                bean.setGender(genderObj.optString("value"));
                bean.setEthnicity(etyObj.optString("value"));

                bean.setKey(obj.optString("key"));
                bean.setRequestId(result.optString("request_id"));

                bean.setLeft(rectObj.optInt("left"));
                bean.setTop(rectObj.optInt("top"));
                bean.setWidth(rectObj.optInt("width"));
                bean.setHeight(rectObj.optInt("height"));
                // rectangle is ordered top, left, width, height; for example left 10, top 40,
                // width 100 and height 120 give "40,10,100,120".
                String rectangle = bean.getTop() + "," + bean.getLeft() + "," + bean.getWidth() + "," + bean.getHeight();
                bean.setRectangle(rectangle);

                // The contour is attached first, so the five helpers fill the bean's own
                // FaceContour in place through getFaceContour.
                bean.setFaceContour(new FaceContour());
                parseFaceContour(bean.getFaceContour(), result2);
                parseEyes(bean.getFaceContour(), result2);
                parseEyebrows(bean.getFaceContour(), result2);
                parseNose(bean.getFaceContour(), result2);
                parseMouth(bean.getFaceContour(), result2);

                resultList.add(bean);
            }
            if (resultList.size() == 0) {
                return 3;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return 4;
        }
        return 1;
    }

    /**
     * Copies contours 2 through 14 of cameraFace, in that order, into the thirteen point-list
     * fields of a CommonFaceBean. Each list goes through toFacePoints, so a null coordinate
     * becomes 0. Contours 0 and 1 are not read, and no scaling is applied, unlike
     * buildCommonFaceBean.
     */
    public static CommonFaceBean buildFaceBean(DetectedFace cameraFace) {
        CommonFaceBean bean = new CommonFaceBean();
        bean.faceOval = toFacePoints(cameraFace.getContour(2).getPoints());
        bean.leftEyeBrowTop = toFacePoints(cameraFace.getContour(3).getPoints());
        bean.leftEyeBrowBottom = toFacePoints(cameraFace.getContour(4).getPoints());
        bean.rightEyeBrowTop = toFacePoints(cameraFace.getContour(5).getPoints());
        bean.rightEyeBrowBottom = toFacePoints(cameraFace.getContour(6).getPoints());
        bean.leftEye = toFacePoints(cameraFace.getContour(7).getPoints());
        bean.rightEye = toFacePoints(cameraFace.getContour(8).getPoints());
        bean.upperLipTop = toFacePoints(cameraFace.getContour(9).getPoints());
        bean.upperLipBottom = toFacePoints(cameraFace.getContour(10).getPoints());
        bean.lowLipTop = toFacePoints(cameraFace.getContour(11).getPoints());
        bean.lowLipBottom = toFacePoints(cameraFace.getContour(12).getPoints());
        bean.noseBridge = toFacePoints(cameraFace.getContour(13).getPoints());
        bean.noseBottom = toFacePoints(cameraFace.getContour(14).getPoints());
        return bean;
    }

    /**
     * Builds the same thirteen fields from a landmark FaceContour. Every helper multiplies x by
     * translationX and y by translationY, so these act as scale factors, not offsets. scaleRate is
     * used only by getFaceOvalPoints, as a rotation angle in degrees about the nose tip. The
     * helpers read fixed indices, so faceContour must first be filled by parseFaceContour,
     * parseEyes, parseEyebrows, parseNose and parseMouth.
     */
    public static CommonFaceBean buildCommonFaceBean(FaceContour faceContour, float scaleRate, float translationX, float translationY) {
        CommonFaceBean faceBean = new CommonFaceBean();
        faceBean.faceOval = getFaceOvalPoints(faceContour, scaleRate, translationX, translationY);
        // From the nine-point eyebrow lists: the left top is indices 0–4, the left bottom is index
        // 0 then 5–8, the right top runs from 4 down to 0, and the right bottom is 4 then 8 down
        // to 5.
        faceBean.leftEyeBrowTop = scaleFivePoints(faceContour.leftEyebrowContour, translationX, translationY);
        faceBean.leftEyeBrowBottom = getTemplePoints(faceContour.leftEyebrowContour, translationX, translationY);
        faceBean.rightEyeBrowTop = toFacePointsReversed(faceContour.rightEyebrowContour, translationX, translationY);
        faceBean.rightEyeBrowBottom = getOuterPoints(faceContour.rightEyebrowContour, translationX, translationY);
        faceBean.leftEye = getHalfContourPoints(faceContour.leftEyeContour, translationX, translationY);
        faceBean.rightEye = getHalfContourPoints(faceContour.rightEyeContour, translationX, translationY);
        faceBean.upperLipTop = getUpperLipPoints(faceContour, translationX, translationY);
        faceBean.upperLipBottom = getUpperLipBottomPoints(faceContour, translationX, translationY);
        faceBean.lowLipTop = getLowerLipPoints(faceContour, translationX, translationY);
        faceBean.lowLipBottom = getLowerLipRightPoints(faceContour, translationX, translationY);
        faceBean.noseBridge = getNoseBridgePoints(faceContour, translationX, translationY);
        faceBean.noseBottom = getNosePoints(faceContour, translationX, translationY);
        return faceBean;
    }

    /**
     * Returns the first five points scaled, with z 0; the list must hold at least five points or
     * get throws IndexOutOfBoundsException. For a left eyebrow from parseEyebrows these are the
     * left corner and the four upper points.
     */
    public static List<FacePoint> scaleFivePoints(List<Point> points, float translationX, float translationY) {
        List<FacePoint> faceOutPoints = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Point point = points.get(i);
            faceOutPoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
        }

        return faceOutPoints;
    }

    /**
     * Needs at least nine points; a shorter list yields an empty result rather than an exception.
     * Emits index 4, then 8, 7, 6, 5. For a right eyebrow from parseEyebrows that is right_corner
     * followed by the lower points, walked back from lower_right_quarter to lower_left_corner.
     */
    public static List<FacePoint> getOuterPoints(List<Point> points, float translationX, float translationY) {
        List<FacePoint> faceOutPoints = new ArrayList<>();
        if (points.size() > 8) {
            faceOutPoints.add(new FacePoint(points.get(4).x * translationX, points.get(4).y * translationY, 0));
            for (int i = 8; i > 4; i--) {
                Point point = points.get(i);
                faceOutPoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
            }
        }

        return faceOutPoints;
    }

    /**
     * Needs at least six points, otherwise it returns an empty list. Emits index 0 and then every
     * point from index 5 to the end; for a nine-point left eyebrow that is the left corner
     * followed by the four lower points, five in all.
     */
    public static List<FacePoint> getTemplePoints(List<Point> points, float translationX, float translationY) {
        List<FacePoint> faceOutPoints = new ArrayList<>();
        if (points.size() > 5) {
            // The 3 is added after scaling, so it shifts this point 3 output units toward larger
            // x; for example x 100 with translationX 2 gives 203.
            faceOutPoints.add(new FacePoint(3 + points.get(0).x * translationX, points.get(0).y * translationY, 0));
            for (int i = 5; i < points.size(); i++) {
                Point point = points.get(i);
                faceOutPoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
            }
        }

        return faceOutPoints;
    }

    /**
     * Converts a JSON array of {x, y} objects into Points in array order, with a missing
     * coordinate read as 0 by optInt. Every element must be an object. An empty array gives an
     * empty list.
     */
    public static List<Point> parsePoints(JSONArray array) throws JSONException {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject point = array.optJSONObject(i);
            Point p = new Point();
            p.x = point.optInt("x");
            p.y = point.optInt("y");
            points.add(p);
        }
        return points;
    }

    /**
     * Converts Point3D values to FacePoints in order, replacing any null coordinate with 0; an
     * empty input gives an empty list.
     */
    public static List<FacePoint> toFacePoints(List<Point3D> points) {
        List<FacePoint> facePoints = new ArrayList<>();
        for (Point3D point : points) {
            float x = point.getX() != null ? point.getX() : 0;
            float y = point.getY() != null ? point.getY() : 0;
            float z = point.getZ() != null ? point.getZ() : 0;
            facePoints.add(new FacePoint(x, y, z));
        }
        return facePoints;
    }

    /**
     * Emits indices 4, 3, 2, 1 and then 0, which is the first five points in reverse order,
     * scaled; fewer than five points throws IndexOutOfBoundsException. For a right eyebrow this
     * walks the upper edge from right_corner back to upper_left_corner.
     */
    public static List<FacePoint> toFacePointsReversed(List<Point> points, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();
        for (int i = 4; i > 0; i--) {
            Point point = points.get(i);
            facePoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
        }
        facePoints.add(new FacePoint(points.get(0).x * translationX, points.get(0).y * translationY, 0));
        return facePoints;
    }

    /**
     * Copies ethnicity, key and rectangle from the parsed face and encodes gender as sex: 0 for
     * "Male", null or empty, and 1 for any other value. The comparison is case-sensitive, so
     * "male" gives 1.
     */
    public static AgeCameraResultBean buildAgeResult(AgeCameraFaceBean bean, String pic) {
        AgeCameraResultBean resultBean = new AgeCameraResultBean();
        resultBean.ethnicity = bean.getEthnicity();
        resultBean.key = bean.getKey();
        if (null == bean.getGender() || bean.getGender().equals("")) {
            resultBean.sex = 0;
        } else {
            if (bean.getGender().equals("Male")) {
                resultBean.sex = 0;
            } else {
                resultBean.sex = 1;
            }
        }
        // pic is assigned only when it is non-empty; otherwise resultBean.pic keeps whatever value
        // AgeCameraResultBean gives it.
        if (null == pic || pic.equals("")) {
        } else {
            resultBean.pic = pic;
        }
        resultBean.rectangle = bean.getRectangle();
        return resultBean;
    }

    /**
     * Reads contour_chin into faceChin, and contour_left1..16 and contour_right1..16 into two
     * 16-point lists, with index i holding key number i + 1. Every key must be present as an
     * object; nothing here checks for null. getFaceOvalPoints reads index 0 of both lists and
     * filters specific indices up to 11, so it depends on this numbering.
     */
    public static void parseFaceContour(FaceContour faceContour, JSONObject result) {
        JSONObject obj = result.optJSONObject("contour_chin");
        faceContour.faceChin = new Point(obj.optInt("x"), obj.optInt("y"));

        List<Point> leftPoints = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            String key = "contour_left" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject point = result.optJSONObject(key);
            leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        }
        faceContour.leftFaceContour = leftPoints;

        List<Point> rightPoints = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            String key = "contour_right" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject point = result.optJSONObject(key);
            rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        }
        faceContour.rightFaceContour = rightPoints;
    }

    /**
     * Builds a ten-point list for each eye. Indices 0–7 walk the outline from the left corner over
     * the top to the right corner and back along the bottom; 8 is the pupil and 9 the centre.
     * getHalfContourPoints builds its outline from indices 0–7, and getFaceOvalPoints reads the
     * right eye's index 0.
     */
    public static void parseEyes(FaceContour faceContour, JSONObject result) {
        List<Point> leftPoints = new ArrayList<>();
        JSONObject point = result.optJSONObject("left_eye_left_corner");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_upper_left_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_top");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_upper_right_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_right_corner");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_lower_right_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_bottom");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_lower_left_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_pupil");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eye_center");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        faceContour.leftEyeContour = leftPoints;

        List<Point> rightPoints = new ArrayList<>();
        point = result.optJSONObject("right_eye_left_corner");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_upper_left_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_top");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_upper_right_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_right_corner");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_lower_right_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_bottom");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_lower_left_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_pupil");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eye_center");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        faceContour.rightEyeContour = rightPoints;
    }

    /**
     * Builds two nine-point eyebrow lists, upper edge first and then lower edge. The left list
     * starts at left_corner and ends at lower_right_corner. The right list starts at
     * upper_left_corner, has right_corner at index 4 and ends at lower_right_quarter. The key
     * names differ between the sides, and scaleFivePoints, getTemplePoints, toFacePointsReversed
     * and getOuterPoints rely on these positions.
     */
    public static void parseEyebrows(FaceContour faceContour, JSONObject result) {
        List<Point> leftPoints = new ArrayList<>();
        JSONObject point = result.optJSONObject("left_eyebrow_left_corner");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_upper_left_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_upper_middle");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_upper_right_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_upper_right_corner");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_lower_left_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_lower_middle");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_lower_right_quarter");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("left_eyebrow_lower_right_corner");
        leftPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        faceContour.leftEyebrowContour = leftPoints;

        List<Point> rightPoints = new ArrayList<>();
        point = result.optJSONObject("right_eyebrow_upper_left_corner");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_upper_left_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_upper_middle");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_upper_right_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_right_corner");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_lower_left_corner");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_lower_left_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_lower_middle");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("right_eyebrow_lower_right_quarter");
        rightPoints.add(new Point(point.optInt("x"), point.optInt("y")));
        faceContour.rightEyebrowContour = rightPoints;
    }

    /**
     * Stores the tip and middle points, then three bridge points, five left-contour points and
     * five right-contour points, each list in key-number order. getNosePoints reads index 2 of
     * both side contours; getFaceOvalPoints reads index 0 of each side contour and of the bridge.
     */
    public static void parseNose(FaceContour faceContour, JSONObject result) {
        JSONObject point = result.optJSONObject("nose_tip");
        faceContour.noseTip = new Point(point.optInt("x"), point.optInt("y"));

        point = result.optJSONObject("nose_middle_contour");
        faceContour.noseMiddle = new Point(point.optInt("x"), point.optInt("y"));

        List<Point> points = new ArrayList<>();
        point = result.optJSONObject("nose_bridge1");
        points.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("nose_bridge2");
        points.add(new Point(point.optInt("x"), point.optInt("y")));
        point = result.optJSONObject("nose_bridge3");
        points.add(new Point(point.optInt("x"), point.optInt("y")));
        faceContour.noseBridgeContour = points;

        List<Point> leftPoints = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String key = "nose_left_contour" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject leftPoint = result.optJSONObject(key);
            leftPoints.add(new Point(leftPoint.optInt("x"), leftPoint.optInt("y")));
        }
        faceContour.noseLeftContour = leftPoints;

        List<Point> rightPoints = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String key = "nose_right_contour" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject leftPoint = result.optJSONObject(key);
            rightPoints.add(new Point(leftPoint.optInt("x"), leftPoint.optInt("y")));
        }
        faceContour.noseRightContour = rightPoints;
    }

    /**
     * Stores the two corners and four lip-edge points singly, then the four-point upper-lip side
     * contours and the three-point lower-lip side contours, in key-number order. getUpperLipPoints
     * uses upper indices 0–1, getUpperLipBottomPoints uses 2–3, getLowerLipPoints uses lower index
     * 0, and getLowerLipRightPoints uses lower indices 1–2.
     */
    public static void parseMouth(FaceContour faceContour, JSONObject result) {
        JSONObject point = result.optJSONObject("mouth_left_corner");
        faceContour.mouthLeft = new Point(point.optInt("x"), point.optInt("y"));

        point = result.optJSONObject("mouth_right_corner");
        faceContour.mouthRight = new Point(point.optInt("x"), point.optInt("y"));

        point = result.optJSONObject("mouth_upper_lip_top");
        faceContour.mouthUpLipTop = new Point(point.optInt("x"), point.optInt("y"));

        point = result.optJSONObject("mouth_upper_lip_bottom");
        faceContour.mouthUpLipBottom = new Point(point.optInt("x"), point.optInt("y"));

        point = result.optJSONObject("mouth_lower_lip_top");
        faceContour.mouthLowLipTop = new Point(point.optInt("x"), point.optInt("y"));

        point = result.optJSONObject("mouth_lower_lip_bottom");
        faceContour.mouthLowLipBottom = new Point(point.optInt("x"), point.optInt("y"));

        List<Point> leftPoints = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            String key = "mouth_upper_lip_left_contour" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject leftPoint = result.optJSONObject(key);
            leftPoints.add(new Point(leftPoint.optInt("x"), leftPoint.optInt("y")));
        }
        faceContour.mouthUpLipLeftContour = leftPoints;

        List<Point> rightPoints = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            String key = "mouth_upper_lip_right_contour" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject leftPoint = result.optJSONObject(key);
            rightPoints.add(new Point(leftPoint.optInt("x"), leftPoint.optInt("y")));
        }
        faceContour.mouthUpLipRightContour = rightPoints;

        List<Point> leftLowPoints = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String key = "mouth_lower_lip_left_contour" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject leftPoint = result.optJSONObject(key);
            leftLowPoints.add(new Point(leftPoint.optInt("x"), leftPoint.optInt("y")));
        }
        faceContour.mouthLowLipLeftContour = leftLowPoints;

        List<Point> rightLowPoints = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String key = "mouth_lower_lip_right_contour" + i;
            Logger.d(TAG, "parse " + key);
            JSONObject leftPoint = result.optJSONObject(key);
            rightLowPoints.add(new Point(leftPoint.optInt("x"), leftPoint.optInt("y")));
        }
        faceContour.mouthLowLipRightContour = rightLowPoints;
    }

    /**
     * Parses a code/success/data response whose data.result holds the image size and a faces
     * array. Each face gives one FaceDetectBean with pose, attribute and rectangle values plus
     * eight point arrays from face_shape. Code 3 gives 5; success false or missing data gives 4;
     * no faces gives 3; a count other than two when twoFaces is set gives 3, and a count other
     * than one when it is not gives 6; a face without face_shape gives 3; any JSONException gives
     * 4.
     */
    public static int parseFaceDetect(String json, boolean twoFaces, List faceBeans) {
        try {
            JSONObject obj = new JSONObject(json);
            int code = obj.optInt("code");
            if (code == 3) {
                return 5;
            }
            if (!obj.optBoolean("success")) return 4;

            JSONObject data = obj.optJSONObject("data");
            if (data == null) {
                return 4;
            }
            // result is not checked for null, so data must contain a result object.
            JSONObject result = data.optJSONObject("result");
            JSONArray faces = result.getJSONArray("faces");
            if (faces.length() == 0) return 3;
            if (faces.get(0) == null) return 3;
            if (twoFaces && faces.length() != 2) {
                return 3;
            }
            if (!twoFaces && faces.length() != 1) {
                return 6;
            }

            for (int i = 0; i < faces.length(); i++) {
                FaceDetectBean bean = new FaceDetectBean();
                // Unlike the other parsers, which set 0, each bean here carries the response code.
                bean.setCode(code);
                // The cast needs each faces element to be a JSON object; otherwise a
                // ClassCastException escapes, since only JSONException is caught.
                JSONObject faceObj = (JSONObject) faces.get(i);

                bean.setKey(data.optString("key"));
                bean.setTwoImage(twoFaces);
                // Image width and height come from the shared result object, so every face in one
                // response gets the same values.
                bean.setImageWidth(result.optInt("image_width"));
                bean.setImageHeight(result.optInt("image_height"));
                bean.setExpression(faceObj.optInt("expression"));
                bean.setGender(faceObj.optInt("gender"));
                bean.setBeauty(faceObj.optInt("beauty"));
                bean.setRoll(faceObj.optInt("roll"));
                bean.setYaw(faceObj.optInt("yaw"));
                bean.setGlasses(faceObj.optInt("glasses"));
                bean.setFaceId(faceObj.optLong("face_id"));
                bean.setHat(faceObj.optInt("hat"));
                bean.setPitch(faceObj.optInt("pitch"));
                bean.setAge(faceObj.optInt("age"));
                bean.setMask(faceObj.optInt("mask"));

                bean.setX(faceObj.optInt("x"));
                bean.setY(faceObj.optInt("y"));
                bean.setWidth(faceObj.optInt("width"));
                bean.setHeight(faceObj.optInt("height"));

                JSONObject result2 = faceObj.optJSONObject("face_shape");
                if (result2 == null) return 3;
                // All eight arrays must exist: getJSONArray throws for a missing one, which ends
                // the parse with 4 and leaves the beans of earlier faces in faceBeans.
                bean.setRightEye(parsePoints(result2.getJSONArray("right_eye")));
                bean.setLeftEye(parsePoints(result2.getJSONArray("left_eye")));
                bean.setRightEyebrow(parsePoints(result2.getJSONArray("right_eyebrow")));
                bean.setLeftEyebrow(parsePoints(result2.getJSONArray("left_eyebrow")));
                bean.setNose(parsePoints(result2.getJSONArray("nose")));
                bean.setFaceProfile(parsePoints(result2.getJSONArray("face_profile")));
                bean.setMouth(parsePoints(result2.getJSONArray("mouth")));
                bean.setPupil(parsePoints(result2.getJSONArray("pupil")));

                faceBeans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return 4;
        }
        // These checks count the whole faceBeans list, including entries present before the call;
        // starting from an empty list, a completed loop already holds the count the checks above
        // required.
        if (twoFaces) {
            if (faceBeans.size() != 2) {
                return 3;
            }
        }
        if (!twoFaces) {
            if (faceBeans.size() == 0) {
                return 3;
            }
        }
        if (!twoFaces) {
            if (faceBeans.size() != 1) {
                return 6;
            }
        }
        return 1;
    }

    /**
     * Reads the same result.faces layout as parseAgeCamera but accepts any number of faces and
     * reads no headpose, so it sets no roll angle. A missing result or bad JSON gives 4; an empty
     * faces array or a face without landmark gives 3. Beans added before an early return stay in
     * faceBeans.
     */
    public static int parseFaceDetectFaces(String json, List faceBeans) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject result = obj.optJSONObject("result");
            if (result == null) return 4;
            JSONArray faces = result.getJSONArray("faces");
            if (faces.length() == 0) return 3;
            if (faces.get(0) == null) return 3;

            for (int i = 0; i < faces.length(); i++) {
                JSONObject faceObj = faces.optJSONObject(i);
                JSONObject arrObj = faceObj.optJSONObject("attributes");
                JSONObject rectObj = faceObj.optJSONObject("face_rectangle");
                JSONObject result2 = faceObj.optJSONObject("landmark");
                if (result2 == null) return 3;

                AgeCameraFaceBean bean = new AgeCameraFaceBean();
                bean.setCode(0);
                JSONObject genderObj = arrObj.optJSONObject("gender");
                JSONObject etyObj = arrObj.optJSONObject("ethnicity");
                bean.setGender(genderObj.optString("value"));
                bean.setEthnicity(etyObj.optString("value"));

                bean.setKey(obj.optString("key"));
                bean.setRequestId(result.optString("request_id"));

                bean.setLeft(rectObj.optInt("left"));
                bean.setTop(rectObj.optInt("top"));
                bean.setWidth(rectObj.optInt("width"));
                bean.setHeight(rectObj.optInt("height"));
                String rectangle = bean.getTop() + "," + bean.getLeft() + "," + bean.getWidth() + "," + bean.getHeight();
                bean.setRectangle(rectangle);

                bean.setFaceContour(new FaceContour());
                parseFaceContour(bean.getFaceContour(), result2);
                parseEyes(bean.getFaceContour(), result2);
                parseEyebrows(bean.getFaceContour(), result2);
                parseNose(bean.getFaceContour(), result2);
                parseMouth(bean.getFaceContour(), result2);

                faceBeans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return 4;
        }
        if (faceBeans.size() == 0) {
            return 3;
        }
        return 1;
    }

    /**
     * Parses a top-level array of objects holding age, gender and a face rectangle into
     * FaceRectBeans. An empty array returns 8. Elements lacking age, gender or face are skipped,
     * and the method still returns 1 even if every element was skipped. Any exception is caught
     * and gives 4, and beans added before it stay in faceBeans.
     */
    public static int parseFaceRects(String json, List faceBeans) {
        JSONArray arr = null;
        try {
            arr = new JSONArray(json);
            if(arr.length() < 1){
                return 8;
            }
            int count = arr.length();
            for(int i=0;i < count; i++){
                // A non-object element makes this cast throw ClassCastException, which the broad
                // catch below turns into 4.
                JSONObject obj = (JSONObject)arr.get(i);
                if(null != obj){
                    if(obj.has("age") && obj.has("gender") && obj.has("face")){
                        FaceRectBean bean = new FaceRectBean();
                        bean.setAge(obj.getInt("age"));
                        bean.setGender(obj.getString("gender"));
                        JSONObject faceObj = obj.getJSONObject("face");
                        if(null != faceObj){
                            // getInt throws when a rectangle field is missing or not numeric, so
                            // one malformed face rectangle ends the whole parse with 4.
                            bean.setLeft(faceObj.getInt("left"));
                            bean.setTop(faceObj.getInt("top"));
                            bean.setWidth(faceObj.getInt("width"));
                            bean.setHeight(faceObj.getInt("height"));
                        }
                        faceBeans.add(bean);
                    }
                }
            }
            return 1;
        } catch (Exception e) {
        }
        return 4;
    }

    /**
     * Copies the six category scores of own into the You fields and those of rival into the Rival
     * fields; nothing is compared or combined here. Both beans are dereferenced, so neither may be
     * null.
     */
    public static BeautyContestResultBean buildBeautyResult(BeautyContestFaceBean own, BeautyContestFaceBean rival) {
        BeautyContestResultBean resultBean = new BeautyContestResultBean();
        resultBean.eyeYou = own.getEye();
        resultBean.faceYou = own.getFace();
        resultBean.noseYou = own.getNose();
        resultBean.mouthYou = own.getMouth();
        resultBean.skinYou = own.getSkin();
        resultBean.smileYou = own.getSmile();

        resultBean.eyeRival = rival.getEye();
        resultBean.faceRival = rival.getFace();
        resultBean.noseRival = rival.getNose();
        resultBean.mouthRival = rival.getMouth();
        resultBean.skinRival = rival.getSkin();
        resultBean.smileRival = rival.getSmile();
        return resultBean;
    }

    /**
     * Builds the face outline as 36 points: 18 for the right half, from a synthesised forehead
     * point down the right contour, then 18 for the left half in reverse, so the path runs back up
     * to the forehead. Forehead points are placed in an upright frame: landmarks are rotated by
     * scaleRate degrees about the nose tip, template offsets are scaled to the measured face size,
     * and the new points are turned back by -scaleRate. Contour points copied from the landmarks
     * are not rotated.
     */
    public static List<FacePoint> getFaceOvalPoints(FaceContour faceContour, float scaleRate, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        Point a = faceContour.noseRightContour.get(0);
        Point b = faceContour.rightEyebrowContour.get(0);
        Point c = faceContour.rightEyeContour.get(0);
        Point d = faceContour.noseLeftContour.get(0);
        Point line = faceContour.noseBridgeContour.get(0);
        Point bottom = faceContour.noseTip;
        Point rightFace = faceContour.rightFaceContour.get(0);
        Point leftFace = faceContour.leftFaceContour.get(0);
        // faceOnPoints keeps the order of this array: 0 a, 1 b, 2 c, 3 d, 4 bridge, 5 tip, 6 right
        // face, 7 left face.
        Point[] faceOnPoints = rotatePoints(bottom, scaleRate, new Point[] { a, b, c, d, line, bottom, rightFace, leftFace });
        // 新增点
        line = faceOnPoints[4];
        // The forehead line sits above the bridge point by 1.45 times the bridge-to-tip height in
        // the upright frame; for example bridge y 300 and tip y 400 give topLine.y = 300 − 145 =
        // 155.
        Point topLine = new Point(line.x, (int)(line.y - (faceOnPoints[5].y - line.y) * 1.45f));
        // 按照比例将缺失点加入
        float rightWidth = faceOnPoints[6].x - line.x;
        float rers_maxWeight = 379;
        // The right template spans 379 units across and 495 down. scaleRateX and scaleRateY fit it
        // to the distance from the bridge x to the right contour's first point, and from topLine
        // down to that point. For example a width of 190 gives scaleRateX ≈ 0.501, so right0 lands
        // (int)(72 × 0.501) = 36 units right of the bridge.
        float scaleRateX = (rightWidth) * 1.0f / rers_maxWeight;
        float scaleRateY = (faceOnPoints[6].y - topLine.y) * 1.0f / 495;

        // leftTop is the forehead point straight above the bridge, and right0..right6 follow the
        // template outward and downward from it.
        Point leftTop = new Point(line.x, topLine.y);
        Point right0 = new Point((int) (line.x + 72 * scaleRateX), (int) (topLine.y + 12 * scaleRateY));
        Point right1 = new Point((int) (line.x + 172 * scaleRateX), (int) (topLine.y + 40 * scaleRateY));
        Point right2 = new Point((int) (line.x + 257 * scaleRateX), (int) (topLine.y + 85 * scaleRateY));
        Point right3 = new Point((int) (line.x + 313 * scaleRateX), (int) (topLine.y + 152 * scaleRateY));
        Point right4 = new Point((int) (line.x + 350 * scaleRateX), (int) (topLine.y + 231 * scaleRateY));
        Point right5 = new Point((int) (line.x + 366 * scaleRateX), (int) (topLine.y + 311 * scaleRateY));
        Point right6 = new Point((int) (line.x + 374 * scaleRateX), (int) (topLine.y + 406 * scaleRateY));
        // The second rotation uses the same pivot with the opposite angle, so the synthesised
        // points take on the face's tilt in image coordinates; rotatePoints truncates the results
        // to int.
        Point[] rightOutline = rotatePoints(faceContour.noseTip, -scaleRate, new Point[]{ leftTop, right0, right1, right2, right3, right4, right5, right6 });

        List<Point> rightPoints = new ArrayList<>();
        rightPoints.add(rightOutline[0]);
        rightPoints.add(rightOutline[1]);
        rightPoints.add(rightOutline[2]);
        rightPoints.add(rightOutline[3]);
        rightPoints.add(rightOutline[4]);
        rightPoints.add(rightOutline[5]);
        rightPoints.add(rightOutline[6]);
        rightPoints.add(rightOutline[7]);
        // From the 16-point right contour this keeps indices 0, 2, 4, 6, 8, 10 and 12 to 15, ten
        // points, after the eight synthesised ones.
        for (int i = 0; i < faceContour.rightFaceContour.size(); i++) {
            if (i == 1 || i == 3 || i == 5 || i == 7 || i == 9 || i == 11) {
                continue;
            }
            rightPoints.add(faceContour.rightFaceContour.get(i));
        }

        // Scaling happens only here, after all geometry has been done in landmark coordinates.
        for (Point point : rightPoints) {
            facePoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
        }

        // The left reference x is the left nose contour's first point moved 10 units toward
        // smaller x, not the bridge point used for the right half.
        line = new Point(faceOnPoints[3].x - 10, faceOnPoints[3].y);
        // Math.abs keeps the width positive whichever side the contour point lies on; the left
        // template spans 402 across and 469 down.
        float leftWidth = Math.abs(faceOnPoints[7].x - line.x);

        rers_maxWeight = 402;
        scaleRateX = (leftWidth) * 1.0f / rers_maxWeight;
        scaleRateY = (faceOnPoints[7].y - topLine.y) * 1.0f / 469;

        leftTop = new Point(line.x, topLine.y);
        // Offsets are subtracted from x here, so the left template grows toward smaller x, and it
        // has seven points where the right has eight.
        right0 = new Point((int) (line.x - 123 * scaleRateX), (int) (topLine.y + 22 * scaleRateY));
        right1 = new Point((int) (line.x - 225 * scaleRateX), (int) (topLine.y + 59 * scaleRateY));
        right2 = new Point((int) (line.x - 296 * scaleRateX), (int) (topLine.y + 120 * scaleRateY));
        right3 = new Point((int) (line.x - 356 * scaleRateX), (int) (topLine.y + 201 * scaleRateY));
        right4 = new Point((int) (line.x - 383 * scaleRateX), (int) (topLine.y + 283 * scaleRateY));
        right5 = new Point((int) (line.x - 398 * scaleRateX), (int) (topLine.y + 376 * scaleRateY));
        Point[] leftOutline = rotatePoints(faceContour.noseTip, -scaleRate, new Point[]{ leftTop, right0, right1, right2, right3, right4, right5 });

        // 7个点
        List<Point> leftPoints = new ArrayList<>();
        leftPoints.add(leftOutline[0]);
        leftPoints.add(leftOutline[1]);
        leftPoints.add(leftOutline[2]);
        leftPoints.add(leftOutline[3]);
        leftPoints.add(leftOutline[4]);
        leftPoints.add(leftOutline[5]);
        leftPoints.add(leftOutline[6]);
        // From the left contour this keeps indices 0, 1, 2, 4, 6, 8, 10 and 12 to 15, eleven
        // points; unlike the right half, index 1 is kept.
        for (int i = 0; i < faceContour.leftFaceContour.size(); i++) {
            if (i == 3 || i == 5 || i == 7 || i == 9 || i == 11) {
                continue;
            }
            leftPoints.add(faceContour.leftFaceContour.get(i));
        }
        // Reversing makes the left half run from the last contour point up to the left forehead
        // point, so appending it after the right half closes the outline.
        Collections.reverse(leftPoints);

        for (Point point : leftPoints) {
            facePoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
        }
        return facePoints;
    }

    /**
     * Adds points to the eight outline points of an eye (indices 0–7 from parseEyes) by inserting
     * a midpoint between each neighbouring pair, giving 15 points. It then appends point 0 shifted
     * by 7 in x and 3 in y, for 16 in all. No midpoint is inserted between points 7 and 0.
     * Midpoints use integer division before scaling; for example x 10 and 15 give 10 + 5/2 = 12.
     */
    public static List<FacePoint> getHalfContourPoints(List<Point> points, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        for (int i = 0; i < 8; i++) {
            Point point = points.get(i);
            if (i > 0) {
                Point leftPoint = points.get(i - 1);
                facePoints.add(new FacePoint((leftPoint.x + (point.x - leftPoint.x) / 2) * translationX, (leftPoint.y + (point.y - leftPoint.y) / 2) * translationY, 0));
            }
            facePoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
        }
        Point mmPoint = points.get(0);
        Point qmPoint = points.get(points.size() - 1);
        // The 7 and 3 are added before scaling, so they are in landmark units and get multiplied
        // along with the point.
        facePoints.add(new FacePoint((mmPoint.x + 7) * translationX, (mmPoint.y + 3) * translationY, 0));
        return facePoints;
    }

    /**
     * Traces the upper lip's top edge from the left mouth corner to the right one in 11 points:
     * the left corner, upper-left contour points 1 and 0, the lip top, upper-right points 0 and 1,
     * and the right corner. Integer midpoints are inserted between each corner and its nearest
     * contour point and between the two contour points on each side, but not next to the lip top.
     * Only indices 0 and 1 of the side contours are read.
     */
    public static List<FacePoint> getUpperLipPoints(FaceContour faceContour, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        // left
        Point left = faceContour.mouthLeft;
        facePoints.add(new FacePoint(left.x * translationX, left.y * translationY, 0));

        Point point = faceContour.mouthUpLipLeftContour.get(0);
        Point point1 = faceContour.mouthUpLipLeftContour.get(1);
        facePoints.add(new FacePoint((left.x + (point1.x - left.x) / 2) * translationX, (left.y + (point1.y - left.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point1.x * translationX, point1.y * translationY, 0));
        facePoints.add(new FacePoint((point1.x + (point.x - point1.x) / 2)* translationX, (point1.y + (point.y - point1.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point.x* translationX, point.y* translationY, 0));

        // top
        Point top = faceContour.mouthUpLipTop;
        facePoints.add(new FacePoint(top.x* translationX, top.y* translationY, 0));

        // right
        Point point2 = faceContour.mouthUpLipRightContour.get(0);
        Point point3 = faceContour.mouthUpLipRightContour.get(1);
        facePoints.add(new FacePoint(point2.x* translationX, point2.y* translationY, 0));
        facePoints.add(new FacePoint((point2.x + (point3.x - point2.x) / 2) * translationX, (point2.y + (point3.y - point2.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point3.x* translationX, point3.y* translationY, 0));
        facePoints.add(new FacePoint((point3.x + (faceContour.mouthRight.x - point3.x) / 2) * translationX, (point3.y + (faceContour.mouthRight.y - point3.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(faceContour.mouthRight.x * translationX, faceContour.mouthRight.y * translationY, 0));
        return facePoints;
    }

    /**
     * Traces the upper lip's lower edge in 9 points from side indices 2 and 3: the midpoint from
     * the left corner to left[2], left[2], the midpoint to left[3], left[3], the lip bottom, then
     * right[2], the midpoint to right[3], right[3], and the midpoint toward the right corner.
     * Neither corner itself is included.
     */
    public static List<FacePoint> getUpperLipBottomPoints(FaceContour faceContour, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        // left
        Point left = faceContour.mouthLeft;
        Point point = faceContour.mouthUpLipLeftContour.get(2);
        Point point1 = faceContour.mouthUpLipLeftContour.get(3);
        facePoints.add(new FacePoint((left.x + (point.x - left.x) / 2) * translationX, (left.y + (point.y - left.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point.x * translationX, point.y* translationY, 0));
        facePoints.add(new FacePoint((point.x + (point1.x - point.x) / 2)* translationX, (point.y + (point1.y - point.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point1.x* translationX, point1.y* translationY, 0));

        // bottom
        Point bottom = faceContour.mouthUpLipBottom;
        facePoints.add(new FacePoint( bottom.x* translationX, bottom.y* translationY, 0));

        // right
        Point point2 = faceContour.mouthUpLipRightContour.get(3);
        Point point3 = faceContour.mouthUpLipRightContour.get(2);
        facePoints.add(new FacePoint(point3.x* translationX, point3.y* translationY, 0));
        facePoints.add(new FacePoint((point3.x + (point2.x - point3.x) / 2) * translationX, (point3.y + (point2.y - point3.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point2.x* translationX, point2.y* translationY, 0));
        facePoints.add(new FacePoint((point2.x + (faceContour.mouthRight.x - point2.x) / 2) * translationX, (point2.y + (faceContour.mouthRight.y - point2.y) / 2) * translationY, 0));
        return facePoints;
    }

    /**
     * Traces the lower lip's upper edge from the right corner to the left in 9 points: the right
     * corner, lower-right point 0, lowLipTop, lower-left point 0 and the left corner, with a
     * computed point between each pair.
     */
    public static List<FacePoint> getLowerLipPoints(FaceContour faceContour, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        // right
        Point right = faceContour.mouthRight;
        facePoints.add(new FacePoint(right.x * translationX, right.y * translationY, 0));

        Point point = faceContour.mouthLowLipRightContour.get(0);
        Point point1 = faceContour.mouthLowLipTop;
        // Between pairs on the right half the step always moves toward smaller x and larger y by
        // half the absolute gap, and on the left half toward smaller x and y. For example right
        // (200, 300) and point (180, 310) give (190, 305), their midpoint.
        facePoints.add(new FacePoint((right.x - Math.abs(right.x - point.x) / 2) * translationX, (right.y + Math.abs(right.y - point.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
        facePoints.add(new FacePoint((point.x - Math.abs(point.x - point1.x) / 2)* translationX, (point.y + Math.abs(point.y - point1.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point1.x * translationX, point1.y * translationY, 0));

        // left
        Point point2 = faceContour.mouthLowLipLeftContour.get(0);
        Point point3 = faceContour.mouthLeft;
        facePoints.add(new FacePoint((point1.x - Math.abs(point1.x - point2.x) / 2)* translationX, (point1.y - Math.abs(point1.y - point2.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point2.x* translationX, point2.y* translationY, 0));
        facePoints.add(new FacePoint((point2.x - Math.abs(point2.x - point3.x) / 2) * translationX, (point2.y - Math.abs(point2.y - point3.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point3.x* translationX, point3.y* translationY, 0));
        return facePoints;
    }

    // 下嘴唇下边缘的点，从右嘴角一侧到左嘴角一侧
    public static List<FacePoint> getLowerLipRightPoints(FaceContour faceContour, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        // right
        Point right = faceContour.mouthRight;
        Point point = faceContour.mouthLowLipRightContour.get(1);
        Point point1 = faceContour.mouthLowLipRightContour.get(2);
        // The first and third points are midpoints between the neighbouring points in x and y.
        facePoints.add(new FacePoint((right.x - (right.x - point.x) / 2) * translationX, (right.y - (right.y - point.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));
        facePoints.add(new FacePoint((point.x - (point.x - point1.x) / 2)* translationX, (point.y - (point.y - point1.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point1.x * translationX, point1.y * translationY, 0));

        // bottom
        Point bottom = faceContour.mouthLowLipBottom;
        facePoints.add(new FacePoint(bottom.x * translationX, bottom.y * translationY, 0));

        // left
        Point point2 = faceContour.mouthLowLipLeftContour.get(1);
        // point1 is reused for left index 2, which is emitted before index 1 so the path keeps
        // moving from the bottom toward the left corner; the last point steps halfway toward
        // mouthLeft, which itself is not included.
        point1 = faceContour.mouthLowLipLeftContour.get(2);
        facePoints.add(new FacePoint(point1.x * translationX, point1.y * translationY, 0));
        // Both coordinates step down by half the absolute gap; for example lowLeft[2] at (150,
        // 320) and lowLeft[1] at (140, 310) give (145, 315).
        facePoints.add(new FacePoint((point1.x - Math.abs(point1.x - point2.x) / 2)* translationX, (point1.y - Math.abs(point1.y - point2.y) / 2) * translationY, 0));
        facePoints.add(new FacePoint(point2.x * translationX, point2.y * translationY, 0));
        facePoints.add(new FacePoint((point2.x - Math.abs(point2.x - faceContour.mouthLeft.x) / 2) * translationX, (point2.y - Math.abs(point2.y - faceContour.mouthLeft.y) / 2) * translationY, 0));
        return facePoints;
    }

    /**
     * Returns two scaled points: the first nose-bridge point, then the nose tip.
     */
    public static List<FacePoint> getNoseBridgePoints(FaceContour faceContour, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        Point point = faceContour.noseBridgeContour.get(0);
        facePoints.add(new FacePoint(point.x * translationX, point.y * translationY, 0));

        Point noseTip = faceContour.noseTip;
        facePoints.add(new FacePoint(noseTip.x * translationX, noseTip.y * translationY, 0));

        return facePoints;
    }

    /**
     * Returns three scaled points across the nose base: index 2 of the left nose contour, the
     * middle point, and index 2 of the right nose contour.
     */
    public static List<FacePoint> getNosePoints(FaceContour faceContour, float translationX, float translationY) {
        List<FacePoint> facePoints = new ArrayList<>();

        facePoints.add(new FacePoint(faceContour.noseLeftContour.get(2).x * translationX, faceContour.noseLeftContour.get(2).y * translationY, 0));
        facePoints.add(new FacePoint(faceContour.noseMiddle.x * translationX, faceContour.noseMiddle.y * translationY, 0));
        facePoints.add(new FacePoint(faceContour.noseRightContour.get(2).x * translationX, faceContour.noseRightContour.get(2).y * translationY, 0));
        return facePoints;
    }

    /**
     * Rotates each point by angle degrees about point and returns a new array of the same length,
     * leaving listPoint's Points unmodified. The six coefficients form an affine map equal to x' =
     * OX + cosHd·(x − OX) + sinHd·(y − OY) and y' = OY − sinHd·(x − OX) + cosHd·(y − OY). The int
     * cast truncates results toward zero. getFaceOvalPoints turns landmarks upright with one call
     * and turns the new points back with a call using the negated angle.
     */
    public static Point[] rotatePoints(Point point, float angle, Point[] listPoint) {
        float[] temptArray = new float[6];
        //获取相应角度的弧度
        double hd = angle * Math.PI / 180;
        //获取旋转核心坐标
        int OX = point.x;
        int OY = point.y;
        //计算相关辅助角信息
        float cosHd = (float) MathUtil.cos(hd);
        float sinHd = (float) MathUtil.sin(hd);

        temptArray[0] = cosHd;
        temptArray[1] = sinHd;
        // Example: with pivot (100, 100), cosHd 0 and sinHd 1, the point (110, 100) maps to (100,
        // 90), and the pivot itself maps to (100, 100).
        temptArray[2] = OX * (1 - cosHd) - OY * sinHd;
        temptArray[3] = -sinHd;
        temptArray[4] = cosHd;
        temptArray[5] = sinHd * OX + (1 - cosHd) * OY;

        Point[] listResultPoint = new Point[listPoint.length];
        for (int i = 0; i < listPoint.length; i++) {
            double x = listPoint[i].x;
            double y = listPoint[i].y;
            double xx = temptArray[0] * x + temptArray[1] * y + temptArray[2];
            double yy = temptArray[3] * x + temptArray[4] * y + temptArray[5];
            listResultPoint[i] = new Point((int) xx, (int) yy);
        }
        return listResultPoint;
    }

    /**
     * Maps parser status codes to message resources: 2 to the client error text, 3 and 6 to the
     * face-detection error, 4 and 5 to the network error, and 8 to the scanner error. Success (1)
     * and any other code return -1.
     */
    public static int getErrorStringRes(int errorCode) {
        switch (errorCode) {
            case 2:
                return R.string.detect_face_error_client;
            case 3:
                return R.string.detect_face_error;
            case 4:
                return R.string.net_connect_error;
            case 5:
                return R.string.net_connect_error;
            case 6:
                return R.string.detect_face_error;
            case 8:
                return R.string.detect_face_error_scanner;
            default:
                return -1;
        }
    }
}
