/*
 * Carries two sets of eight int scores, one for "You" and one for "Rival", between Android
 * components by flattening them into a Parcel. writeToParcel lets the superclass write its part
 * first and then appends the sixteen ints. The Parcel constructor reads the superclass part and
 * then the same ints back in exactly that order. CREATOR routes all unparcelling through that
 * constructor.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

public class BeautyContestResultBean extends BaseFaceResultBean {
    public BeautyContestResultBean() {
        // Passes the fixed value 3 to BaseFaceResultBean; every score field starts at 0 until it
        // is assigned.
        super(3);
    }
    public int xYou;
    public int yYou;
    public int faceYou;
    public int eyeYou;
    public int noseYou;
    public int mouthYou;
    public int skinYou;
    public int smileYou;
    public int xRival;
    public int yRival;
    public int faceRival;
    public int eyeRival;
    public int noseRival;
    public int mouthRival;
    public int skinRival;
    public int smileRival;
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A Parcel stores values by position, not by name, so smile is written fourth here, after
        // face, and the constructor must read it fourth too; moving a line in one method but not
        // the other shifts every later value.
        dest.writeInt(this.xYou);
        dest.writeInt(this.yYou);
        dest.writeInt(this.faceYou);
        dest.writeInt(this.smileYou);
        dest.writeInt(this.eyeYou);
        dest.writeInt(this.noseYou);
        dest.writeInt(this.mouthYou);
        dest.writeInt(this.skinYou);

        dest.writeInt(this.xRival);
        dest.writeInt(this.yRival);
        dest.writeInt(this.faceRival);
        dest.writeInt(this.smileRival);
        dest.writeInt(this.eyeRival);
        dest.writeInt(this.noseRival);
        dest.writeInt(this.mouthRival);
        dest.writeInt(this.skinRival);

    }

    public BeautyContestResultBean(Parcel in) {
        super(in);
        this.xYou = in.readInt();
        this.yYou = in.readInt();
        this.faceYou = in.readInt();
        this.smileYou = in.readInt();
        this.eyeYou = in.readInt();
        this.noseYou = in.readInt();
        this.mouthYou = in.readInt();
        this.skinYou = in.readInt();

        // The Rival block starts only after all eight You ints, matching the write order above.
        this.xRival = in.readInt();
        this.yRival = in.readInt();
        this.faceRival = in.readInt();
        this.smileRival = in.readInt();
        this.eyeRival = in.readInt();
        this.noseRival = in.readInt();
        this.mouthRival = in.readInt();
        this.skinRival = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BeautyContestResultBean> CREATOR = new Parcelable.Creator<BeautyContestResultBean>() {
        @Override
        public BeautyContestResultBean createFromParcel(Parcel source) {
            return new BeautyContestResultBean(source);
        }

        @Override
        public BeautyContestResultBean[] newArray(int size) {
            return new BeautyContestResultBean[size];
        }
    };

}
