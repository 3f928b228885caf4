package defaultpackage;

public interface ActionHandler extends AdLoadListener {
}
