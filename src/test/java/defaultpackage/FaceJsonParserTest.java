package defaultpackage;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.BeautyContestResultBean;
import com.landelor.camera.bean.face.FaceRectBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning: the face server's reply, as FaceDetectPresenter hands it on, read into what the reports show. */
@RunWith(RobolectricTestRunner.class)
public class FaceJsonParserTest {

    /** Every landmark point the parser reads, each at (x, x + 1). */
    public static JSONObject landmark() throws JSONException {
        List<String> keys = new ArrayList<>();
        keys.add("contour_chin");
        for (int i = 1; i <= 16; i++) {
            keys.add("contour_left" + i);
            keys.add("contour_right" + i);
        }
        for (String s : new String[]{"left_corner", "upper_left_quarter", "top", "upper_right_quarter", "right_corner",
                "lower_right_quarter", "bottom", "lower_left_quarter", "pupil", "center"}) {
            keys.add("left_eye_" + s);
            keys.add("right_eye_" + s);
        }
        for (String s : new String[]{"left_corner", "upper_left_quarter", "upper_middle", "upper_right_quarter",
                "upper_right_corner", "lower_left_quarter", "lower_middle", "lower_right_quarter", "lower_right_corner"}) {
            keys.add("left_eyebrow_" + s);
        }
        for (String s : new String[]{"upper_left_corner", "upper_left_quarter", "upper_middle", "upper_right_quarter",
                "right_corner", "lower_left_corner", "lower_left_quarter", "lower_middle", "lower_right_quarter"}) {
            keys.add("right_eyebrow_" + s);
        }
        for (String s : new String[]{"nose_tip", "nose_middle_contour", "nose_bridge1", "nose_bridge2", "nose_bridge3",
                "mouth_left_corner", "mouth_right_corner", "mouth_upper_lip_top", "mouth_upper_lip_bottom",
                "mouth_lower_lip_top", "mouth_lower_lip_bottom"}) {
            keys.add(s);
        }
        for (int i = 1; i <= 5; i++) {
            keys.add("nose_left_contour" + i);
            keys.add("nose_right_contour" + i);
            if (i <= 4) {
                keys.add("mouth_upper_lip_left_contour" + i);
                keys.add("mouth_upper_lip_right_contour" + i);
            }
            if (i <= 3) {
                keys.add("mouth_lower_lip_left_contour" + i);
                keys.add("mouth_lower_lip_right_contour" + i);
            }
        }
        JSONObject landmark = new JSONObject();
        for (int i = 0; i < keys.size(); i++) {
            landmark.put(keys.get(i), new JSONObject().put("x", i).put("y", i + 1));
        }
        return landmark;
    }

    public static JSONObject face(String gender) throws JSONException {
        return new JSONObject()
                .put("attributes", new JSONObject()
                        .put("gender", new JSONObject().put("value", gender))
                        .put("ethnicity", new JSONObject().put("value", "ASIAN"))
                        .put("headpose", new JSONObject().put("roll_angle", "2.5")))
                .put("face_rectangle", new JSONObject().put("left", 10).put("top", 20).put("width", 100).put("height", 120))
                .put("landmark", landmark());
    }

    public static String reply(JSONObject... faces) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject f : faces) {
            array.put(f);
        }
        return new JSONObject().put("key", "k1")
                .put("result", new JSONObject().put("request_id", "r1").put("faces", array)).toString();
    }

    @Test
    public void oneFaceReplyBecomesTheReportBean() throws Exception {
        List<Object> list = new ArrayList<>();
        assertEquals(1, FaceJsonParser.parseFaceByAction(reply(face("Female")), 3, list, "ACTION_AGE_CAMERA"));
        assertEquals(1, list.size());
        AgeCameraFaceBean bean = (AgeCameraFaceBean) list.get(0);
        assertEquals("20,10,100,120", bean.getRectangle());
        assertEquals("k1", bean.getKey());
        assertEquals(2.5f, bean.getRoll_angle(), 0f);
        assertEquals(16, bean.getFaceContour().leftFaceContour.size());
        assertEquals(10, bean.getFaceContour().leftEyeContour.size());
        assertEquals(5, bean.getFaceContour().noseRightContour.size());
        assertEquals(3, bean.getFaceContour().mouthLowLipRightContour.size());
        assertEquals(0, bean.getFaceContour().faceChin.x);

        // The bean reaches the report screen through the intent, as a Parcelable.
        bean.setImgScale(0.5f);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AgeCameraFaceBean sent = AgeCameraFaceBean.CREATOR.createFromParcel(parcel);
        assertEquals("20,10,100,120", sent.getRectangle());
        assertEquals("Female", sent.getGender());
        assertEquals(2.5f, sent.getRoll_angle(), 0f);
        assertEquals(0.5f, sent.getImgScale(), 0f);
        assertEquals(bean.getFaceContour().noseTip, sent.getFaceContour().noseTip);
        assertEquals(bean.getFaceContour().mouthLowLipRightContour, sent.getFaceContour().mouthLowLipRightContour);
        assertEquals(bean.getFaceContour().rightEyebrowContour, sent.getFaceContour().rightEyebrowContour);

        assertEquals(1, FaceJsonParser.buildAgeResult(bean, "p.jpg").sex);
        assertEquals("20,10,100,120", FaceJsonParser.buildAgeResult(bean, "p.jpg").rectangle);
        bean.setGender("Male");
        assertEquals(0, FaceJsonParser.buildAgeResult(bean, "").sex);
    }

    @Test
    public void faceCountsAndBadRepliesGiveTheirErrors() throws Exception {
        assertEquals(6, FaceJsonParser.parseFaceByAction(reply(face("Male"), face("Male")), 3, new ArrayList<>(), "ACTION_AGE_CAMERA"));
        assertEquals(3, FaceJsonParser.parseFaceByAction(reply(face("Male")), 1, new ArrayList<>(), "ACTION_PREDICT_BABY_PARTNER"));
        assertEquals(3, FaceJsonParser.parseFaceByAction(reply(), 2, new ArrayList<>(), "ACTION_DAILY_FACE"));
        assertEquals(4, FaceJsonParser.parseFaceByAction("<html>", 3, new ArrayList<>(), "ACTION_AGE_CAMERA"));
        List<Object> hair = new ArrayList<>();
        assertEquals(1, FaceJsonParser.parseFaceByAction(reply(face("Male"), face("Female")), 3, hair, "ACTION_HAIR_STYLE"));
        assertEquals(2, hair.size());

        assertEquals(R.string.detect_face_error, FaceJsonParser.getErrorStringRes(6));
        assertEquals(R.string.detect_face_error_scanner, FaceJsonParser.getErrorStringRes(8));
        assertEquals(R.string.net_connect_error, FaceJsonParser.getErrorStringRes(4));
    }

    @Test
    public void agingScannerReadsEachFaceRect() throws Exception {
        List<Object> list = new ArrayList<>();
        String json = new JSONArray()
                .put(new JSONObject().put("age", 31).put("gender", "F")
                        .put("face", new JSONObject().put("left", 1).put("top", 2).put("width", 30).put("height", 40)))
                .put(new JSONObject().put("age", 5)).toString();
        assertEquals(1, FaceJsonParser.parseFaceByAction(json, 10, list, "ACTION_AGING_SCANNER"));
        assertEquals(1, list.size());
        FaceRectBean rect = (FaceRectBean) list.get(0);
        assertEquals(31, rect.getAge());
        assertEquals(40, rect.getHeight());
        assertEquals(8, FaceJsonParser.parseFaceByAction("[]", 10, new ArrayList<>(), "ACTION_AGING_SCANNER"));
    }

    @Test
    public void beautyContestNeedsTwoFaces() throws Exception {
        JSONObject you = new JSONObject().put("eye", 80).put("face", 70).put("skin", 60).put("face_shape", landmark());
        JSONObject rival = new JSONObject().put("eye", 50).put("face", 90).put("skin", 65).put("face_shape", landmark());
        List<Object> list = new ArrayList<>();
        assertEquals(1, FaceJsonParser.parseFaceByAction(new JSONArray().put(you).put(rival).toString(), 5, list, "ACTION_FACE_SCORE"));
        BeautyContestResultBean result = FaceJsonParser.buildBeautyResult((BeautyContestFaceBean) list.get(0), (BeautyContestFaceBean) list.get(1));
        assertEquals(80, result.eyeYou);
        assertEquals(50, result.eyeRival);
        assertEquals(90, result.faceRival);
        assertEquals(3, FaceJsonParser.parseFaceByAction(new JSONArray().put(you).toString(), 5, new ArrayList<>(), "ACTION_FACE_SCORE"));
    }
}
