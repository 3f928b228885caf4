package defaultpackage;

/** View of the news detail page. */
public interface NewsView extends MvpView {
}
