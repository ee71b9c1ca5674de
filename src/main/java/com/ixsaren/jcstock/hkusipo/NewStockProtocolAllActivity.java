/*
 * Shows the protocol text passed in the "protocol" intent extra. The OK button returns RESULT_OK
 * to the caller, while the back button just finishes. onCreate must call initViews before
 * showProtocol, because showProtocol writes into the views that initViews looks up. When the
 * "market" extra is HK, ignoring case, the extra tips view is hidden and the agreement text is
 * replaced.
 */
package com.ixsaren.jcstock.hkusipo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.TMessage;

public class NewStockProtocolAllActivity extends JCFragmentActivity implements View.OnClickListener {

  private ImageButton backButton;
  private TextView titleView;
  private TextView contentView;
  private TextView moreTipsView;
  private Button btnOk;
  private TextView tvAgree;

  private String protocol;
  private String market;


  private void showProtocol() {
    protocol = getIntent().getStringExtra("protocol");
    market = getIntent().getStringExtra("market");

    if (protocol != null) {
      // Turns the two-character sequences backslash-r and backslash-n in the received text into
      // real carriage returns and line feeds, so the text breaks onto new lines where it carries
      // them.
      contentView.setText(protocol.replace("\\r", "\r").replace("\\n", "\n"));
    }

    // Because equalsIgnoreCase is called on the literal, a null market does not throw and simply
    // keeps the default tips.
    if ("HK".equalsIgnoreCase(market)) {
      moreTipsView.setVisibility(View.GONE);
      tvAgree.setText(R.string.str_new_stock_hk_protocol_agree_tips);
    }
  }

  private void initViews() {
    backButton = findViewById(R.id.ib_back);
    backButton.setOnClickListener(this);

    titleView = findViewById(R.id.tv_title);
    titleView.setText(getString(R.string.str_new_stock_purchase));

    contentView = findViewById(R.id.tv_content);
    moreTipsView = findViewById(R.id.tv_moretips);

    tvAgree = findViewById(R.id.tv_agree);
    btnOk = findViewById(R.id.btn_ok);
    btnOk.setOnClickListener(this);
  }

  @Override
  public void onSuccessMessage(TMessage msg) {
    switch (msg.url) {
      default:
        break;
    }
  }

  @Override
  public void onKickOff(TMessage msg) {
    releaseLoading();
    switch (msg.url) {
      default:
        break;
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.ib_back) {
      finish();
    } else if (id == R.id.btn_ok) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected boolean isTimerEnabled() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_stock_protocol_us);
    initViews();
    showProtocol();
  }
}
