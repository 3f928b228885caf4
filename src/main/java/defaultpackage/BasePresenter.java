package defaultpackage;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends MvpView> {
    public WeakReference<V>viewRef;
    public CompositeDisposable disposables;
    public Context context;
    public boolean isEnabled(){
        return true;
    }
    public void clearDisposables() {
        if(disposables!=null){
            disposables.clear();
        }
    }
    public void attachView(V mvpView) {
        viewRef=new WeakReference<>(mvpView);
    }
    public V getView() {
        return viewRef!=null?viewRef.get():null;
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public Context getContext() {
        return context;
    }

    public BasePresenter(Context paramContext) {
        context=paramContext;
    }

    public void destroy() {
        clearDisposables();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroy();
    }

    public void release() {
        detachView();
    }

    /**
     * 解除View引用
     */
    public void detachView() {
        if(viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
    public void addDisposable(Disposable mDisposable) {
        if(mDisposable==null){
            return;
        }
        if(disposables==null){
            disposables=new CompositeDisposable();
        }
        disposables.add(mDisposable);
    }
}
