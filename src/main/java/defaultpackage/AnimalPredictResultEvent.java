package defaultpackage;

public class AnimalPredictResultEvent {
    public Object faceBean;
    public int faceType;
    public String errorMessage;
    public Throwable error;
    public String result;
    public String extra;

    public Object getFaceBean() {
        return faceBean;
    }

    public int getFaceType() {
        return faceType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public String getExtra() {
        return extra;
    }
}
