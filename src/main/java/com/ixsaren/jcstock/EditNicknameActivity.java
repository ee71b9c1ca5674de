/*
 * Lets the user edit their nickname, send it to the server and keep the session copy in step.
 * initViews fills the field from the session user, shows a length counter out of 16, and registers
 * this activity as text watcher and click listener. Save validates the text, stores it in nickname
 * and sends a User carrying only that value through UserService3. A successful reply with what 7
 * copies nickname into the session user and closes the screen. Length is always measured with
 * FormatUtils.countChineseChars, not String.length.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.base.view.ClearEditText;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.gold.ActivityStack;

public class EditNicknameActivity extends JCFragmentActivity implements View.OnClickListener ,TextWatcher  {
	private String TAG = "EditNicknameActivity";
	private Handler handler = null;
	private String nickname = null;
    ClearEditText nicknameEdit = null;
    private TextView countView = null;

	@Override
	public void onSuccessMessage(TMessage msg) {
			if (msg.arg1 == 0) {
				// Only a successful reply with what 7 commits; saveNickname reads the nickname
				// field that was set when save was tapped.
				if (msg.what == 7) {
					saveNickname();
					finish();
				}
			}
	}

	@Override
	public void onKickOff(TMessage msg) {
		try {
			// Shows the server's error text when there is one; any failure while showing it is
			// ignored.
			if (msg != null && msg.errMsg != null)
				ToastUtils.show(msg.getErrorMessage());
		} catch (Exception e) {
		}
	}
	
	void  initViews(){

		((Button)findViewById(R.id.btn_save)).setOnClickListener(this);
        nicknameEdit = findViewById(R.id.id_nickname);
        nicknameEdit.setHasFocusController(true);
		nicknameEdit.setOnClickListener(this);
        countView = findViewById(R.id.tv_count);
		JCStockApp app = (JCStockApp)getApplication();
		String userName =AppSession.getInstance().getUser().getNickname();
		nicknameEdit.setText(userName);
		int nameLength = FormatUtils.countChineseChars(userName);
		// The cursor moves to the end only when the name is under the limit.
		if (nameLength < 16) {
			nicknameEdit.setSelection(userName.length());
		}
		nicknameEdit.addTextChangedListener(this);
		countView.setText(nameLength + "/16");
		ImageButton close = findViewById(R.id.ib_back);
		close.setOnClickListener(this);
	}
	
	public void saveNickname() {
		JCStockApp app = (JCStockApp)getApplication();
		AppSession.getInstance().getUser().setNickname(nickname);
	}

	@Override
	public void afterTextChanged(Editable s) {
		int size = FormatUtils.countChineseChars(s.toString());
		if (size > 16) {
			// drop the last character once the limit is exceeded
			int length = s.length();
			int lastIndex = length - 1;
			s.charAt(lastIndex);
			// Deleting changes s, which makes the watcher call afterTextChanged again. A paste
			// that overshoots is therefore trimmed one character at a time from the end of the
			// text until the count is 16 or less.
			s.delete(lastIndex, length);
			countView.setText("16/16");
		} else {
			countView.setText(size + "/16");
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.btn_save) {
			ActivityStack.hideKeyboard(this);
			nickname = nicknameEdit.getText().toString();
			// Checks run in order: empty text shows a toast, over 16 returns silently, and a space
			// shows the no-spaces toast; only text that passes all three is sent.
			if (nickname == null || nickname.length() == 0) {
				ToastUtils.show(getString(R.string.str_invalid_nickname));
				return;
			}
			if (FormatUtils.countChineseChars(nickname) > 16) {
				return;
			}
			if(nickname.contains(" ")){
				String tip = "昵称中不能包含空格";
				ToastUtils.show(tip);
				return;
			}
	        User user = new User();
	        user.setNickname(nickname);
	        // The session copy is not changed here; it changes only when onSuccessMessage receives
	        // the reply.
	        UserService3.getInstance(this).updateUser(user,this);
		} else if (viewId == R.id.ib_back){
			ActivityStack.hideKeyboard(this);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_nickname);
		initViews();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit re-enables save and gives it the highlight color, even if the text matches the
		// original.
		Button saveBtn = findViewById(R.id.btn_save);
		saveBtn.setTextColor(getResources().getColor(R.color.cor_EE2F21));
		saveBtn.setEnabled(true);
	}
}
