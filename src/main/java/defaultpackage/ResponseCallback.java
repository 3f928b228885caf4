package defaultpackage;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** OkGo callback that turns the JSON body into the callback's type argument with Gson. */
public abstract class ResponseCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (response.body() == null) {
            return null;
        }
        String body = response.body().string();
        Type type = String.class;
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        if (type == String.class) {
            @SuppressWarnings("unchecked")
            T text = (T) body;
            return text;
        }
        return new Gson().fromJson(body, type);
    }
}
