package cn.galvevex.feiyuexuetang.module.examination.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v4.app.x;

import cn.galvevex.feiyuexuetang.module.examination.b.PaperSession;
import cn.galvevex.feiyuexuetang.module.examination.view.QuestionItemFragment;

public final class QuestionPagerAdapter extends x {
    private PaperSession paper;

    public QuestionPagerAdapter(p fragmentManager, PaperSession paper) {
        super(fragmentManager);
        this.paper = paper;
    }

    @Override
    public final Fragment a(int flatPosition) {
        return QuestionItemFragment.newInstance(paper, flatPosition);
    }

    @Override
    public final int c() {
        return paper.getTotalQuestions();
    }
}
