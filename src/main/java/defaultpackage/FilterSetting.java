package defaultpackage;

/** The camera's chosen filter and its strength. */
public class FilterSetting {
    public String name;
    public float strength = 1f;
}
