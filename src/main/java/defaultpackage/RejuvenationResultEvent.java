package defaultpackage;

/** Result of a rejuvenation request: the source image path and the result image path. */
public class RejuvenationResultEvent {
    public final String source;
    public final String result;

    public RejuvenationResultEvent(String source, String result) {
        this.source = source;
        this.result = result;
    }

    public String getSource() {
        return source;
    }

    public String getResult() {
        return result;
    }

    public String getFilePath() {
        return source;
    }

    public String getResultName() {
        return result;
    }
}
