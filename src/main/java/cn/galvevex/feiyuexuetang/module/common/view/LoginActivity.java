/*
 * Runs the login screen. onCreate binds the views and starts LoadSavedUserTask. onLogin checks
 * that both fields are filled, locks the button and hands the credentials to LoginTask. The clear
 * icons remove text, and clearing the username also drops saved users with that phone number.
 * Focus and text callbacks decide when the clear icons show and when the portrait resets to the
 * default image.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.database.greendao.UserDao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import de.greenrobot.dao.query.QueryBuilder;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    static final String TAG = LoginActivity.class.getSimpleName();

    @Override
    public final String getPageName() {
        return getString(R.string.page_login);
    }

    @Bind(R.id.username)
    EditText mUserName;

    @Bind(R.id.password)
    EditText mPassword;

    @Bind(R.id.head_portrait)
    CircleImageView mHeadPortrait;

    @Bind(R.id.login_button)
    Button mLoginButton;

    @Bind(R.id.clear_username_layout)
    RelativeLayout mClearUsernameLayout;

    @Bind(R.id.clear_password_layout)
    RelativeLayout mClearPasswordLayout;

    @Bind(R.id.clear_username)
    ImageView mClearUsername;

    @Bind(R.id.clear_password)
    ImageView mClearPassword;

    List<User> users;

    /**
     * Shared image options: the default portrait stands in for empty or failed loads, and images
     * are cached on disk and in memory, scaled exactly to the view and faded in over 300 ms.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.head_portrait)
            .showImageOnFail(R.mipmap.head_portrait)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    @OnClick(R.id.clear_username)
    public void onClearUsername() {
        DbManager dbManager = DbManager.getInstance();
        // The text is read before the fields are cleared, because the query matches on it.
        String phoneNumber = mUserName.getText().toString();
        UserDao userDao = dbManager.daoSession.userDao;
        // Delete the saved users matching the entered phone number
        List<User> list = QueryBuilder.internalCreate(userDao).where(UserDao.Properties.phoneNumberProperty.eq(phoneNumber)).build().list();
        if (list != null) {
            userDao.deleteInTx(list);
        }
        // Clearing the username also fires usernameChanged, which clears the password and resets
        // the portrait, so the next two lines repeat that work.
        mUserName.getText().clear();
        mPassword.getText().clear();
        ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.head_portrait, mHeadPortrait, displayOptions);
    }

    @OnClick(R.id.clear_password)
    public void onClearPassword() {
        mPassword.getText().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        new LoadSavedUserTask(this).execute();
    }

    /**
     * Both fields report here, and the method reads focus state itself, so it does not matter
     * which view changed.
     */
    @OnFocusChange({R.id.username, R.id.password})
    public void onEditFieldFocusChange() {
        if (mUserName.isFocused()) {
            // A focused but empty field leaves its icon as it was. The icon shows only when focus
            // arrives while text is present, not while the user types.
            if (mUserName.getText().length() > 0) {
                mClearUsernameLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mClearUsernameLayout.setVisibility(View.GONE);
        }

        if (mPassword.isFocused()) {
            if (mPassword.getText().length() > 0) {
                mClearPasswordLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mClearPasswordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 登录
     */
    @OnClick(R.id.login_button)
    public void onLogin() {
        String username = mUserName.getText().toString();
        String password = mPassword.getText().toString();

        // Both values must be non-empty. Whitespace-only input still passes, because
        // TextUtils.isEmpty only checks for null or zero length.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {

            // Disable the login button while logging in.
            mLoginButton.setEnabled(false);
            // Nothing in this method turns the button back on.
            mLoginButton.setText(getString(R.string.login_loading));
            LoginTask task = new LoginTask(this);
            // Credentials reach the task in a fixed order: username first, then password.
            task.execute(new String[]{ username, password });
        } else {
            Toast.makeText(this, getString(R.string.username_or_password_empty_message), Toast.LENGTH_SHORT).show();
        }
    }

    @OnTextChanged(R.id.username)
    public void usernameChanged() {
        // Only an emptied username triggers this. Setting the password to "" does not come back
        // here, because only the username field has this watcher.
        if (TextUtils.isEmpty(mUserName.getText())) {
            mPassword.setText("");
            ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.head_portrait, mHeadPortrait, displayOptions);
        }
    }

}
