/*
 * Lets the user choose Chinese or English. On open it checks the radio button for the current
 * language and remembers that language's key. Each change applies the locale at once, refreshes
 * the visible texts and sends the choice to the server. On leaving through the back button or the
 * back key, if the current key differs from the remembered one, it sets a global flag and posts a
 * change event.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.UserConfig;
import com.ixsaren.jcstock.busi.POJO.UserConfigItem;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.event.ChangeLanuageEvent;

import org.greenrobot.eventbus.EventBus;

public class LanguageSettingActivity extends JCFragmentActivity implements RadioGroup.OnCheckedChangeListener{


	/**
	 * Save key of the language at open; finishWithLanguageChange compares against it to decide
	 * whether to announce a change.
	 */
	private String oldLacuLanguage = null;//语言选择无变化，不进行刷新界面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_language_setting);

		TextView tv = findViewById(R.id.activity_title);
		if(tv != null)
			tv.setText( getStringById(R.string.str_change_language) );

		ImageButton ib = findViewById(R.id.ib_back);
		if(ib != null){
			ib.setVisibility(View.VISIBLE);
			ib.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishWithLanguageChange();
				}
			});
		}
		
		RadioGroup rdogroup = findViewById(R.id.rg_laguage_typee);
		
		
		
		//默认选中当前语言
		checkCurrentLanguage(rdogroup);

		// The listener is attached after the initial check, so checking the button in code does
		// not itself set and save a language.
		rdogroup.setOnCheckedChangeListener(this);

	}
	
	private void checkCurrentLanguage(RadioGroup radioGroup){
		LanguageLocal currentLanguage =  MultiLanguageUtil.getLanguage();
		oldLacuLanguage = currentLanguage.getSaveKey();
		// Simplified and Hong Kong Chinese both check the same zh button; any other language
		// leaves nothing checked.
		if (currentLanguage == LanguageLocal.LANGUAGE_ZH_CN)
			radioGroup.check(R.id.rd_language_zh);
		else if (currentLanguage == LanguageLocal.LANGUAGE_ZH_HK)
			radioGroup.check(R.id.rd_language_zh);
		else if (currentLanguage == LanguageLocal.LANGUAGE_EN_US)
			radioGroup.check(R.id.rd_language_en);
	}

	
	@Override
	public void onCheckedChanged(RadioGroup radio_group, int checked_id) {
		if(checked_id == R.id.rd_language_zh){
			// The code given to MultiLanguageUtil ("zh-cn") uses a different format from the one
			// sent to the server ("zh_CN").
			MultiLanguageUtil.setLanguage(this,"zh-cn");
			refreshTexts();
			saveLanguageConfig("zh_CN");
		}
		else if(checked_id == R.id.rd_language_en){
			MultiLanguageUtil.setLanguage(this,"en-us");
			refreshTexts();
			saveLanguageConfig("en_US");
		}
	}

	public void finishWithLanguageChange(){
		// finish only schedules the activity's end, so the comparison below still runs.
		finish();
		if(!MultiLanguageUtil.getLanguage().getSaveKey().equals(oldLacuLanguage)){//改变了语言
			AppState.languageChanged = true;

			//发送语言改变通知
			EventBus.getDefault().post(new ChangeLanuageEvent("改变"));
		}
	}

	public void refreshTexts(){
		StockViewUtils.setTextOrDefault((TextView) findViewById(R.id.activity_title), getStringById(R.string.str_change_language));
		StockViewUtils.setTextOrDefault((TextView) findViewById(R.id.rd_language_zh), getStringById(R.string.str_chinese_simple));
		StockViewUtils.setTextOrDefault((TextView) findViewById(R.id.rd_language_en), getStringById(R.string.str_English));
	}
	
	

    void saveLanguageConfig(String language) {
		// A null language returns without sending any request.
		if(language == null ) return;
		// 保存语言 --- "local" "language"
		UserConfigItem item = new UserConfigItem();
		// Sent as a one-item list with key "language", type "local" and a value such as "en_US".
		item.setParamKey("language");
		item.setParamType("local");
		item.setParamValue(language);

		UserConfig userConfig = new UserConfig();
		UserConfigItem.UserConfigItemList items = new UserConfigItem.UserConfigItemList();
		items.add(item);
		userConfig.setAppUserConfig(items);

		RequestService.getInstance(this).request(userConfig,UserConfig.class,this,90,"/layout/setAppConfig");
    }
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		 case KeyEvent.KEYCODE_BACK:
		 {
			 finishWithLanguageChange();
			 // The back key finishes the activity directly; returning false here skips
			 // super.onKeyDown, so the default back handling does not run.
			 return false;
	 	 }
		}
		return super.onKeyDown(keyCode, event);
	}


}
