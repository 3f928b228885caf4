package defaultpackage;

import com.androidquery.auth.AccountHandle;

public abstract class AuthHandler extends AccountHandle {
}
