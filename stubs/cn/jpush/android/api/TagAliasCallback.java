/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), a service that cannot be reached here:
 * the answer to setting an alias and tags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 means success; any other code is a failure. */
    void gotResult(int code, String alias, Set<String> tags);
}
