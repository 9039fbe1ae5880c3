/*
 * Opens a downloaded courseware PDF in a PageReaderView, which goes into the layout's container,
 * and can cover the screen once with a reading guide. onCreate reads the Courseware and the course
 * id from the intent and resolves the file under that course's directory. It then opens the file
 * and records the page count; if opening fails, it shows a toast and finishes. While the guide is
 * showing, the back key is routed to the guide instead of closing the screen. reportReadToEnd
 * posts a CoursewareCountUpdate carrying the courseware's total page count on the default
 * EventBus.
 */
package cn.galvevex.feiyuexuetang.module.pdf.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.event.CoursewareCountUpdate;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 阅读已下载的PDF课件，标题显示“课件名 页码 / 总页数”，读到最后一页时上报学习进度。
 */
public class SimpleMuPDFViewerActivity extends BaseActivity {
    static final String TAG = SimpleMuPDFViewerActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.pdf_doc_view_container)
    FrameLayout mDocViewContainer;

    Courseware courseware;
    /**
     * Set once in onCreate, and only after openDocument has succeeded.
     */
    int pageCount;
    /**
     * showGuide sets this to true; while it is true, onBackPressed handles the guide view instead
     * of finishing.
     */
    boolean overlayShowing = false;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_mu_pdfviewer);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);

        // The intent must carry INTENT_COURSEWARE: getSerializableExtra gives null otherwise, and
        // getCoursewarePath on the next lines would throw.
        courseware = (Courseware) getIntent().getSerializableExtra("INTENT_COURSEWARE");
        // A missing course id falls back to 0, so the file is then looked up under course/0.
        int courseId = getIntent().getIntExtra("INTENT_COURSE_ID", 0);
        // getCourseDir creates the course directory if needed, and the courseware path is resolved
        // relative to it.
        File file = new File(StoragePaths.getCourseDir(courseId), courseware.getCoursewarePath());

        PageReaderView readerView = new PageReaderView(this, this);
        try {
            // On IOException the method returns before the view is added and before pageCount is
            // set, so everything below may assume an open document.
            readerView.openDocument(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开课件", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        pageCount = readerView.countPages();
        // The reader is added only after a successful open and is then positioned on the first
        // page.
        mDocViewContainer.addView(readerView);
        readerView.setDisplayedViewIndex(0);

        // The preference key includes the user code, so the first-use flag is kept separately for
        // each account.
        if (PrefsUtil.getBoolean("PREFS_FIRST_TIME_USE_READING" + AppContext.getUserCode())) {
            showGuide();
        }
    }

    // 首次阅读时覆盖显示引导图
    void showGuide() {
        // The per-user flag is cleared before the view is built, so later openings by this user
        // skip the guide.
        overlayShowing = true;
        PrefsUtil.putBoolean("PREFS_FIRST_TIME_USE_READING" + AppContext.getUserCode(), false);
        ImageView guideView = new ImageView(this);
        // A fixed id lets onBackPressed find this overlay again through findViewById.
        guideView.setId(R.id.guide_view);
        guideView.setImageResource(R.drawable.user_guide_reading_or_examination);
        // FIT_XY stretches the guide image over the whole content area, whatever its aspect ratio.
        guideView.setScaleType(ImageView.ScaleType.FIT_XY);
        ((FrameLayout) findViewById(android.R.id.content)).addView(guideView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guideView.setOnClickListener(new RemoveViewClickListener(this));
    }

    // 读到最后一页：上报课件已读完
    void reportReadToEnd() {
        // The count reported is the courseware's own total page count, not the pageCount read from
        // the document.
        EventBus.getDefault().post(new CoursewareCountUpdate(courseware, courseware.getTotalPageCount()));
    }

    @Override
    public void onBackPressed() {
        if (overlayShowing) {
            // Back while the guide is up goes to the same listener a tap on the guide uses, and
            // the activity stays open.
            new RemoveViewClickListener(this).onClick(findViewById(R.id.guide_view));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final String getPageName() {
        return getString(R.string.page_activity_pdf_viewer);
    }
}
