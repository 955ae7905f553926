// Stand-in for Google's task-completion listener (its shrunk name; not served here).
package com.google.android.gms.d;

public interface d<T> {
    void a(h<T> task);
}
