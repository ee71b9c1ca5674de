/*
 * Lets the user pick one of three skins (blue, luna or follow system) from a radio group, applying
 * and saving the choice immediately. onCreate sets up the title and back button, then
 * restoreSkinSelection records the current skin and checks the radio that matches the stored theme
 * type. Each later selection goes through onCheckedChanged, which switches the SkinManager skin,
 * updates the shared ResourceUtils.skinMode, saves the type and posts a ChangeSkinEvent. Leaving
 * by the back button or back key runs finishAndNotifyChange, which posts a ChangeLanuageEvent only
 * if skinMode changed while the page was open.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.userconfig.AppSettings;
import com.ixsaren.jcstock.event.ChangeLanuageEvent;
import com.ixsaren.jcstock.event.ChangeSkinEvent;
import com.zhy.changeskin.SkinManager;
import org.greenrobot.eventbus.EventBus;

// 皮肤类型：95533 蓝色，95534 luna，95535 跟随系统
public class SkinSettingActivity extends JCFragmentActivity implements RadioGroup.OnCheckedChangeListener{

	/**
	 * Holds ResourceUtils.skinMode as it was when the page opened, so finishAndNotifyChange can
	 * tell whether the skin really changed. It stays -1 until restoreSkinSelection runs.
	 */
	private int previousSkin = -1;
	/**
	 * Theme type read from AppSettings when the page opens; here it only decides which radio
	 * button starts checked.
	 */
	private int savedSkin = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.Layout2.activity_skin_setting);
		initTitleAndBack();

		RadioGroup rgSkinType = findViewById(AppResources.ViewResIds.rg_skin_type);

		restoreSkinSelection(rgSkinType);

		// Attached after restoreSkinSelection, so checking the saved radio programmatically does
		// not re-apply the skin or post events.
		rgSkinType.setOnCheckedChangeListener(this);
	}

	private void restoreSkinSelection(RadioGroup rgSkinType) {
		// Snapshot taken before the listener exists; finishAndNotifyChange compares the final
		// skinMode against it.
		previousSkin = ResourceUtils.skinMode;
		savedSkin = AppSettings.getThemeType(this);
		if (savedSkin == 95533) {
			rgSkinType.check(AppResources.ViewResIds.rd_skin_blue);
		} else if (savedSkin == 95534) {
			rgSkinType.check(AppResources.ViewResIds.rd_skin_luna);
		} else if (savedSkin == 95535) {
			rgSkinType.check(AppResources.ViewResIds.rd_skin_follow_sys);
		} else {
			// 默认使用蓝色主题
			rgSkinType.check(AppResources.ViewResIds.rd_skin_blue);
		}
	}

	private void initTitleAndBack() {
		TextView tvTitle = findViewById(AppResources.ViewResIds.activity_title);
		if (tvTitle != null) {
			tvTitle.setText(AppResources.StringRes.str_switch_style);
		}

		ImageButton btnBack = findViewById(AppResources.ViewResIds.ib_back);
		if (btnBack != null) {
			btnBack.setVisibility(View.VISIBLE);
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishAndNotifyChange();
				}
			});
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each branch keeps three things in step: the SkinManager skin, the in-memory
		// ResourceUtils.skinMode and the persisted theme type.
		if (checkedId == AppResources.ViewResIds.rd_skin_luna) {
			SkinManager.getInstance().changeSkin("luna");
			ResourceUtils.skinMode = 95534;
			AppSettings.setThemeType(this, 95534);
			EventBus.getDefault().post(new ChangeSkinEvent("rd_skin_luna"));
		} else if (checkedId == AppResources.ViewResIds.rd_skin_blue) {
			SkinManager.getInstance().removeAnySkin();
			ResourceUtils.skinMode = 95533;
			AppSettings.setThemeType(this, 95533);
			EventBus.getDefault().post(new ChangeSkinEvent("rd_skin_blue"));
		} else if (checkedId == AppResources.ViewResIds.rd_skin_follow_sys) {
			// Follow-system saves 95535, but skinMode becomes the concrete 95533 or 95534 that
			// applySystemSkin picks.
			applySystemSkin();
			AppSettings.setThemeType(this, 95535);
			EventBus.getDefault().post(new ChangeSkinEvent("rd_skin_follow_sys"));
		}
		// Runs for every checked id, including one that matches none of the branches above.
		AppSession.getInstance().notifySkinChanged();
	}

	private void applySystemSkin() {
		// The system mode is read once, at selection time; for example, dark mode gives the luna
		// skin and skinMode 95534.
		if (ResourceUtils.isDarkMode(this)) {
			SkinManager.getInstance().changeSkin("luna");
			ResourceUtils.skinMode = 95534;
		} else {
			SkinManager.getInstance().removeAnySkin();
			ResourceUtils.skinMode = 95533;
		}
	}

	public void finishAndNotifyChange() {
		finish();
		// Compares concrete modes: switching from blue to follow-system on a light device leaves
		// skinMode at 95533, so nothing is posted.
		if (previousSkin != ResourceUtils.skinMode) {
			EventBus.getDefault().post(new ChangeLanuageEvent("改变"));
		}
	}

	@Override
	public String getPageId() {
		return "切换皮肤";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishAndNotifyChange();
			// The back key does not reach super.onKeyDown; finishAndNotifyChange closes the page
			// instead.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
