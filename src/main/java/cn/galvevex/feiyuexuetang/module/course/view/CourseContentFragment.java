/*
 * Lists a course's courseware and keeps each row's download status and study progress current.
 * buildCoursewares turns server data into Courseware objects, checks PDF files on disk and
 * reconciles progress with the local study record table. Later, EventBus events change entries of
 * the coursewares list in place and refresh the adapter. Download requests are handed to
 * CourseDetailActivity by posting CoursewareSelectedEvent or CoursewareList. Registration with
 * EventBus runs from onCreate to onDestroy.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.CoursewareStudyRecord;
import cn.galvevex.feiyuexuetang.database.greendao.CoursewareStudyRecordDao;
import cn.galvevex.feiyuexuetang.event.CoursewareCountUpdate;
import cn.galvevex.feiyuexuetang.event.CoursewareErrorEvent;
import cn.galvevex.feiyuexuetang.event.CoursewareEvent;
import cn.galvevex.feiyuexuetang.event.CoursewareList;
import cn.galvevex.feiyuexuetang.event.CoursewareListEvent;
import cn.galvevex.feiyuexuetang.event.CoursewareProgressEvent;
import cn.galvevex.feiyuexuetang.event.CoursewareSelectedEvent;
import cn.galvevex.feiyuexuetang.models.CoursewareModel;
import cn.galvevex.feiyuexuetang.models.CoursewareModel.CoursewareItem;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;
import cn.galvevex.feiyuexuetang.models.bean.CoursewareType;
import cn.galvevex.feiyuexuetang.models.bean.DownloadStatus;
import cn.galvevex.feiyuexuetang.module.common.view.FeiYueVideoPlayer;
import cn.galvevex.feiyuexuetang.module.course.adapter.CourseContentAdapter;
import cn.galvevex.feiyuexuetang.util.StoragePaths;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程内容页
 *
 */
public class CourseContentFragment extends BaseFragment {
    static final String TAG = CourseContentFragment.class.getSimpleName();

    @Bind(R.id.lv_course_content)
    ListView mCourseContentListView;
    @Bind(R.id.loading_indicator)
    LinearLayout mLoadIndicator;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.rl_no_courseware_hint)
    RelativeLayout mNoCoursewareHint;

    int courseId;
    /**
     * Holds the Courseware objects that every event handler below searches by id and changes in
     * place.
     */
    List<Courseware> coursewares;
    CourseContentAdapter adapter;
    /**
     * CourseRefreshListener sets this to skip pulls while a load is running; onCreate starts it at
     * false.
     */
    boolean isRefreshing;

    // 由服务端课件数据生成课件列表，并与本地学习记录同步进度
    static void buildCoursewares(CourseContentFragment fragment, CoursewareModel model) {
        fragment.coursewares = new ArrayList<>();
        for (CoursewareItem item : model.getData()) {
            // Items whose state type is 0 never reach the list.
            if (item.getStateType().intValue() != 0) {
                Courseware courseware = new Courseware();
                courseware.setId(item.getId());
                courseware.setCoursewareName(item.getDatumname());
                courseware.setCoursewarePath(item.getDatumpath());
                courseware.setCoursewareType(item.getStateType());
                courseware.setDuration(item.getDurationtime());
                courseware.setTotalPageCount(item.getPagenum());
                courseware.setCurrentCount(item.getNowCount());
                courseware.setFileSize(item.getFileSize());
                if (courseware.getCoursewareType() == CoursewareType.PDF) {
                    File file = new File(StoragePaths.getCourseDir(fragment.courseId), courseware.getCoursewarePath());
                    boolean inCourseDir = isWithinDir(String.valueOf(StoragePaths.getCourseDir(fragment.courseId)), file);
                    // A PDF counts as downloaded only if it lies inside the course directory,
                    // exists, and its length equals the size the server reports; e.g. a
                    // 5,000,000-byte courseware with a 3,000,000-byte file on disk is treated as
                    // incomplete.
                    if (inCourseDir && file.exists() && file.length() == courseware.getFileSize()) {
                        courseware.setDownloadStatus(DownloadStatus.DOWNLOADED);
                    } else {
                        // 文件不完整时删除，需重新下载
                        try {
                            // Deletion is limited to paths inside the course directory, so a
                            // relative path pointing elsewhere never removes an outside file;
                            // either way the status becomes NOT_DOWNLOAD.
                            if (inCourseDir) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        courseware.setDownloadStatus(DownloadStatus.NOT_DOWNLOAD);
                    }
                } else {
                    courseware.setDownloadStatus(DownloadStatus.NOT_DOWNLOADABLE);
                }
                CoursewareStudyRecord record = QueryBuilder
                        .internalCreate(DbManager.getInstance().daoSession.coursewareStudyRecordDao)
                        .where(CoursewareStudyRecordDao.Properties.coursewareIdProperty.eq(Integer.valueOf(courseware.getId())),
                                CoursewareStudyRecordDao.Properties.userCodeProperty.eq(AppContext.getUserCode())).build().unique();
                // With no local record nothing is written. Otherwise the larger count wins: if
                // local is 5 and the server says 3, the courseware takes 5 and ProgressUpdateTask
                // runs with it; if the server says 7, saveStudyRecord stores 7 locally; equal
                // counts need nothing.
                if (record != null) {
                    if (record.currentCount.intValue() > courseware.getCurrentCount()) {
                        courseware.setCurrentCount(record.currentCount);
                        new ProgressUpdateTask(fragment).execute(courseware);
                    } else if (record.currentCount.intValue() < courseware.getCurrentCount()) {
                        saveStudyRecord(courseware);
                    }
                }
                fragment.coursewares.add(courseware);
            }
        }
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before comparing. The appended
     * separator makes base /c/12 give prefix /c/12/, so /c/120/a.pdf fails, and the directory
     * itself fails too. A resolving error counts as outside: the file is neither deleted nor
     * marked downloaded.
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

    /**
     * Must run while the fragment is attached, because getActivity supplies both the intent's
     * context and the activity that starts the player.
     */
    static void playVideo(CourseContentFragment fragment, Courseware courseware) {
        Intent intent = new Intent(fragment.getActivity(), FeiYueVideoPlayer.class);
        intent.putExtra("INTENT_COURSEWARE", courseware);
        new StringBuilder("Current video progress: ").append(courseware.getCurrentProgress());
        fragment.getActivity().startActivity(intent);
    }

    /**
     * Upserts the current user's study record for this courseware. A new row gets the courseware
     * id, current count, user code and current time. An existing row only has currentCount
     * overwritten, so lastUpdate keeps its first value.
     */
    static void saveStudyRecord(Courseware courseware) {
        final CoursewareStudyRecordDao dao = DbManager.getInstance().daoSession.coursewareStudyRecordDao;
        CoursewareStudyRecord model = QueryBuilder
                .internalCreate(dao)
                .where(
                        CoursewareStudyRecordDao.Properties.coursewareIdProperty.eq(courseware.getId()),
                        CoursewareStudyRecordDao.Properties.userCodeProperty.eq(AppContext.getUserCode())
                ).build().unique();

        if (model == null) {
            model = new CoursewareStudyRecord();
            model.coursewareId = courseware.getId();
            model.currentCount = courseware.getCurrentCount();
            model.lastUpdate = new Date();
            model.userCode = AppContext.getUserCode();
            dao.insert(model);
        } else {
            model.currentCount = courseware.getCurrentCount();
            dao.update(model);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_course_content, container, false);
        // Binding has to come before mSwipeRefresh is used, since the annotated fields are null
        // until then.
        ButterKnife.bind(this, view);
        //设置刷新时动画的颜色
        mSwipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list loads only when no adapter exists yet, so a recreated view of a fragment that
        // already loaded keeps its data; the listeners are set every time because each view is
        // new.
        if (adapter == null) {
            new CoursewareLoadTask(this).execute();
        }

        mSwipeRefresh.setOnRefreshListener(new CourseRefreshListener(this));
        mCourseContentListView.setOnItemClickListener(new CoursewareItemClickListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        courseId = args.getInt("course_id");
        isRefreshing = false;

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final String getPageName() {
        return getString(R.string.title_course_content);
    }

    /**
     * The chosen courseware is marked WAITING and then forwarded; CourseDetailActivity downloads
     * it only if the forwarded courseware's status is WAITING.
     */
    public void onEventMainThread(CoursewareEvent event) {
        for (Courseware courseware : coursewares) {
            if (courseware.getId() == event.courseware.getId()) {
                courseware.setDownloadStatus(DownloadStatus.WAITING);
            }
        }
        adapter.notifyDataSetChanged();

        EventBus.getDefault().post(new CoursewareSelectedEvent(event.courseware));
    }

    public void onEventMainThread(CoursewareErrorEvent event) {
        Toast.makeText(getActivity(), event.courseware.getCoursewareName() + "下载失败", Toast.LENGTH_SHORT).show();
    }

    public void onEventMainThread(CoursewareProgressEvent event) {
        // 课件列表加载完成之前没有可更新的行
        if (adapter == null) {
            return;
        }
        new StringBuilder("Download progress received: ").append(event.courseware.getId());

        // Any progress other than 100 marks the row DOWNLOADING, including the 0 posted when a
        // download starts; 100 marks it DOWNLOADED. The loop stops at the first id match.
        Courseware courseware = event.courseware;
        int progress = event.progress;
        for (Courseware listed : coursewares) {
            if (listed.getId() == courseware.getId()) {
                if (progress != 100) {
                    listed.setDownloadStatus(DownloadStatus.DOWNLOADING);
                    break;
                }

                listed.setDownloadStatus(DownloadStatus.DOWNLOADED);
                new StringBuilder("Download progress 100% received: ").append(event.courseware.getId());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(CoursewareCountUpdate event) {
        if (adapter == null) {
            return;
        }
        new StringBuilder("Courseware finished: ").append(event.courseware.getId()).append(". Last position is ")
                .append(event.count);

        // Progress only moves forward: with a stored count of 4, an event count of 6 sets 6, runs
        // ProgressUpdateTask and refreshes the list, while a count of 3 is ignored.
        for (Courseware courseware : coursewares) {
            if (courseware.getId() == event.courseware.getId() && event.count > courseware.getCurrentCount()) {
                courseware.setCurrentCount(event.count);
                new ProgressUpdateTask(this).execute(courseware);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Download-all request: every NOT_DOWNLOAD entry becomes WAITING, while DOWNLOADED and
     * NOT_DOWNLOADABLE entries stay as they are. The whole list is then posted so
     * CourseDetailActivity fetches the WAITING items one by one on a background thread.
     */
    public void onEventMainThread(CoursewareListEvent event) {
        for (Courseware courseware : coursewares) {
            if (courseware.getDownloadStatus() == DownloadStatus.NOT_DOWNLOAD) {
                courseware.setDownloadStatus(DownloadStatus.WAITING);
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CoursewareList(coursewares));
    }

}
