/*
 * Shows the running totals for every game type stored in the database, each scored and summed into
 * one estimated score shown in the title. initView loads the rows, gives each a display name and a
 * score kept in its accuracy field, and hands the list to ShowStatisticAdapter. The share menu
 * item sends that total as a WeChat text message through the api registered in onCreate, and
 * tapping a row opens RecordActivity with that row's AllDataBean.
 */
package com.syderen.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syderen.intelligence.adapter.ShowStatisticAdapter;
import com.syderen.intelligence.database.DBManager;
import com.syderen.intelligence.util.BasicArithmetic;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.bean.AllDataBean;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import java.util.List;

/**
 * 这里主要展示即时的统计结果
 */
public class StatisticActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener
{
	
	private ShowStatisticAdapter adapter;
	private ListView showListView;
	private TextView showAllReultTitle;
	private IWXAPI api;
	/**
	 * Filled only by initView and read by share2weixin, so a share reflects the totals loaded when
	 * the screen was built.
	 */
	double allTotalScore = 0;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistic_layout);
		initView();
		// The api is created after initView but is used only from the share menu, which cannot run
		// before onCreate returns.
		enableBackButton(); // 对回退按钮的操作进行设置，在ActionBar显示back
		// 首先注册到微信
		api = WXAPIFactory.createWXAPI(StatisticActivity.this, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			default :
				break;
		}
	}

	@Override
	public void initView()
	{
		showListView = (ListView) findViewById(R.id.showListView);
		showListView.setOnItemClickListener(this);
		showAllReultTitle = (TextView) findViewById(R.id.showAllReultTitle);
		//从数据库调出
		List<AllDataBean> list = DBManager.getInstance(myApp).getDataList();
		//业务部分,这部分出来大括号单独留出来好看点
		String nameStr = "";
		for(int i=0;i<list.size();i++)
		{
			double score = 0;
			AllDataBean allDataBean = list.get(i);
			// Each stored type must be an integer string, or parseInt throws
			// NumberFormatException; the stored lifetime counts are scored with the same JavaUtils
			// formula used for one session.
			switch (Integer.parseInt(list.get(i).getType()))
			{
				case 1 ://24点
					nameStr = "24点";
					// The same Constant values as the matching section of ScoreResultShowActivity.
					score = JavaUtils.getScoreResult(list.get(i).getRightData(), list.get(i).getErrorData(), Constant.PINT_24, Constant.PINT_24_RIGHTH, Constant.PINT_24_WRONG);
					allTotalScore = BasicArithmetic.add(allTotalScore, score);
					break;
				case 2 ://数独
					nameStr = "数独";
					score = JavaUtils.getScoreResult(list.get(i).getRightData(), list.get(i).getErrorData(), Constant.PINT_SHUODU, Constant.PINT_SHUODU_RIGHT, Constant.PINT_SHUODU_WRONG);
					allTotalScore = BasicArithmetic.add(allTotalScore, score);
					break;
				case 3 ://心算乘法
					nameStr = "心算乘法";
					score = JavaUtils.getScoreResult(list.get(i).getRightData(), list.get(i).getErrorData(), Constant.PINT_MULT, Constant.PINT_MULT_RIGHT, Constant.PINT_MULT_ERROR);
					allTotalScore = BasicArithmetic.add(allTotalScore, score);
					break;
				case 4 ://截位修正
					nameStr = "截位修正";
					score = JavaUtils.getScoreResult(list.get(i).getRightData(), list.get(i).getErrorData(), Constant.PINT_DIVI, Constant.PINT_DIVI_RIGHT, Constant.PINT_DIVI_ERROR);
					allTotalScore = BasicArithmetic.add(allTotalScore, score);
					break;
				case 5 ://最大公约数
					nameStr = "最大公约数";
					score = JavaUtils.getScoreResult(list.get(i).getRightData(), list.get(i).getErrorData(), Constant.PINT_COMM_DIVI, Constant.PINT_COMM_DIVI_RIGHT, Constant.PINT_COMM_DIVI_ERROR);
					allTotalScore = BasicArithmetic.add(allTotalScore, score);
					break;
				case 6 ://最小公倍数
					nameStr = "最小公倍数";
					score = JavaUtils.getScoreResult(list.get(i).getRightData(), list.get(i).getErrorData(), Constant.PINT_COMM_MUL, Constant.PINT_COMMP_MUL_RIGHT, Constant.PINT_COMM_MUL_ERROR);
					allTotalScore = BasicArithmetic.add(allTotalScore, score);
					break;
				case 7 ://分解质因数
					nameStr = "分解质因数";
					score = JavaUtils.getScoreResult(list.get(i).getRightData(), list.get(i).getErrorData(), Constant.PINT_PRIME, Constant.PINT_PRIME_RIGHT, Constant.PINT_PRIME_ERROR);
					allTotalScore = BasicArithmetic.add(allTotalScore, score);
					break;
				default :
					break;
			}
			allDataBean.setName(nameStr);
			allDataBean.setAccuracy(score);//存放分数的中间变量
		}
			// The sum is printed as a raw double, e.g. rows scoring 30.5 and 20.0 show
			// 终极奥义行测预估分：50.5.
			showAllReultTitle.setText("终极奥义行测预估分："+(allTotalScore));
			adapter = new ShowStatisticAdapter(myApp, list);
			showListView.setAdapter(adapter);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean returnFlag = false;
		// The share item is consumed here; every other item, including the up button, goes to the
		// superclass.
		if (item.getItemId() == R.id.share)// 分享
		{
			//首先判断是否装了微信
			share2weixin(0);
			returnFlag = true;
		}else
		{
			returnFlag =  super.onOptionsItemSelected(item);
		}
		return returnFlag;
	}

	/**
	 * @描述 分享到微信
	 */
	private void share2weixin(int wxSceneSession) 
	{
		// 首先判断是否安装微信
		if(!api.isWXAppInstalled())
		{
			// Returns before building any request when WeChat is not installed, showing only a
			// short toast.
			Toast.makeText(StatisticActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		WXTextObject txtObj = new WXTextObject();
		// %.02f rounds to two decimals, e.g. 50.456 becomes 50.46; the description repeats the
		// same text.
		txtObj.text = "我正在使用行测终极奥义APP，我的行测预估分是"+ String.format("%.02f", allTotalScore) +"，你也来试试吧！";
		
		//用textObj初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = txtObj;
		msg.description = "我正在使用行测终极奥义APP，我的行测预估分是"+ String.format("%.02f", allTotalScore) +"，你也来试试吧！";
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		//唯一标识
		req.transaction = buildTransaction("text");
		req.message = msg;
		//消息发送场景
		req.scene = 1;
		api.sendReq(req);
		
	}
	private String buildTransaction(final String type) 
	{
		// With a null type the id is only the milliseconds.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The item is the AllDataBean from the adapter's list, carrying the name and score that
		// initView set on it.
		AllDataBean allDataBean = (AllDataBean) parent.getItemAtPosition(position);
		//跳转到RecordActivity
		Intent intent = new Intent(this,RecordActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("key", allDataBean);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
