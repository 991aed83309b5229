/*
 * Stand-in for JPush's TagAliasCallback (the JPush SDK is not served by any Maven registry):
 * the answer to JPushInterface.setAliasAndTags, 0 when the alias and tags were recorded.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
