// Stand-in for Google's task type (its shrunk name, as the code calls it; not served here): a task
// complete when made: b() tells whether it succeeded; each listener added is called at once.
package com.google.android.gms.d;

import android.app.Activity;

public class h<T> {
    private final T result;
    private final boolean successful;

    public h(T result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    public boolean b() {
        return successful;
    }

    public h<T> a(Activity activity, d<T> listener) {
        listener.a(this);
        return this;
    }

    public h<T> a(f<T> listener) {
        if (successful)
            listener.a(result);
        return this;
    }
}
