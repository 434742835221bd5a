/*
 * Stand-in for the WeChat open SDK (not served by any registry here), with only the members that
 * StatisticActivity uses. It does not talk to WeChat: a share is handed to the WeChat app
 * (package com.tencent.mm) as a plain ACTION_SEND text intent.
 */
package com.tencent.mm.sdk.openapi;

public class WXTextObject {
	public String text;
}
