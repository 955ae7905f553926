// Stand-in for Google's task-success listener (its shrunk name; not served here).
package com.google.android.gms.d;

public interface f<T> {
    void a(T result);
}
