package defaultpackage;

/** How a shape path joins the paths before it. */
public enum ShapeValue {
    MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS
}
