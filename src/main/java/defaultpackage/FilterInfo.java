package defaultpackage;

/** The style filter being applied: its name and strength. */
public class FilterInfo {
    public String name;
    public float strength = 1f;
}
