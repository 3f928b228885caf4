package defaultpackage;

public class TouchConfig {

    public static final int dp3Px = DensityUtil.dp2px(AppContextHolder.getContext(), 3.0f);

    public static final int dp4Px = DensityUtil.dp2px(AppContextHolder.getContext(), 4.0f);

    public static final int touchSlop = android.view.ViewConfiguration.get(AppContextHolder.getContext()).getScaledTouchSlop();

    static {
        DensityUtil.dp2px(AppContextHolder.getContext(), 8.0f);
    }
}
