/*
 * A fragment that holds the answer card for the exam screen. It fetches the shared PaperSession
 * from its host activity when it is created, and it keeps the last score string it receives on the
 * event bus. The hosting ExamPaperActivity reads paperSession, score and the bound views directly
 * to fill in the card's list and summary text.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.event.StringEvent;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSession;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSessionProvider;

import de.greenrobot.event.EventBus;

public class AnswerCardFragment extends BaseFragment {
    private static final String TAG = AnswerCardFragment.class.getSimpleName();

    private PaperSessionProvider sessionProvider;
    /**
     * This stays null until a StringEvent arrives. ExamPaperActivity adds a score to the summary
     * only when it is non-null.
     */
    String score;
    @Bind(R.id.answer_list) ListView mAnswerList;
    @Bind(R.id.answer_description) TextView mAnswerDescription;
    /**
     * This is the host activity's session object, taken in onCreate. The card adapter and the
     * summary counts are built from it.
     */
    PaperSession paperSession;

    @Override public final String getPageName() {
        return getString(R.string.page_title_answer_card);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        new StringBuilder().append(TAG).append(" onCreateView");
        View content = inflater.inflate(R.layout.fragment_question_answer_card, container, false);
        ButterKnife.bind(this, content);
        return content;
    }

    /**
     * The host must implement PaperSessionProvider. If it does not, the failed cast is rethrown as
     * a ClassCastException that names the activity.
     */
    @Override public void onAttach(Activity activity) {
        new StringBuilder().append(TAG).append(" onAttach");
        super.onAttach(activity);
        try {
            this.sessionProvider = (PaperSessionProvider) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        new StringBuilder().append(TAG).append(" onCreate");
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // This works because onAttach always runs before onCreate, so sessionProvider is already
        // set here.
        paperSession = sessionProvider.getPaperSession();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so the fragment stops receiving events
        // for the rest of its life.
        EventBus.getDefault().unregister(this);
    }

    @Override public void onDetach() {
        new StringBuilder().append(TAG).append(" onDetach");
        super.onDetach();
        // Clearing the provider drops the reference to the activity once the fragment is detached.
        this.sessionProvider = null;
    }

    /**
     * EventBus calls this for every posted StringEvent, on the posting thread, and each event
     * replaces the earlier score.
     */
    public void onEvent(StringEvent event) {
        score = event.value;
    }
}
