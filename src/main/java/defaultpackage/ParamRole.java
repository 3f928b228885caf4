package defaultpackage;

/** The role a child plays in its template node (FreeMarker's parameter roles). */
public class ParamRole {

    public static final ParamRole CONTENT = new ParamRole("content");
    public static final ParamRole VARIABLE = new ParamRole("variable");
    public static final ParamRole EXPRESSION = new ParamRole("expression");

    public final String name;

    public ParamRole(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
