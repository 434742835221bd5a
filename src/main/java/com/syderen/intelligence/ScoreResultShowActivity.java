/*
 * Turns the answers from one finished practice session into a score screen and updated stored
 * totals. onCreate reads a StatisticsBean from the intent extra "key", and initView starts a
 * worker thread that runs initData. initData walks the seven game lists, adds each game's right
 * and wrong counts to its stored totals, scores the game and appends a ScoreBean to the shared
 * list while summing totalScore. When exactly one game was played with no wrong answers,
 * updateIfBetter may replace that game's best record. initData then posts message 1 to myHandle,
 * which builds the list and its total footer on the main thread.
 */
package com.syderen.intelligence;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.syderen.intelligence.adapter.ShowResultAdapter;
import com.syderen.intelligence.bean.CommonDivisorBean;
import com.syderen.intelligence.bean.CommonMultiBean;
import com.syderen.intelligence.bean.DivisionBean;
import com.syderen.intelligence.bean.Efficiency;
import com.syderen.intelligence.bean.EfficientBean;
import com.syderen.intelligence.bean.MultiBean;
import com.syderen.intelligence.bean.Point24Bean;
import com.syderen.intelligence.bean.PrimeBean;
import com.syderen.intelligence.bean.ScoreBean;
import com.syderen.intelligence.bean.StatisticsBean;
import com.syderen.intelligence.bean.SudokuBean;
import com.syderen.intelligence.database.DBManager;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.util.MyLog;
import com.syderen.intelligence.bean.AllDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示积分的activity
 */

public class ScoreResultShowActivity extends BaseActivity
{
	private Button backToMainBtn;
	private ShowResultAdapter adapter;
	/**
	 * The worker thread fills this in initData and the adapter reads it only after message 1
	 * arrives, which is sent after the last add, so the two never use it at the same time.
	 */
	private List<ScoreBean> list;
	private ListView showListView;
	/**
	 * Running sum of every section's score, written by initData and shown in the footer by
	 * myHandle; it is never reset, so it covers the sections of this one activity instance.
	 */
	double totalScore = 0;
	private DBManager dbManager;
	private TextView scoreTotalNumText;//合计显示
	private StatisticsBean statisticsBean;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_result_show_layout);
		
		// Must be set before initView runs, because the thread started there calls dbManager
		// straight away.
		dbManager = DBManager.getInstance(myApp);
		
		// 添加一个返回上一级的事件
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true); // 返回事件
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The caller must put a StatisticsBean under "key"; getExtras() returns null when there
		// are no extras, and then this line throws. A null value here makes initData do nothing,
		// so message 1 is never sent and the list stays empty.
		statisticsBean = (StatisticsBean) this.getIntent().getExtras().getSerializable("key");
		// Created before initView because the thread started there appends to it.
		list = new ArrayList<ScoreBean>();
		initView();
	}

	@Override
	public void initView()
	{
		showListView = (ListView) this.findViewById(R.id.showListView);
		backToMainBtn = (Button) this.findViewById(R.id.backToMainBtn);
		backToMainBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// finish() does not stop the worker thread, so its database updates still run
				// after the screen closes.
				finish();
			}
		});
		// Database reads and writes in initData stay off the main thread; the views are filled
		// only later, when myHandle gets message 1.
		new Thread(runnable).start(); // 先加载数据
	}


	Runnable runnable = new Runnable()
	{

		@Override
		public void run()
		{
			initData();
		}
	};

	/**
	 * Handles seven types in a fixed order with codes "1" to "7". For each non-null list it counts
	 * right and wrong items, adds those counts to the stored totals for that type and adds one
	 * score row. A non-null empty list still gets a row with zero counts and a database update
	 * that adds nothing. It does not count toward totalWorkedCount.
	 */
	private void initData()
	{
		
		if (statisticsBean != null)
		{
			long rightCount;
			long errorCount;
			int totalWorkedCount = 0;
			// Turns false at the first wrong answer in any game, so when it stays true every
			// answer in the session was right.
			boolean isAllRight = true;// 正确
			// Ends as the code of the last list with questions. It is used for the efficiency
			// lookup only when exactly one type had questions.
			String recordType = "0";//类型
			// Summed over all games; they feed the best record only when exactly one game had
			// questions, and then they equal that game's own counts.
			long totalRightNo = 0;//正确总题数
			long totalErrorNo = 0;//错题总数
			//============================24点始===============================
			List<Point24Bean> point24List = statisticsBean.getPoint24List();
			//分别存放错误和正确的题目数量
			 rightCount = 0;
			 errorCount = 0;
			double score = 0;
			if(point24List != null)
			{
				int size = point24List.size();//24的总大小
				if(size > 0)
				{
					totalWorkedCount++;//如果有题目的加1
					recordType = "1";
				}
				Point24Bean beanPoint24 = null;
				for(int i=0;i<size;i++)
				{
					beanPoint24 = point24List.get(i);
					if(beanPoint24.isRight())
					{
						rightCount++;
						totalRightNo++;
					}else
					{
						errorCount++;
						totalErrorNo++;
						isAllRight = false;
					}
				}
				
				//更改数据库
				AllDataBean allDataBean = dbManager.getDataSpecial("1");
				allDataBean.setType("1");
				allDataBean.setRightData(allDataBean.getRightData()+rightCount);
				allDataBean.setErrorData(allDataBean.getErrorData()+errorCount);
				dbManager.updateSpecialData(allDataBean);
				// Each section scores with its game's values from Constant, as the same type's case
				// in StatisticActivity does.
				score = JavaUtils.getScoreResult(rightCount, errorCount, Constant.PINT_24, Constant.PINT_24_RIGHTH, Constant.PINT_24_WRONG);
				totalScore += score;
				// score+"" uses Double.toString, so a score of 12 is shown as "12.0".
				ScoreBean bean = new ScoreBean("24点", score+"", rightCount, errorCount);
				list.add(bean);
			}
			
			//============================24点终===============================
			//============================数独始===============================
			List<SudokuBean> sudokuList = statisticsBean.getSudokuList();
			// Only the per-section counters are reset here; totalRightNo, totalErrorNo and
			// isAllRight carry on across sections.
			rightCount = 0;
			errorCount = 0;
			score = 0;
			if(sudokuList != null)
			{
				int size = sudokuList.size();//数独的总大小
				if(size > 0)
				{
					totalWorkedCount++;//如果有题目的加1
					recordType = "2";
				}
				SudokuBean sudokuBean = null;
				for(int i=0;i<size;i++)
				{
					sudokuBean = sudokuList.get(i);
					if(sudokuBean.isRight())
					{
						rightCount++;
						totalRightNo++;
					}else
					{
						errorCount++;
						totalErrorNo++;
						isAllRight = false;
					}
				}
				
				//更改数据库
				AllDataBean allDataBean = dbManager.getDataSpecial("2");
				allDataBean.setType("2");
				allDataBean.setRightData(allDataBean.getRightData()+rightCount);
				allDataBean.setErrorData(allDataBean.getErrorData()+errorCount);
				dbManager.updateSpecialData(allDataBean);
				score = JavaUtils.getScoreResult(rightCount, errorCount, Constant.PINT_SHUODU, Constant.PINT_SHUODU_RIGHT, Constant.PINT_SHUODU_WRONG);
				totalScore += score;
				ScoreBean bean = new ScoreBean("数独", score+"", rightCount, errorCount);
				list.add(bean);
			}
			//============================数独终===============================
			//============================乘法始===============================
			List<MultiBean> multiList = statisticsBean.getMultiList();
			rightCount = 0;
			errorCount = 0;
			score = 0;
			if(multiList != null)
			{
				int size = multiList.size();//乘法的总大小
				if(size > 0)
				{
					totalWorkedCount++;//如果有题目的加1
					recordType = "3";
				}
				MultiBean multiBean = null;
				for(int i=0;i<size;i++)
				{
					multiBean = multiList.get(i);
					if(multiBean.isRight())
					{
						rightCount++;
						totalRightNo++;
					}else
					{
						errorCount++;
						totalErrorNo++;
						isAllRight = false;
					}
				}
				
				//更改数据库
				AllDataBean allDataBean = dbManager.getDataSpecial("3");
				allDataBean.setType("3");
				allDataBean.setRightData(allDataBean.getRightData()+rightCount);
				allDataBean.setErrorData(allDataBean.getErrorData()+errorCount);
				dbManager.updateSpecialData(allDataBean);
				MyLog.i("================"+rightCount+","+errorCount);
				score = JavaUtils.getScoreResult(rightCount, errorCount, Constant.PINT_MULT, Constant.PINT_MULT_RIGHT, Constant.PINT_MULT_ERROR);
				totalScore += score;
				ScoreBean bean = new ScoreBean("乘法", score+"", rightCount, errorCount);
				list.add(bean);
			}
			//============================乘法终===============================
			//============================除法始===============================
			List<DivisionBean> divisionList = statisticsBean.getDivisionList();
			rightCount = 0;
			errorCount = 0;
			score = 0;
			if(divisionList != null)
			{
				int size = divisionList.size();//除法的总大小
				if(size > 0)
				{
					totalWorkedCount++;//如果有题目的加1
					recordType = "4";
				}
				DivisionBean divisionBean = null;
				for(int i=0;i<size;i++)
				{
					divisionBean = divisionList.get(i);
					if(divisionBean.isRight())
					{
						rightCount++;
						totalRightNo++;
					}else
					{
						errorCount++;
						totalErrorNo++;
						isAllRight = false;
					}
				}
				
				//更改数据库
				AllDataBean allDataBean = dbManager.getDataSpecial("4");
				allDataBean.setType("4");
				allDataBean.setRightData(allDataBean.getRightData()+rightCount);
				allDataBean.setErrorData(allDataBean.getErrorData()+errorCount);
				dbManager.updateSpecialData(allDataBean);
				score = JavaUtils.getScoreResult(rightCount, errorCount, Constant.PINT_DIVI, Constant.PINT_DIVI_RIGHT, Constant.PINT_DIVI_ERROR);
				totalScore += score;
				ScoreBean bean = new ScoreBean("除法", score+"", rightCount, errorCount);
				list.add(bean);
			}
			//============================除法终===============================
			//============================最大公约数始===============================
			List<CommonDivisorBean> commonDivisorList = statisticsBean.getCommonDivisorList();
			rightCount = 0;
			errorCount = 0;
			score = 0;
			if(commonDivisorList != null)
			{
				int size = commonDivisorList.size();//最大公约数的总大小
				if(size > 0)
				{
					totalWorkedCount++;//如果有题目的加1
					recordType = "5";
				}
				CommonDivisorBean commonDivisorBean = null;
				for(int i=0;i<size;i++)
				{
					commonDivisorBean = commonDivisorList.get(i);
					if(commonDivisorBean.isRight())
					{
						rightCount++;
						totalRightNo++;
					}else
					{
						errorCount++;
						totalErrorNo++;
						isAllRight = false;
					}
				}
				
				//更改数据库
				AllDataBean allDataBean = dbManager.getDataSpecial("5");
				allDataBean.setType("5");
				allDataBean.setRightData(allDataBean.getRightData()+rightCount);
				allDataBean.setErrorData(allDataBean.getErrorData()+errorCount);
				dbManager.updateSpecialData(allDataBean);
				score = JavaUtils.getScoreResult(rightCount, errorCount, Constant.PINT_COMM_DIVI, Constant.PINT_COMM_DIVI_RIGHT, Constant.PINT_COMM_DIVI_ERROR);
				totalScore += score;
				ScoreBean bean = new ScoreBean("最大公约数", score+"", rightCount, errorCount);
				list.add(bean);
			}
			//============================最大公约数终===============================
			//============================最小公倍数始===============================
			List<CommonMultiBean> commonMultiList = statisticsBean.getCommonMultiList();
			rightCount = 0;
			errorCount = 0;
			score = 0;
			if(commonMultiList != null)
			{
				int size = commonMultiList.size();//最小公倍数的总大小
				if(size > 0)
				{
					totalWorkedCount++;//如果有题目的加1
					recordType = "6";
				}
				CommonMultiBean commonMultiBean = null;
				for(int i=0;i<size;i++)
				{
					commonMultiBean = commonMultiList.get(i);
					if(commonMultiBean.isRight())
					{
						rightCount++;
						totalRightNo++;
					}else
					{
						errorCount++;
						totalErrorNo++;
						isAllRight = false;
					}
				}
				
				//更改数据库
				AllDataBean allDataBean = dbManager.getDataSpecial("6");
				allDataBean.setType("6");
				allDataBean.setRightData(allDataBean.getRightData()+rightCount);
				allDataBean.setErrorData(allDataBean.getErrorData()+errorCount);
				dbManager.updateSpecialData(allDataBean);
				score = JavaUtils.getScoreResult(rightCount, errorCount, Constant.PINT_COMM_MUL, Constant.PINT_COMMP_MUL_RIGHT, Constant.PINT_COMM_MUL_ERROR);
				totalScore += score;
				ScoreBean bean = new ScoreBean("最小公倍数", score+"", rightCount, errorCount);
				list.add(bean);
			}
			//============================最小公倍数终===============================
			//============================分解质数始===============================
			List<PrimeBean> primeList = statisticsBean.getPrimeList();
			rightCount = 0;
			errorCount = 0;
			score = 0;
			if(primeList != null)
			{
				int size = primeList.size();//分解质数的总大小
				if(size > 0)
				{
					totalWorkedCount++;//如果有题目的加1
					recordType = "7";
				}
				PrimeBean primeBean = null;
				for(int i=0;i<size;i++)
				{
					primeBean = primeList.get(i);
					if(primeBean.isRight())
					{
						rightCount++;
						totalRightNo++;
					}else
					{
						errorCount++;
						totalErrorNo++;
						isAllRight = false;
					}
				}
				
				//更改数据库
				AllDataBean allDataBean = dbManager.getDataSpecial("7");
				allDataBean.setType("7");
				allDataBean.setRightData(allDataBean.getRightData()+rightCount);
				allDataBean.setErrorData(allDataBean.getErrorData()+errorCount);
				dbManager.updateSpecialData(allDataBean);
				score = JavaUtils.getScoreResult(rightCount, errorCount, Constant.PINT_PRIME, Constant.PINT_PRIME_RIGHT, Constant.PINT_PRIME_ERROR);
				totalScore += score;
				ScoreBean bean = new ScoreBean("分解质数", score+"", rightCount, errorCount);
				list.add(bean);
			}
			//============================分解质数终===============================
			//如果所有题目都正确,而且只完成了一个类型的题,那么就要更新数据库了
			if(totalWorkedCount == 1 && isAllRight)
			{
				// Builds the lookup key from the current mode, the count-or-time setting (passed
				// twice) and recordType, which here is the code of the single game played; the
				// stored best record for that key comes back as effbean.
				Efficiency efficiency = new Efficiency(myApp.getModle_type()+"", 
						myApp.getCountOrTime()+"", myApp.getCountOrTime()+"",recordType);
				EfficientBean effbean =  dbManager.getTimeOrCount(efficiency);
				// The candidate record takes its type from the stored record and its counts from
				// the session, e.g. 20 right and 0 wrong in game "3" gives right 20 and error 0.
				AllDataBean bean =  new AllDataBean();
				bean.setType(effbean.getType()+"");
				bean.setRightData(totalRightNo);
				bean.setErrorData(totalErrorNo);
				updateIfBetter(effbean,bean);
				
			}
			// Sent only when statisticsBean is non-null, after every section and database update
			// has finished.
			myHandle.sendEmptyMessage(1);
		}
	}
	
	/**
	 * @描述 如果是合适的数据,则更新
	 * @param effbean
	 * @param bean
	 */
	private void updateIfBetter(EfficientBean effbean, AllDataBean bean) 
	{
		if(effbean != null)
		{
			
			// getModle() must hold an integer string, or parseInt throws NumberFormatException. In
			// timed mode the time span is fixed, so more answered questions wins: a stored total
			// of 15 is replaced by 12 right plus 4 wrong, which is 16.
			if(Integer.parseInt(effbean.getModle()) == Constant.CONTROL_TIME)//计时
			{
				//计时则要比较计次
				if(effbean.getTotalNo() < bean.getErrorData() + bean.getRightData()) //新的次数更大，则更新数据库
				{
					//更新数据库
					MyLog.i("=====计次====="+myApp.getTime()+","+effbean.getTime());
					// The time saved is getCountOrTime() times 60, e.g. a setting of 5 saves 300.
					dbManager.updateTimeModle(new EfficientBean(myApp.getModle_type()+"", 
							bean.getRightData()+bean.getErrorData(), myApp.getCountOrTime()*60,
							bean.getRightData(), bean.getErrorData(), effbean.getType()));
					
				}
			}else if(Integer.parseInt(effbean.getModle()) == Constant.CONTROL_TIMES)//计次
			{
				//如果用时少,则更新
				if(effbean.getTime() > myApp.getTime() || effbean.getTime() == 0)
				{
					// Reached in count mode, where the question count is fixed and less time wins;
					// a stored time of 0 is always replaced, e.g. a stored 95 or 0 against a run
					// of 80 saves 80.
					MyLog.i("====计次结果======"+myApp.getTime()+","+myApp.getModle_type()+","+myApp.getCountOrTime());
					dbManager.updateTimesCountModle(new EfficientBean(myApp.getModle_type()+"",
							 myApp.getCountOrTime(), myApp.getTime(),bean.getRightData(), 
							 bean.getErrorData(), effbean.getType()));
				}
			}
		}
	}

	/**
	 * Created as a field while the activity is built on the main thread, so the no-argument
	 * Handler uses the main looper and handleMessage may touch views.
	 */
	Handler myHandle = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 1 :
					View totalDataTitleView = LayoutInflater.from(ScoreResultShowActivity.this).inflate(R.layout.score_total_layout, null);
					scoreTotalNumText = (TextView) totalDataTitleView.findViewById(R.id.scoreTotalNumText);
					adapter = new ShowResultAdapter(ScoreResultShowActivity.this, list);
					// The footer is added before setAdapter, which older Android versions require
					// for footer views.
					showListView.addFooterView(totalDataTitleView); // 增加总计布局
					showListView.setAdapter(adapter);
					// The sum is printed as a raw double, e.g. sections scoring 12.5 and 7.0 show
					// 总计：19.5.
					scoreTotalNumText.setText("总计："+ (totalScore)+"");
					break;
				default :
					break;
			}
		}
	};

	/**
	 * @描述 当该界面销毁的时候,清除一些数据
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the session time kept in myApp, which updateIfBetter reads, so it is not carried
		// into a later result screen.
		myApp.setTime(0);
	}
}
