/*
 * Shows an about screen whose buttons each open a fixed web address in whichever app handles
 * ACTION_VIEW. One button first checks a stored preference, and while it is set shows a dialog
 * about browser support before opening its video channel. Choosing the dialog's neutral option
 * also clears that preference, so later taps open the link directly.
 */
package com.syderen.intelligence;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.syderen.intelligence.data.MySPEdit;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		enableBackButton();

	}

	@Override
	public void initView() {

	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids without a case fall to the default and do
		// nothing.
		switch (v.getId())

		{
		case R.id.youkuButton:
			// The flag is read on every tap, so once the neutral button stores false, the dialog
			// is skipped from then on.
			if(MySPEdit.getInstance(this).getShowYoukuHint()){
				
				AlertDialog.Builder dialog=new AlertDialog.Builder(AboutActivity.this);
			
				dialog.setTitle("提示").
				
				setMessage("部分手机自带浏览器不支持播放优酷视频，如果遇到了这种情况，您可下载"
						+ "UC浏览器、QQ浏览器、360浏览器或者百度浏览器进行观看。").
						setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						
						android.net.Uri uri=Uri.parse("http://video.example/channel");
						
						Intent it=new Intent(Intent.ACTION_VIEW,uri);
						
						startActivity(it);
					}
				}).
				setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						dialog.dismiss();
					}
				}).
				setNeutralButton("不再提示", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						android.net.Uri uri=Uri.parse("http://video.example/channel");
						
						Intent it=new Intent(Intent.ACTION_VIEW,uri);
						
						startActivity(it);
						
						// Stored as false after the link is started, so the else branch below
						// handles every later tap.
						MySPEdit.getInstance(AboutActivity.this).setShowYoukuHint(false);
					}
				}).
				show();
				
				
			}
			else{
				
				// Without the hint, the link opens at once, with the same address as the dialog's
				// positive and neutral buttons.
				android.net.Uri uri=Uri.parse("http://video.example/channel");
				
				Intent it=new Intent(Intent.ACTION_VIEW,uri);
				
				startActivity(it);
				
				
				
			}
			
			break;
			
		case R.id.websiteButton:
			
			
			// Each remaining case builds a view intent for its own address and starts it; no
			// result is awaited.
			android.net.Uri uri=Uri.parse("http://www.website.example/");
			
			Intent it=new Intent(Intent.ACTION_VIEW,uri);
			
			startActivity(it);

			
			break;
			
		case R.id.forumButton:
			
			
			android.net.Uri uri2=Uri.parse("http://www.forum.example/index.php?m-bbs.html");
			
			Intent it2=new Intent(Intent.ACTION_VIEW,uri2);
			
			startActivity(it2);

			
			break;
		case R.id.taobaoButton:
			android.net.Uri uri3=Uri.parse("https://shop.example/index.htm");
			
			Intent it3=new Intent(Intent.ACTION_VIEW,uri3);
			
			startActivity(it3);
			
			break;
		case R.id.guokaodashi:
			android.net.Uri uri4=Uri.parse("http://www.portal.example/");
			
			Intent it4=new Intent(Intent.ACTION_VIEW,uri4);
			
			startActivity(it4);
			
			break;
			
			
			

		default:
			break;

		}

	}

}
