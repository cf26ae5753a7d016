// Stand-in for the UC game SDK (not served here): the named values that a call hands to the SDK.
package cn.gundam.sdk.shell.param;

import java.util.TreeMap;

public class SDKParams extends TreeMap<String, Object> {
}
