/*
 * One page of the question pager, showing a single question from the shared PaperSession.
 * newInstance fixes the session, index and question. onCreate builds the image tag handler, then
 * onCreateView renders the question HTML, one row per option, the correct-answer text and the
 * analysis block. The analysis block is visible only while the session is paused. It is refreshed
 * whenever the activity posts AnswerCardHiddenEvent.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.event.AnswerCardHiddenEvent;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSession;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSessionProvider;
import cn.galvevex.feiyuexuetang.module.examination.model.ChoiceOption;
import cn.galvevex.feiyuexuetang.module.examination.model.Question;
import cn.galvevex.feiyuexuetang.module.examination.model.QuestionType;
import cn.galvevex.feiyuexuetang.module.examination.html.HtmlImageTagHandler;

import de.greenrobot.event.EventBus;

public class QuestionItemFragment extends BaseFragment {
    private static final String TAG = QuestionItemFragment.class.getSimpleName();
    @Bind(R.id.question_type_title) TextView mQuestionTypeTitle;
    @Bind(R.id.question_content) TextView mQuestionContent;
    @Bind(R.id.question_analyse_container) LinearLayout mQuestionAnalyseContainer;
    @Bind(R.id.question_answer_right_status) ImageView mQuestionAnswerRightStatus;
    @Bind(R.id.question_answer) TextView mQuestionAnswer;
    @Bind(R.id.question_comment) TextView mQuestionComment;
    @Bind(R.id.optionItems) LinearLayout optionListContainer;

    /**
     * Set by newInstance, not restored from saved state. Every rendering path reads the question
     * through these fields.
     */
    PaperSession paperSession;
    int questionIndex;
    private Question question;
    /**
     * This is rebuilt on each addOptions call, and position i matches both option i and the tag
     * set on its row.
     */
    List<View> optionViews;
    private PaperSessionProvider sessionProvider;
    Html.ImageGetter imageGetter;
    private HtmlImageTagHandler imageTagHandler;

    /**
     * The image getter is created with the fragment, so it exists before any HTML is rendered.
     */
    public QuestionItemFragment() {
        imageGetter = new QuestionImageGetter(this);
    }

    @Override public final String getPageName() {
        return getString(R.string.page_title_question_item);
    }

    /**
     * The question is looked up once, so later changes to the session's question list are not seen
     * by this page.
     */
    public static QuestionItemFragment newInstance(PaperSession paperSession, int questionIndex) {
        QuestionItemFragment instance = new QuestionItemFragment();
        instance.paperSession = paperSession;
        instance.questionIndex = questionIndex;
        instance.question = instance.paperSession.getQuestion(questionIndex);
        return instance;
    }

    /**
     * Each option gets its own inflated row, and its button shows the selected style when the
     * session already holds an answer for this question and option index.
     */
    private void addOptions() {
        optionViews = new ArrayList<>();
        for (int i = 0; i < question.options.size(); ++i) {
            ChoiceOption option = question.options.get(i);
            View optionView = getActivity().getLayoutInflater().inflate(R.layout.item_question_option, null);
            Button optionBox = (Button) optionView.findViewById(R.id.option_box);
            TextView optionText = (TextView) optionView.findViewById(R.id.option_content);
            if (paperSession.hasAnswer(questionIndex, i)) {
                optionBox.setBackgroundResource(R.drawable.exam_btn_selected);
            } else {
                optionBox.setBackgroundResource(R.drawable.exam_btn_selector);
            }
            QuestionType questionType = question.getQuestionType();
            String content;
            switch (questionType) {
                case SINGLE_CHOICE:
                case MULTI_CHOICE:
                    content = option.content;
                    break;
                case TRUE_OR_FALSE:
                    // True-or-false text is trimmed and lower-cased before the check. For example,
                    // " TRUE " shows 正确, and anything other than "true" shows 错误.
                    String answer = option.content.trim().toLowerCase();
                    if (answer.equals("true")) {
                        content = "正确";
                    } else {
                        content = "错误";
                    }
                    break;
                default:
                    content = option.content;
                    break;
            }
            optionText.setText(Html.fromHtml(content, imageGetter, imageTagHandler));
            optionBox.setText(option.getLetter());
            // The row's tag holds the option index, so that AnswerOptionClickListener can tell
            // which option was chosen.
            optionView.setTag(i);
            optionListContainer.addView(optionView);
            optionViews.add(optionView);

            optionView.setOnClickListener(new AnswerOptionClickListener(this));
        }
    }

    /**
     * Collects the letters of the correct options, each followed by a comma.
     */
    private String getAnswerText() {
        StringBuilder answer = new StringBuilder();
        answer.append("答案： ");
        for (int i = 0; i < question.options.size(); ++i) {
            ChoiceOption option = question.options.get(i);
            if (option.correct) {
                answer.append(option.getLetter());
                answer.append(",");
            }
        }
        // This removes the trailing comma. For example, A and C give "答案： A,C". If no option is
        // correct, it removes the space after the colon instead.
        answer.deleteCharAt(answer.length() - 1);
        return answer.toString();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View content = inflater.inflate(R.layout.item_question_examination, container, false);
        ButterKnife.bind(this, content);
        // The heading is the type label, a space, and the session's label for this index.
        mQuestionTypeTitle.setText(
                question.getQuestionType().getLabel() + " " + paperSession.getPageLabel(questionIndex));
        mQuestionContent.setClickable(true);
        // A LinkMovementMethod makes links in the question HTML clickable.
        mQuestionContent.setMovementMethod(LinkMovementMethod.getInstance());
        mQuestionContent.setText(Html.fromHtml(question.content, imageGetter, imageTagHandler));
        addOptions();
        mQuestionAnswer.setText(getAnswerText());
        // The status icon comes from question.isAllCorrect, but it only becomes visible along with
        // the analysis container.
        if (question.isAllCorrect()) {
            mQuestionAnswerRightStatus.setImageResource(R.drawable.exam_submit_right_icon);
        } else {
            mQuestionAnswerRightStatus.setImageResource(R.drawable.exam_submit_wrong_icon);
        }
        String comment = "解析: ";
        // An empty or null remark shows 略.
        if (TextUtils.isEmpty(question.remark)) {
            comment += "略";
        } else {
            comment += question.remark;
        }
        mQuestionComment.setText(comment);
        // This mirrors the event handler below, so a newly created page starts in the right state.
        if (paperSession.isPaused()) {
            mQuestionAnalyseContainer.setVisibility(View.VISIBLE);
        } else {
            mQuestionAnalyseContainer.setVisibility(View.GONE);
        }
        return content;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host must implement PaperSessionProvider. If it does not, the failed cast is
            // rethrown with the activity's name.
            this.sessionProvider = (PaperSessionProvider) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on paperSession having been set by newInstance. It runs before onCreateView,
        // which passes the handler to every fromHtml call.
        this.imageTagHandler = new HtmlImageTagHandler(getActivity(), paperSession.getUnzipPath());
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onCreate to onDestroy, so pages that the pager has taken off
        // screen can still receive events while the fragment instance exists.
        EventBus.getDefault().unregister(this);
    }

    @Override public void onDetach() {
        super.onDetach();
        this.sessionProvider = null;
    }

    /**
     * Runs on the main thread because it changes views. It sets the status icon again before
     * showing the analysis.
     */
    public void onEventMainThread(AnswerCardHiddenEvent event) {
        if (paperSession.isPaused()) {
            if (question.isAllCorrect()) {
                mQuestionAnswerRightStatus.setImageResource(R.drawable.exam_submit_right_icon);
            } else {
                mQuestionAnswerRightStatus.setImageResource(R.drawable.exam_submit_wrong_icon);
            }
            mQuestionAnalyseContainer.setVisibility(View.VISIBLE);
        } else {
            mQuestionAnalyseContainer.setVisibility(View.GONE);
        }
    }
}
