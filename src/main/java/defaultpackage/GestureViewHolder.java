package defaultpackage;

public class GestureViewHolder {
}
