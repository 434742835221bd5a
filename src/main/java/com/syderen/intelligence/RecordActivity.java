/*
 * Shows answer records for one exercise type in tab pages. The AllDataBean passed under "key"
 * supplies the type, a RecordAdapter fills a ViewPager, and a TabPageIndicator draws tabs over it.
 * The type string decides the action bar title.
 */
package com.syderen.intelligence;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.syderen.intelligence.adapter.RecordAdapter;
import com.syderen.intelligence.bean.AllDataBean;
import com.viewpagerindicator.TabPageIndicator;

public class RecordActivity extends BaseActivity {

	private AllDataBean allDataBean;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_record);
		
		// The bean must be in the extras; without them getExtras() is null and this throws, and a
		// null bean fails at the switch below.
		allDataBean=(AllDataBean) getIntent().getExtras().getSerializable("key");
		
		
		enableBackButton();
		
		
		
		ViewPager vp = (ViewPager) findViewById(R.id.main_vp);
        TabPageIndicator tpi = (TabPageIndicator) findViewById(R.id.main_tpi);

        RecordAdapter mPagerAdapter = new RecordAdapter(this, getSupportFragmentManager());
        vp.setAdapter(mPagerAdapter);
        tpi.setViewPager(vp);

        // All three callbacks are empty, so swiping pages runs no code of this class.
        tpi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        vp.setCurrentItem(0);
        
        // Only "1" to "7" set a title; any other type string keeps the default title.
        switch (allDataBean.getType()) {
		case "1":
			getActionBar().setTitle("答题记录->24点");
			break;
		case "2":
			getActionBar().setTitle("答题记录->数独");
			break;
		case "3":
			getActionBar().setTitle("答题记录->心算乘法");
			break;
		case "4":
			getActionBar().setTitle("答题记录->截位修正");
			break;		
		case "5":
			getActionBar().setTitle("答题记录->最大公约数");
			break;
		case "6":
			getActionBar().setTitle("答题记录->最小公倍数");
			break;
		case "7":
			getActionBar().setTitle("答题记录->分解质因数");
			break;
		default:
			break;
		}
		
	}
	
	
	@Override
	public void initView() {
		
		
	}


	public AllDataBean getAllDataBean() {
		return allDataBean;
	}


	public void setAllDataBean(AllDataBean allDataBean) {
		this.allDataBean = allDataBean;
	}
	
	

}
