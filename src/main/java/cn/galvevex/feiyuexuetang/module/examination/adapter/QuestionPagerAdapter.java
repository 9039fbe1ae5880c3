/*
 * Pager adapter with one question page per question in the paper session, addressed by a flat
 * position across all chapters. Since it extends FragmentStatePagerAdapter, pages away from the
 * current one can be destroyed and rebuilt from saved state.
 */
package cn.galvevex.feiyuexuetang.module.examination.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.galvevex.feiyuexuetang.module.examination.session.PaperSession;
import cn.galvevex.feiyuexuetang.module.examination.view.QuestionItemFragment;

public final class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    private PaperSession paper;

    public QuestionPagerAdapter(FragmentManager fragmentManager, PaperSession paper) {
        super(fragmentManager);
        this.paper = paper;
    }

    @Override
    public final Fragment getItem(int flatPosition) {
        return QuestionItemFragment.newInstance(paper, flatPosition);
    }

    @Override
    public final int getCount() {
        return paper.getTotalQuestions();
    }
}
