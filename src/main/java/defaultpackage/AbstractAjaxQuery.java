package defaultpackage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.Transformer;

import java.util.WeakHashMap;

import org.apache.http.HttpHost;

public abstract class AbstractAjaxQuery <T extends AbstractAjaxQuery<T>> implements QueryConstants{

	public static WeakHashMap<Dialog, Void> dialogs = new WeakHashMap<Dialog, Void>();	

	static {
		// unused parameter signatures
		(new Class[1])[0] = View.class;
		Class[] itemClickParams = {AdapterView.class, View.class, int.class, long.class};
		Class[] scrollParams = new Class[2];
		scrollParams[0] = AbsListView.class;
		Class<Integer> intType = int.class;
		scrollParams[1] = intType;
		Class[] textChangeParams = {CharSequence.class, intType, intType, intType};
		Class[] intPairParams = {intType, intType};
		(new Class[1])[0] = intType;
		Class[] layerTypeParams = {intType, Paint.class};
	}

	public Activity activity;

	public Context context;
	
	public View view;
	
	public AuthHandler auth;
	
	public Object progress;
	
	public int policy = 0;
	
	public HttpHost proxy;
			
	public Transformer transformer;
	
	public AbstractAjaxQuery(Activity act){
		this.activity = act;
	}
	
	
	public AbstractAjaxQuery(Context context){
		this.context = context;
	}
	
	public Context getContext(){
		
		if(activity != null){
			return activity;
		}else if(view != null){
			return view.getContext();
		}else{
			return context;
		}
		
	}
	
	
	public T self(){
		return (T) this;
	}

	
	public T dismissDialog(Dialog dialog){
		
		if(dialog != null){
			try{
				
				dialogs.remove(dialog);
				dialog.dismiss();
				
			}catch(Exception e){}
		}
		
		return self();
		
	}
	
	public T showDialog(Dialog dialog){
		
		if(dialog != null){
			try{
				
				dialog.show();
				dialogs.put(dialog, null);
				
			}catch(Exception e){}
		}
		
		return self();
		
	}
	


	public View currentView;
		
	//ui
	public T setCurrentView(View current){
		
		this.currentView = current;
		reset();
		return self();
	}
		
	public T setText(CharSequence text){
		
		if(currentView instanceof TextView){
			((TextView) currentView).setText(text);
		}
		
		return self();
	}

	public T loadBitmap(BitmapAjaxCallback cb){
		
		if(currentView instanceof ImageView){
			cb.imageView((ImageView) currentView);
			execute(cb);
		}
		
		return self();
	}
	
	public T loadImage(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, BitmapAjaxCallback cb){
		
		cb.targetWidth(targetWidth).fallback(fallbackId).url(url).memCache(memCache).fileCache(fileCache);
				
		return loadBitmap(cb);
		
	}
	
	//callback
	
	public <K> T execute(AjaxCallback<K> cb){
		return execute((AbstractAjaxCallback<?,K>)cb);
	}
	
	public <K> T execute(AbstractAjaxCallback<?,K> cb){
		
		if(auth != null){
			cb.auth(auth);
		}
				
		if(progress != null){
			cb.progress(progress);
		}
		
		if(transformer != null){
			cb.transformer(transformer);
		}
		
		cb.policy(policy);
		
		if(proxy != null){
			cb.proxy(proxy.getHostName(), proxy.getPort());
		}
		
		if(activity != null){
			cb.async(activity);
		}else{
			cb.async(getContext());
		}
		
		
		reset();
		
		return self();
		
	}
	
	
	
	public <K> T delete(String url, Class<K> type, AjaxCallback<K> cb){
		
		cb.url(url).type(type).method(2);
		return execute(cb);
	}
	
	public <K> T delete(String url, Class<K> type, Object handler, String callback){
		
		AjaxCallback<K> cb = new AjaxCallback<K>();
		cb.weakHandler(handler, callback);
		return delete(url, type, cb);
	}
	
	
	public void reset(){
		
		auth = null;
		progress = null;
		transformer = null;
		policy = 0;
		proxy = null;
	}
}
