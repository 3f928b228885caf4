package defaultpackage;

import android.text.TextUtils;

import com.zentetec.common.service.bean.AbsUploadBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UploadBatch<T extends AbsUploadBean> {
    public int beanCount = 0;
    public final List<T> beans;
    public int threshold = -1;
    public String type;

    public UploadBatch(String type) {
        this.type = type;
        this.beans = new ArrayList<>();
    }

    public final boolean isReadyToUpload() {
        if (StringDecoder.decode("").equals(this.type)) {
            if (this.threshold <= 0 || this.beanCount < this.threshold) {
                return false;
            }
            return true;
        } else if (StringDecoder.decode("").equals(this.type)
                || StringDecoder.decode("").equals(this.type)
                || StringDecoder.decode("").equals(this.type)) {
            if (this.beanCount >= 5) {
                return true;
            }
            return false;
        } else if (this.beanCount >= 1) {
            return true;
        } else {
            return false;
        }
    }

    public void addBean(T bean) {
        if (bean != null) {
            int beanCount = this.beanCount + 1;
            this.beanCount = beanCount;
            AppHolder.getInstance().log(StringDecoder.decode("") + beanCount);
            Iterator<T> it = this.beans.iterator();
            while (it.hasNext()) {
                if (it.next().update(bean)) {
                    flush(false);
                    return;
                }
            }
            this.beans.add(bean);
            flush(false);
        }
    }

    public void flush(boolean isTrigger) {
        if ((isTrigger || isReadyToUpload()) && !this.beans.isEmpty()) {
            new UploadTask<>(this.type, this.beans).checkAndUpload();
            AppHolder.getInstance().log(StringDecoder.decode(""));
            clear();
            if (TextUtils.equals(this.type, StringDecoder.decode(""))
                    || TextUtils.equals(this.type, StringDecoder.decode(""))
                    || TextUtils.equals(this.type, StringDecoder.decode(""))
                    || TextUtils.equals(this.type, StringDecoder.decode(""))) {
                UploadCallbackManager.getInstance().onUploaded();
            }
        }
    }

    public void clear() {
        this.beans.clear();
        this.beanCount = 0;
    }
}
