/*
 * Shows the result of an exam or self-test. onCreate reads the user's score, total score, passing
 * score and exam name from the Intent and rejects missing values. It then picks one of four grades
 * and fills in the text and icon. The back, menu and finish controls get listeners, and the menu
 * is shown only for examinations; showSharePopup opens the share menu at the bottom of the main
 * layout. ShareSDK is initialised at the end of onCreate.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.widget.SharePopupWindow;
import cn.sharesdk.framework.ShareSDK;

public class ResultActivity extends BaseActivity {
  static final String LOG_TAG = ResultActivity.class.getSimpleName();

  //UI
  PopupWindow popupWindow;
  @Bind(R.id.main_layout) LinearLayout mMainLayout;
  @Bind(R.id.conclusion) TextView mConclusion;
  @Bind(R.id.user_score) TextView mUserScore;
  @Bind(R.id.total_score) TextView mTotalScore;
  @Bind(R.id.exam_name) TextView mExamName;
  @Bind(R.id.finish_button) Button mFinishedButton;
  @Bind(R.id.user_level_icon) ImageView mUserLevelIcon;
  @Bind(2131558700) Toolbar mToolbar;
  @Bind(2131558699) ImageView mBack;
  @Bind(2131558693) TextView mTitle;
  @Bind(2131558702) ImageView mMenu;

  //Business Logic
  boolean isExamination;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_result);
    ButterKnife.bind(this);

    String totalScore = getIntent().getStringExtra("TOTAL_SCORE");
    int intentTotalScore = getIntent().getIntExtra("INTENT_TOTAL_SCORE", -1);
    int intentScoreToPass = getIntent().getIntExtra("INTENT_SCORE_TO_PASS", -1);
    String examName = getIntent().getStringExtra("INTENT_EXAMINATION_NAME");
    //is_examination 代表考试不是自测
    isExamination = getIntent().getBooleanExtra("is_examination", false);

    // 参数检查
    if (totalScore == null || (isExamination == true && intentTotalScore == -1)) {
      Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    if (isExamination == true) {
      mMenu.setVisibility(View.VISIBLE);
    } else {
      mMenu.setVisibility(View.GONE);
    }

    //ToolBar
    setupToolbar(mToolbar);
    mBack.setOnClickListener(new ResultCloseListener(this));
    mTitle.setText(R.string.exam_result);
    mMenu.setOnClickListener(new ResultActionListener(this));

    //统计结果
    int userScore = Integer.parseInt(totalScore);
    int userLevel;
    // The range above the pass mark is split into three bands by integer division. For total 100
    // and pass 60: (100-60)/3 = 13, so 86 and up is grade 1, 73 to 85 grade 2, 60 to 72 grade 3
    // and below 60 grade 4.
    int scoreThreeLittle = (intentTotalScore - intentScoreToPass) / 3;
    if (userScore >= intentScoreToPass + 2 * scoreThreeLittle) {
      userLevel = 1;
    } else if (userScore >= intentScoreToPass + scoreThreeLittle) {
      userLevel = 2;
    } else if (userScore >= intentScoreToPass) {
      userLevel = 3;
    } else {
      userLevel = 4;
    }

    //填充UI
    mTotalScore.setText(String.valueOf(intentTotalScore));
    mUserScore.setText(String.valueOf(totalScore));
    mExamName.setText(examName);
    switch (userLevel) {
      case 2:
        mConclusion.setText(R.string.conclusion_good);
        mUserLevelIcon.setImageResource(R.drawable.user_level_good);
        break;
      case 3:
        mConclusion.setText(R.string.conclusion_fair);
        mUserLevelIcon.setImageResource(R.drawable.user_level_fair);
        break;
      case 4:
        mConclusion.setText(R.string.conclusion_unlucky);
        mUserLevelIcon.setImageResource(R.drawable.user_level_unlucky);
        break;
      // The default branch covers grade 1, the excellent result.
      default:
        mConclusion.setText(R.string.conclusion_excellent);
        mUserLevelIcon.setImageResource(R.drawable.user_level_excellent);
        break;
    }
    mFinishedButton.setOnClickListener(new ResultBackListener(this));

    //初始化ShareSDK
    ShareSDK.initSDK(this);
  }

  /**
   * Created once per activity and shared by every popup that showSharePopup builds.
   */
  View.OnClickListener menuClickListener = new ShareMenuClickListener(this);

  // 在底部弹出分享菜单
  void showSharePopup() {
    // Each call builds a new popup and replaces the earlier reference in popupWindow.
    popupWindow = new SharePopupWindow(this, menuClickListener, true);
    popupWindow.showAtLocation(mMainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  @Override public final String getPageName() {
    return getString(R.string.page_examination_result);
  }
}
