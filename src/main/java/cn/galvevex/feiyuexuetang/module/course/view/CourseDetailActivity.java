/*
 * Shows one course's cover, name and publish date above a tabbed pager, and downloads courseware
 * files on request. The CourseInfo from the launching intent feeds both the header and the pager
 * adapter. Download requests arrive over EventBus as a whole list or a single courseware. Each
 * WAITING item is fetched on a background thread into the course's storage directory, with
 * progress or error events posted back for display.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.event.CoursewareErrorEvent;
import cn.galvevex.feiyuexuetang.event.CoursewareList;
import cn.galvevex.feiyuexuetang.event.CoursewareProgressEvent;
import cn.galvevex.feiyuexuetang.event.CoursewareSelectedEvent;
import cn.galvevex.feiyuexuetang.models.bean.CourseInfo;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;
import cn.galvevex.feiyuexuetang.models.bean.DownloadStatus;
import cn.galvevex.feiyuexuetang.module.course.adapter.CourseFragmentPagerAdapter;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.widget.SlidingTabLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * 显示课程详细信息和内容的页面。
 *
 */
public class CourseDetailActivity extends BaseActivity {
    private static final String TAG = CourseDetailActivity.class.getSimpleName();

    @Bind(R.id.tb_universal_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appbar_title)
    TextView mTitle;

    CourseFragmentPagerAdapter pagerAdapter;

    @Bind(R.id.stl_course_more_panel)
    SlidingTabLayout mSlidingTabLayout;
    @Bind(R.id.vp_course_more_panel)
    ViewPager mViewPager;
    @Bind(R.id.iv_course_thumbnail)
    ImageView mCourseThumbnail;
    @Bind(R.id.tv_course_detail_name)
    TextView mCourseNameTextView;
    @Bind(R.id.tv_course_publish_date)
    TextView mCoursePublishDate;

    CourseInfo courseInfo;

    @Override
    public final String getPageName() {
        return getString(R.string.title_activity_course_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; only while registered do the onEventAsync
        // handlers receive download requests.
        EventBus.getDefault().register(this);
        mTitle.setText(R.string.course_detail_toolbar_title);
        setupToolbar(mToolbar);

        Intent intent = getIntent();
        // The intent must carry a CourseInfo under course_model; the header and pager setup below
        // read from it.
        courseInfo = (CourseInfo) intent.getSerializableExtra("course_model");

        ImageLoader.getInstance().displayImage(ApiUrls.getBookCoverUrl(courseInfo.getBookId()), mCourseThumbnail);
        mCourseNameTextView.setText(courseInfo.getCourseName());
        mCoursePublishDate.setText(DateUtils.formatDate(courseInfo.getPublishDate()));

        pagerAdapter = new CourseFragmentPagerAdapter(
                getSupportFragmentManager(), courseInfo);
        mViewPager.setAdapter(pagerAdapter);

        mSlidingTabLayout.tabViewLayoutId = R.layout.custom_tab;
        mSlidingTabLayout.tabViewTextViewId = R.id.tab_title;
        mSlidingTabLayout.setViewPager(mViewPager);

        //设置tab背景颜色
        mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.app_theme_color_primary));
        // 设置底部指示器颜色
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.bt_back)
    public void back() {
        finish();
    }

    /**
     * 异步下载课件文件。
     *
     * @param event 课件列表事件对象。
     */
    public void onEventAsync(CoursewareList event) {
        // onEventAsync runs on an EventBus background thread, so each blocking download holds that
        // thread and not the UI. Items are fetched one after another in list order, and only those
        // marked WAITING.
        final List<Courseware> coursewares = event.coursewares;
        Courseware courseware;
        for (int i = 0; i < coursewares.size(); i++) {
            courseware = coursewares.get(i);
            if (courseware.getDownloadStatus() == DownloadStatus.WAITING) {
                downloadCourseware(courseware);
            }
        }
    }

    /**
     * A courseware in any status other than WAITING is ignored here.
     */
    public void onEventAsync(CoursewareSelectedEvent event) {
        new StringBuilder("Starting to download courseware: ").append(event.courseware.getId());
        Courseware courseware = event.courseware;
        if (courseware.getDownloadStatus() == DownloadStatus.WAITING) {
            downloadCourseware(courseware);
        }
    }

    /**
     * Downloads one file synchronously and reports through events: progress 0 first, then 100 once
     * the file is written and closed, or a CoursewareErrorEvent if any step throws. The target is
     * the course directory joined with the courseware's relative path.
     */
    private void downloadCourseware(Courseware courseware) {
        new StringBuilder("Starting to download courseware using OkHttp: ").append(courseware.getId());

        String url = "http://learning.example/v1/downloadPdf/" + courseware.getId();

        String courseDir = String.valueOf(StoragePaths.getCourseDir(courseInfo.getCourseId()));
        String coursewarePath = courseDir
                + "/" + courseware.getCoursewarePath();

        EventBus.getDefault().post(new CoursewareProgressEvent(courseware, 0));

        //构建请求
        Request request = HttpClientUtil.buildRequest(url);

        try {
            // The path is checked before any request is sent; e.g. ../other.pdf resolves outside
            // the directory, so the IOException is thrown, caught below, and ends as an error
            // event.
            if (!isWithinDir(courseDir, new File(coursewarePath))) {
                throw new IOException("Invalid courseware path: " + courseware.getCoursewarePath());
            }
            Response response = HttpClientUtil.execute(request);
            InputStream is = response.body().byteStream();
            // Mode rwd writes each chunk's content synchronously to storage, starting at offset 0.
            RandomAccessFile raf = new RandomAccessFile(coursewarePath, "rwd");
            byte[] buf = new byte[1024 * 10];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                // 保存文件
                raf.write(buf, 0, len);
            }
            raf.close();
            EventBus.getDefault().post(new CoursewareProgressEvent(courseware, 100));
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new CoursewareErrorEvent(courseware, e));
        }
        new StringBuilder("Download courseware successfully: ").append(courseware.getId());
    }

    /**
     * Same containment test as in CourseContentFragment: canonical paths are compared with a
     * separator appended to the base, and a resolving error counts as outside.
     */
    private static boolean isWithinDir(String dir, File file) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @OnClick(R.id.bt_test)
    public void startTest() {
        // The dialog closes only through its two buttons: setCancelable(false) ignores the back
        // key and setCanceledOnTouchOutside(false) ignores outside touches.
        AlertDialog d = new AlertDialog.Builder(this)
                .setTitle("自测")
                .setMessage("是否开始自测？")
                .setCancelable(false)
                .setPositiveButton("确认", new StartExamClickListener(this))
                .setNegativeButton("取消", new DismissClickListener(this))
                .create();
        d.setCanceledOnTouchOutside(false);
        d.show();
    }
}
