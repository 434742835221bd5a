/*
 * Stand-in for the WeChat open SDK (not served by any registry here), with only the members that
 * StatisticActivity uses. It does not talk to WeChat: a share is handed to the WeChat app
 * (package com.tencent.mm) as a plain ACTION_SEND text intent.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** Whether the package com.tencent.mm is installed. */
	boolean isWXAppInstalled();

	/** Hands the message's text to com.tencent.mm. */
	boolean sendReq(SendMessageToWX.Req req);
}
