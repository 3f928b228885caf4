package defaultpackage;

public class GenderSwapEvent {
    private final String result;

    public GenderSwapEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
